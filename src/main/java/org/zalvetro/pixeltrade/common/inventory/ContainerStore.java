/*
 * Wraps a store tile entity as a Minecraft container. Owner and offer reads and writes go straight
 * to the tile entity, so GUI code works with this one object while the tile entity keeps the
 * state.
 */
package org.zalvetro.pixeltrade.common.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import org.zalvetro.pixeltrade.common.tileentity.TileEntityStore;
import org.zalvetro.pixeltrade.common.trade.Offer;

public class ContainerStore extends Container {

    private final TileEntityStore tileEntity;

    public ContainerStore(TileEntityStore tileEntity) {
        this.tileEntity = tileEntity;
    }

    public TileEntityStore getTileEntity() {
        return this.tileEntity;
    }

    public String getOwner() {
        return this.tileEntity.getOwner();
    }

    public boolean hasOffer() {
        return this.tileEntity.hasOffer();
    }

    public Offer getOffer() {
        return this.tileEntity.getOffer();
    }

    public void setOffer(Offer offer) {
        this.tileEntity.setOffer(offer);
    }

    /**
     * Forwards to the tile entity's markBlockForUpdate. setOffer here does not call it itself, so
     * callers that change the offer call this as a separate step.
     */
    public void markDirty() {
        this.tileEntity.markBlockForUpdate();
    }

    @Override
    public boolean func_75145_c(EntityPlayer playerIn) {
        // Stays usable only while this exact tile entity is still at its position and the player's
        // squared distance to it is at most 64.
        return this.tileEntity.func_145831_w().func_175625_s(this.tileEntity.func_174877_v()) == getTileEntity() && playerIn.func_174818_b(this.tileEntity.func_174877_v()) <= 64;
    }

}
