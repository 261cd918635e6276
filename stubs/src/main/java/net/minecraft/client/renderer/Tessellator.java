// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.Tessellator: not the real class; only what this
// project calls. There is no GPU: draw() draws nothing.
package net.minecraft.client.renderer;

public class Tessellator {

    private static final Tessellator INSTANCE = new Tessellator();

    private final BufferBuilder buffer = new BufferBuilder();

    /** getInstance */
    public static Tessellator func_178181_a() {
        return INSTANCE;
    }

    /** getBuffer */
    public BufferBuilder func_178180_c() {
        return buffer;
    }

    /** draw */
    public void func_78381_a() {
    }
}
