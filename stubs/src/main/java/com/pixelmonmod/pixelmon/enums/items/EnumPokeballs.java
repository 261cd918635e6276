// Stand-in for Pixelmon 7's com.pixelmonmod.pixelmon.enums.items.EnumPokeballs: not the real class; only what this project calls, and what the stand-in host needs.
package com.pixelmonmod.pixelmon.enums.items;

public enum EnumPokeballs {
    PokeBall, GreatBall, UltraBall, MasterBall;

    /** "pokeball", "greatball", ...: the file name of the ball's texture. */
    public String getFilenamePrefix() { return name().toLowerCase(); }
}
