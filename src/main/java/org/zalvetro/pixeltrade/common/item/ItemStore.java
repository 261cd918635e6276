/*
 * Creates the single item form of the store block, registers it under the mod id with the path
 * pixelstore, and keeps it in a static field for lookup through getInstance.
 */
package org.zalvetro.pixeltrade.common.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

import org.zalvetro.pixeltrade.PixelTradeMod;
import org.zalvetro.pixeltrade.common.block.BlockStore;
import org.zalvetro.pixeltrade.common.proxy.Proxy;

public class ItemStore extends ItemBlock {

    private static ItemStore instance = null;

    public static ItemStore getInstance() {
        return instance;
    }

    public static void initialize(IForgeRegistry<Item> registry) {
        // Once the instance is set, later calls do nothing, so the item is registered at most
        // once.
        if (ItemStore.instance == null) {
            try {
                ResourceLocation name = new ResourceLocation(PixelTradeMod.MODID, "pixelstore");
                // The constructor comes from Proxy.getConstructor with BlockStore as the parameter
                // type and receives BlockStore's instance, so BlockStore must be initialized
                // first. The path pixelstore is also passed to func_77655_b.
                registry.register(
                        (ItemStore.instance = Proxy.getConstructor(ItemStore.class, BlockStore.class)
                                .newInstance(BlockStore.getInstance())
                        ).setRegistryName(name).func_77655_b(name.func_110623_a())
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public ItemStore(BlockStore block) {
        super(block);
    }

}
