// Stand-in for Minecraft 1.12.2's net.minecraft.util.SoundEvent: not the real class; only what this project names.
package net.minecraft.util;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class SoundEvent extends IForgeRegistryEntry.Impl<SoundEvent> {
}
