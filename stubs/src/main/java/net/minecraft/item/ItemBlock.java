// Stand-in for Minecraft 1.12.2's net.minecraft.item.ItemBlock: not the real class; only what this project calls.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;

public class ItemBlock extends Item {

    protected final Block field_150939_a;

    public ItemBlock(Block block) { this.field_150939_a = block; }

    public Block func_179223_d() { return field_150939_a; }

    /** Unless set on the item, the block's tab. */
    @Override
    public CreativeTabs func_77640_w() {
        return super.func_77640_w() != null ? super.func_77640_w() : field_150939_a.func_149708_J();
    }
}
