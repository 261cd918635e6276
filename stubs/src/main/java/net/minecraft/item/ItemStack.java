// Stand-in for Minecraft 1.12.2's net.minecraft.item.ItemStack: not the real class (no NBT, no damage); only what this
// project and the stand-ins call.
package net.minecraft.item;

public final class ItemStack {

    public static final ItemStack field_190927_a = new ItemStack((Item) null, 0);

    private final Item item;
    private int stackSize;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int amount) {
        this.item = item;
        this.stackSize = amount;
    }

    /** isEmpty */
    public boolean func_190926_b() { return this == field_190927_a || item == null || stackSize <= 0; }
}
