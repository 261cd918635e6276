/*
 * Client proxy that runs the shared setup in Proxy first and then adds display-only steps. At
 * pre-init it registers the store overlay on the Forge event bus. During item registration it
 * gives the store item its model and binds the store's renderer. During block registration it puts
 * the store block in the economy mod's creative tab. Each override calls super before its own
 * work.
 */
package org.zalvetro.pixeltrade.side.client.proxy;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.zalvetro.economy.mod.EconomyMod;
import org.zalvetro.economy.mod.side.client.proxy.ClientProxy;
import org.zalvetro.pixeltrade.common.block.BlockStore;
import org.zalvetro.pixeltrade.common.item.ItemStore;
import org.zalvetro.pixeltrade.common.proxy.Proxy;
import org.zalvetro.pixeltrade.common.tileentity.TileEntityStore;
import org.zalvetro.pixeltrade.side.client.gui.overlay.OverlayStore;
import org.zalvetro.pixeltrade.side.client.render.TileEntityStoreRenderer;

public class CProxy extends Proxy {

	@Override
	public void onPreInit(FMLPreInitializationEvent event) {
		super.onPreInit(event);
		MinecraftForge.EVENT_BUS.register(new OverlayStore());
	}

	@Override
	public void onItemRegistration(RegistryEvent.Register<Item> event) {
		super.onItemRegistration(event);
		// Only metadata 0 gets a model, and the model is found by the item's registry name.
		ModelLoader.setCustomModelResourceLocation(ItemStore.getInstance(), 0, new ModelResourceLocation(ItemStore.getInstance().getRegistryName().toString()));
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityStore.getTileClass(), new TileEntityStoreRenderer(Minecraft.func_71410_x()));
	}

	@Override
	public void onBlockRegistration(RegistryEvent.Register<Block> event) {
		super.onBlockRegistration(event);
		// Casts the economy mod's proxy to its client type to reach that mod's tab, so that mod
		// must also run its client proxy.
		BlockStore.getInstance().func_149647_a(((ClientProxy) EconomyMod.getProxy()).getTabEconomy());
	}
}
