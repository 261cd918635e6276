/*
 * Client copy of a store block entity. Each time its data is read, it records whether the local
 * player's name equals the store's owner, and the renderer uses this flag to decide whether to
 * show the finished-offer notification.
 */
package org.zalvetro.pixeltrade.side.client.tileentity;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;

import org.zalvetro.pixeltrade.common.tileentity.TileEntityStore;

public class CTileEntityStore extends TileEntityStore {

    private boolean ownedByClient = false;

    public boolean isOwnedByClient() {
        return ownedByClient;
    }

    public double func_145833_n() {
        return 256.0;
    }

    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
        // Update packets use the same read path, so ownership is checked again on every sync.
        this.func_145839_a(pkt.func_148857_g());
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        this.ownedByClient = Minecraft.func_71410_x().field_71439_g.func_70005_c_().equals(getOwner());
    }
}
