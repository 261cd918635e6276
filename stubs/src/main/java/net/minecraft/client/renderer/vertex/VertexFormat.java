// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.vertex.VertexFormat: not the real class; only a
// token here.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
}
