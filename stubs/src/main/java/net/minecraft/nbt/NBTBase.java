// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTBase: not the real class; only what this project calls.
package net.minecraft.nbt;

/** The only tag kind the project nests is the compound; plain values live inside NBTTagCompound. */
public abstract class NBTBase {
}
