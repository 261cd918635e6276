// Stand-in for Forge 1.12.2's net.minecraftforge.fml.relauncher.Side: not the real class; only what this project calls.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
