// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.vertex.DefaultVertexFormats: not the real class;
// only what this project calls.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {

    /** POSITION */
    public static final VertexFormat field_181705_e = new VertexFormat();
    /** POSITION_COLOR */
    public static final VertexFormat field_181706_f = new VertexFormat();
    /** POSITION_TEX */
    public static final VertexFormat field_181707_g = new VertexFormat();
}
