// Stand-in for Minecraft 1.12.2's net.minecraft.client.multiplayer.WorldClient: not the real class; a client's world.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {
    public WorldClient() { super(true); }
}
