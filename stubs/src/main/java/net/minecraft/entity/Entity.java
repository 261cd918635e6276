// Stand-in for Minecraft 1.12.2's net.minecraft.entity.Entity: not the real class; the position and rotation fields
// and what this project calls.
package net.minecraft.entity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class Entity {

    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70169_q, field_70167_r, field_70166_s;
    public float field_70177_z, field_70125_A;
    public float field_70126_B, field_70127_C;

    public Entity(World worldIn) { this.field_70170_p = worldIn; }

    public String func_70005_c_() { return "entity"; }

    /** setLocationAndAngles: the previous position and rotation become the same. */
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70169_q = field_70165_t = x;
        field_70167_r = field_70163_u = y;
        field_70166_s = field_70161_v = z;
        field_70126_B = field_70177_z = yaw;
        field_70127_C = field_70125_A = pitch;
    }

    /** getDistanceSq to the block's corner. */
    public double func_174818_b(BlockPos pos) {
        return pos.func_177954_c(field_70165_t, field_70163_u, field_70161_v);
    }
}
