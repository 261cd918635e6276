// Stand-in for Minecraft 1.12.2's net.minecraft.client.multiplayer.PlayerControllerMP: not the real class; only
// what this project calls.
package net.minecraft.client.multiplayer;

public class PlayerControllerMP {

    /** getBlockReachDistance of a survival player. */
    public float func_78757_d() {
        return 5.0F;
    }
}
