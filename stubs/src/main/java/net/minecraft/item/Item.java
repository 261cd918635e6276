// Stand-in for Minecraft 1.12.2's net.minecraft.item.Item: not the real class; only what this project calls.
package net.minecraft.item;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {

    private String field_77774_bZ = "";

    public Item func_77655_b(String unlocalizedName) {
        this.field_77774_bZ = unlocalizedName;
        return this;
    }

    public String func_77658_a() { return "item." + field_77774_bZ; }
}
