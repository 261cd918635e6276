// Stand-in for Forge 1.12.2's net.minecraftforge.registries.ForgeRegistry: not the real class; a plain name -> entry
// map in registration order.
package net.minecraftforge.registries;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {

    private final Class<V> type;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public ForgeRegistry(Class<V> type) { this.type = type; }

    public Class<V> getRegistrySuperType() { return type; }

    public void register(V value) {
        ResourceLocation name = value.getRegistryName();
        if (name == null) throw new NullPointerException("Can't use a null-name for the registry, object " + value);
        if (entries.containsKey(name))
            throw new IllegalArgumentException("The name " + name + " has been registered twice, for " + entries.get(name) + " and " + value);
        entries.put(name, value);
    }

    /**
     * An unknown key gives null here; Forge's registry gives its default entry instead, such as
     * air for blocks, where it has one.
     */
    public V getValue(ResourceLocation key) { return entries.get(key); }

    public Iterator<V> iterator() { return entries.values().iterator(); }
}
