// Stand-in for Minecraft 1.12.2's net.minecraft.world.World: not the real class (no chunks, entities or light); blocks
// and tile entities by position, and what this project calls. On the server, block changes and tile entity update
// packets go to the clients through standin.Link.
package net.minecraft.world;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import standin.Link;

public abstract class World {

    /** isRemote: true on a client. */
    public final boolean field_72995_K;
    /** loadedTileEntityList */
    public final List<TileEntity> field_147482_g = new ArrayList<>();
    private final Map<BlockPos, IBlockState> blocks = new LinkedHashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();

    protected World(boolean remote) { this.field_72995_K = remote; }

    /** Stand-in host only: every non-air block by position. */
    public Map<BlockPos, IBlockState> getBlocks() { return blocks; }

    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = blocks.get(pos);
        return state != null ? state : Blocks.field_150350_a.func_176223_P();
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) { return func_180501_a(pos, state, 3); }

    /** setBlockState: the old block's tile entity goes, the new block's is created; the server tells the clients. */
    public boolean func_180501_a(BlockPos pos, IBlockState newState, int flags) {
        IBlockState old = func_180495_p(pos);
        Block block = newState.func_177230_c();
        if (block == Blocks.field_150350_a) blocks.remove(pos); else blocks.put(pos, newState);
        if (old.func_177230_c() != block) {
            if (!field_72995_K) old.func_177230_c().func_180663_b(this, pos, old);
            else if (old.func_177230_c().hasTileEntity(old)) func_175713_t(pos);
        }
        if (block.hasTileEntity(newState) && func_175625_s(pos) == null) {
            TileEntity te = block.createTileEntity(this, newState);
            if (te != null) func_175690_a(pos, te);
        }
        if (!field_72995_K)
            Link.send("block", pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(),
                    block == Blocks.field_150350_a ? null : String.valueOf(block.getRegistryName()));
        return true;
    }

    public boolean func_175698_g(BlockPos pos) { return func_175656_a(pos, Blocks.field_150350_a.func_176223_P()); }

    @Nullable
    public TileEntity func_175625_s(BlockPos pos) {
        TileEntity te = tileEntities.get(pos);
        return te == null || te.func_145837_r() ? null : te;
    }

    public void func_175690_a(BlockPos pos, @Nullable TileEntity te) {
        func_175713_t(pos);
        if (te == null) return;
        te.func_145834_a(this);
        te.func_174878_a(pos);
        te.func_145829_t();
        tileEntities.put(pos, te);
        field_147482_g.add(te);
    }

    public void func_175713_t(BlockPos pos) {
        TileEntity te = tileEntities.remove(pos);
        if (te != null) {
            te.func_145843_s();
            field_147482_g.remove(te);
        }
    }

    /** notifyBlockUpdate: on the server, the tile entity's update packet goes to every client. */
    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
        TileEntity te = field_72995_K ? null : func_175625_s(pos);
        SPacketUpdateTileEntity packet = te == null ? null : te.func_189518_D_();
        if (packet != null) Link.send("tile", tileMessage(te, packet.func_148853_f(), packet.func_148857_g()));
    }

    /** Stand-in host only: a tile entity's compound as JDK types: x, y, z, tile entity id, type, compound bytes. */
    public static Object[] tileMessage(TileEntity te, int type, NBTTagCompound compound) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CompressedStreamTools.func_74800_a(compound, new DataOutputStream(bytes));
            BlockPos pos = te.func_174877_v();
            return new Object[] { pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(),
                    String.valueOf(TileEntity.func_190559_a(te.getClass())), type, bytes.toByteArray() };
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** rayTraceBlocks: the first block on the segment, stepping 1/100 block at a time; null if none. */
    @Nullable
    public RayTraceResult func_72901_a(Vec3d start, Vec3d end, boolean stopOnLiquid) {
        double dx = end.field_72450_a - start.field_72450_a, dy = end.field_72448_b - start.field_72448_b, dz = end.field_72449_c - start.field_72449_c;
        int steps = Math.max(1, (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 100));
        for (int i = 0; i <= steps; i++) {
            Vec3d at = start.func_72441_c(dx * i / steps, dy * i / steps, dz * i / steps);
            BlockPos pos = new BlockPos(at.field_72450_a, at.field_72448_b, at.field_72449_c);
            if (blocks.containsKey(pos)) return new RayTraceResult(RayTraceResult.Type.BLOCK, pos);
        }
        return null;
    }
}
