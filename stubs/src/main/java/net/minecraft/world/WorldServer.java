// Stand-in for Minecraft 1.12.2's net.minecraft.world.WorldServer: not the real class; the server's world. Scheduled
// tasks run at once (the stand-in host is single-threaded).
package net.minecraft.world;

public class WorldServer extends World {

    public WorldServer() { super(false); }

    /** addScheduledTask */
    public void func_152344_a(Runnable runnable) { runnable.run(); }
}
