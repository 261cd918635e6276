// Stand-in for Minecraft 1.12.2's net.minecraft.util.math.RayTraceResult: not the real class; only what this project
// calls.
package net.minecraft.util.math;

public class RayTraceResult {

    public enum Type { BLOCK }

    private final BlockPos blockPos;
    public final Type field_72313_a;

    public RayTraceResult(Type type, BlockPos blockPos) {
        this.field_72313_a = type;
        this.blockPos = blockPos;
    }

    public BlockPos func_178782_a() { return blockPos; }
}
