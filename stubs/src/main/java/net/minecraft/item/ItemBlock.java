// Stand-in for Minecraft 1.12.2's net.minecraft.item.ItemBlock: not the real class; only what this project calls.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item {

    public ItemBlock(Block block) { }
}
