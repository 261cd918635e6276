// Stand-in for Minecraft 1.12.2's net.minecraft.block.material.Material: not the real class; only the materials this
// project and the stand-ins name.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material();
    public static final Material field_151576_e = new Material();
}
