// Stand-in for Minecraft 1.12.2's net.minecraft.util.math.RayTraceResult: not the real class; only what this project
// calls.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class RayTraceResult {

    public enum Type { MISS, BLOCK, ENTITY }

    private final BlockPos blockPos;
    public final Type field_72313_a;
    public final EnumFacing field_178784_b;
    public final Vec3d field_72307_f;

    public RayTraceResult(Type type, Vec3d hitVec, EnumFacing side, BlockPos blockPos) {
        this.field_72313_a = type;
        this.field_72307_f = hitVec;
        this.field_178784_b = side;
        this.blockPos = blockPos;
    }

    public BlockPos func_178782_a() { return blockPos; }
}
