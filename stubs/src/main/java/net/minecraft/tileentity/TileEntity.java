// Stand-in for Minecraft 1.12.2's net.minecraft.tileentity.TileEntity (with Forge's additions): not the real class;
// only what this project calls and overrides, and what the stand-in host needs.
package net.minecraft.tileentity;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class TileEntity {

    /** REGISTRY: id -> class (a plain map here). */
    public static final Map<ResourceLocation, Class<? extends TileEntity>> field_190562_f = new LinkedHashMap<>();

    protected World field_145850_b;
    protected BlockPos field_174879_c = BlockPos.field_177992_a;
    protected boolean field_145846_f;

    /** register */
    public static void func_190560_a(String id, Class<? extends TileEntity> clazz) {
        field_190562_f.put(new ResourceLocation(id), clazz);
    }

    /** getKey */
    @Nullable
    public static ResourceLocation func_190559_a(Class<? extends TileEntity> clazz) {
        for (Map.Entry<ResourceLocation, Class<? extends TileEntity>> e : field_190562_f.entrySet())
            if (e.getValue() == clazz) return e.getKey();
        return null;
    }

    /** create: a new tile entity of the class registered under the compound's "id", read from it. */
    @Nullable
    public static TileEntity func_190200_a(World worldIn, NBTTagCompound compound) {
        Class<? extends TileEntity> clazz = field_190562_f.get(new ResourceLocation(compound.func_74779_i("id")));
        if (clazz == null) return null;
        try {
            TileEntity te = clazz.newInstance();
            te.func_145834_a(worldIn);
            te.func_145839_a(compound);
            return te;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public World func_145831_w() { return field_145850_b; }

    public void func_145834_a(World worldIn) { this.field_145850_b = worldIn; }

    public BlockPos func_174877_v() { return field_174879_c; }

    public void func_174878_a(BlockPos posIn) { this.field_174879_c = posIn; }

    /** readFromNBT */
    public void func_145839_a(NBTTagCompound compound) {
        this.field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
    }

    /** writeToNBT */
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        ResourceLocation id = func_190559_a(getClass());
        if (id == null) throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
        return writeBase(compound);
    }

    /** markDirty: the chunk needs saving (nothing to do here). */
    public void func_70296_d() { }

    /** getUpdatePacket: what the server sends on notifyBlockUpdate; none by default. */
    @Nullable
    public SPacketUpdateTileEntity func_189518_D_() { return null; }

    /** getUpdateTag: what a client gets with the chunk; by default only id and position. */
    public NBTTagCompound func_189517_E_() { return writeBase(new NBTTagCompound()); }

    private NBTTagCompound writeBase(NBTTagCompound compound) {
        ResourceLocation id = func_190559_a(getClass());
        compound.func_74778_a("id", String.valueOf(id));
        compound.func_74768_a("x", field_174879_c.func_177958_n());
        compound.func_74768_a("y", field_174879_c.func_177956_o());
        compound.func_74768_a("z", field_174879_c.func_177952_p());
        return compound;
    }

    /** Forge: a client receives the update packet. */
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) { }

    /** Forge: a client receives the update tag with the chunk. */
    public void handleUpdateTag(NBTTagCompound tag) { func_145839_a(tag); }

    /** getMaxRenderDistanceSquared */
    public double func_145833_n() { return 4096.0; }

    public boolean func_145837_r() { return field_145846_f; }

    public void func_145843_s() { field_145846_f = true; }

    public void func_145829_t() { field_145846_f = false; }
}
