// Stand-in for Forge 1.12.2's net.minecraftforge.client.model.ModelLoader: not the real class; it only records the
// item models set, for the stand-in host to print.
package net.minecraftforge.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {

    /** Stand-in host only: "item-name meta -> model" per call. */
    public static final List<String> MODELS = new ArrayList<>();

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        MODELS.add(item.getRegistryName() + " " + metadata + " -> " + model);
    }
}
