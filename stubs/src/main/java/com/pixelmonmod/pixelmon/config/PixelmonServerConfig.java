// Stand-in for Pixelmon 7's com.pixelmonmod.pixelmon.config.PixelmonServerConfig: not the real class; only what this project calls, and what the stand-in host needs.
package com.pixelmonmod.pixelmon.config;

public class PixelmonServerConfig {
    public static int maxLevel = 100;
}
