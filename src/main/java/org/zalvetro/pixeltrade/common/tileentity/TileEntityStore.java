/*
 * Tile entity that stores a shop owner's name and an optional Offer, and saves and loads both
 * through NBT. Its concrete class is looked up through Proxy, so each side can supply its own
 * subclass.
 */
package org.zalvetro.pixeltrade.common.tileentity;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

import org.zalvetro.pixeltrade.common.proxy.Proxy;
import org.zalvetro.pixeltrade.common.trade.Offer;

public class TileEntityStore extends TileEntity {
	
	/**
	 * Cached result of the side lookup; it is null until getTileClass first succeeds.
	 */
	private static Class<? extends TileEntityStore> tileClass = null;
	
	/**
	 * Resolves on the first call and returns the cached class afterwards. If the lookup throws,
	 * the field stays null and the next call tries again.
	 */
	public static Class<? extends TileEntityStore> getTileClass() {
		if (tileClass == null) {
			try { tileClass = Proxy.getClass(TileEntityStore.class);}
			catch (Exception e) { e.printStackTrace(); }
		}
		return tileClass;
	}
	
	public void markBlockForUpdate() {
		func_70296_d();
		IBlockState iblockstate = field_145850_b.func_180495_p(func_174877_v());
		field_145850_b.func_184138_a(func_174877_v(), iblockstate, iblockstate, 3);
	}
	
	private String owner = "";
	private Offer offer = null;
	
	public String getOwner() { return owner; }
	
	public void setOwner(String owner) { this.owner = owner; }
	
	public boolean hasOffer() { return offer != null; }
	
	public Offer getOffer() { return offer; }
	
	public void setOffer(Offer offer) {
		this.offer = offer;
	}
	
	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		this.owner = compound.func_74779_i("owner");
		// An absent "offer" key leaves this null, so loading a tag without one clears any offer
		// held before.
		Offer offer = null;
		if (compound.func_74764_b("offer"))
			offer = Offer.create().readFromNBT(compound.func_74775_l("offer"));
		setOffer(offer);
	}
	
	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound) {
		compound = super.func_189515_b(compound);
		// Owner is always written. The offer goes in as a nested compound only when present, which
		// matches the key check on load.
		compound.func_74778_a("owner", getOwner());
		if (hasOffer()) {
			NBTTagCompound tagOffer = new NBTTagCompound();
			getOffer().writeToNBT(tagOffer);
			compound.func_74782_a("offer", tagOffer);
		}
		
		return compound;
	}
	
	/**
	 * Clients get the same NBT as the saved data, so CTileEntityStore reads owner and offer from it.
	 */
	@Override
	public SPacketUpdateTileEntity func_189518_D_() {
		return new SPacketUpdateTileEntity(field_174879_c, 0, func_189517_E_());
	}
	
	@Override
	public NBTTagCompound func_189517_E_() {
		return func_189515_b(new NBTTagCompound());
	}

}
