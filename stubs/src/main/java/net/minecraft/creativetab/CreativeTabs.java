// Stand-in for Minecraft 1.12.2's net.minecraft.creativetab.CreativeTabs: not the real class (concrete here, no tab
// list); only what the project and the stand-ins call.
package net.minecraft.creativetab;

import net.minecraft.item.ItemStack;

public class CreativeTabs {

    private final String field_78034_o;

    public CreativeTabs(String label) { this.field_78034_o = label; }

    /** getTabLabel */
    public String func_78013_b() { return field_78034_o; }

    /** getTranslatedTabLabel */
    public String func_78024_c() { return "itemGroup." + field_78034_o; }

    /** getTabIconItem: abstract in Minecraft; empty here unless overridden. */
    public ItemStack func_78016_d() { return ItemStack.field_190927_a; }
}
