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

    public Item func_77973_b() { return item; }

    public int func_190916_E() { return func_190926_b() ? 0 : stackSize; }

    public void func_190920_e(int size) { this.stackSize = size; }

    @Override
    public String toString() { return func_190916_E() + "x" + (item == null ? "air" : item.func_77658_a()); }
}
