// Stand-in for Forge 1.12.2's net.minecraftforge.registries.IForgeRegistry: not the real interface; only what this
// project and the stand-in host call.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> extends Iterable<V> {

    Class<V> getRegistrySuperType();

    void register(V value);

    V getValue(ResourceLocation key);
}
