// Stand-in for Pixelmon 7's com.pixelmonmod.pixelmon.api.storage.PokemonStorage: not the real class; only what this project calls, and what the stand-in host needs.
package com.pixelmonmod.pixelmon.api.storage;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

/** Slots of Pokémon (null for an empty slot), each at a StoragePosition of this storage. */
public abstract class PokemonStorage {
    private final Pokemon[] slots;

    protected PokemonStorage(int size) {
        this.slots = new Pokemon[size];
    }

    /** The slot index of a position, or -1 if the position isn't in this storage. */
    protected abstract int indexOf(StoragePosition position);

    protected abstract StoragePosition positionOf(int index);

    /** Null for an empty slot or a position outside this storage. */
    public Pokemon get(StoragePosition position) {
        int i = position == null ? -1 : indexOf(position);
        return i < 0 ? null : slots[i];
    }

    /** Puts the Pokémon there (null empties the slot); does nothing for a position outside this storage. */
    public void set(StoragePosition position, Pokemon pokemon) {
        int i = position == null ? -1 : indexOf(position);
        if (i >= 0) slots[i] = pokemon;
    }

    /** Puts the Pokémon in the first empty slot; false if there is none. */
    public boolean add(Pokemon pokemon) {
        if (pokemon == null) return false;
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) { slots[i] = pokemon; return true; }
        }
        return false;
    }

    /** Every slot in position order, nulls included. */
    public Pokemon[] getAll() { return slots.clone(); }

    /** Where a Pokémon with the same UUID is, or null. */
    public StoragePosition getPosition(Pokemon pokemon) {
        if (pokemon == null) return null;
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null && slots[i].getUUID().equals(pokemon.getUUID())) return positionOf(i);
        }
        return null;
    }
}
