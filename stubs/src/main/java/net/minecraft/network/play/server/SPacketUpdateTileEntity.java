// Stand-in for Minecraft 1.12.2's net.minecraft.network.play.server.SPacketUpdateTileEntity: not the real class; only
// what this project calls. The stand-in host carries its compound between the sides as bytes.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

public class SPacketUpdateTileEntity {

    private final int tileEntityType;
    private final NBTTagCompound nbt;

    public SPacketUpdateTileEntity(BlockPos blockPos, int tileEntityType, NBTTagCompound compound) {
        this.tileEntityType = tileEntityType;
        this.nbt = compound;
    }

    public int func_148853_f() { return tileEntityType; }

    public NBTTagCompound func_148857_g() { return nbt; }
}
