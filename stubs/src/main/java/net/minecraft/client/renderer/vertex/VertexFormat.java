// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.vertex.VertexFormat: not the real class; only a
// named token here.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {

    private final String name;

    public VertexFormat(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
