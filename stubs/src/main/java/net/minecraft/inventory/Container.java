// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.Container: not the real class (no slots); only what this
// project calls.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;

public abstract class Container {

    public int field_75152_c;

    /** Whether the player may keep using this container. */
    public abstract boolean func_75145_c(EntityPlayer playerIn);

    /** Called when the player closes this container. */
    public void func_75134_a(EntityPlayer playerIn) { }
}
