// Stand-in for Pixelmon 7's com.pixelmonmod.pixelmon.storage.PlayerPartyStorage: not the real class; only what this project calls, and what the stand-in host needs.
package com.pixelmonmod.pixelmon.storage;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.storage.PCStorage;
import com.pixelmonmod.pixelmon.api.storage.PokemonStorage;
import com.pixelmonmod.pixelmon.api.storage.StoragePosition;

/** A player's party: 6 slots in box -1. add() overflows into the player's PC. */
public class PlayerPartyStorage extends PokemonStorage {
    public static final int SIZE = 6;

    private final PCStorage pc;

    public PlayerPartyStorage(PCStorage pc) {
        super(SIZE);
        this.pc = pc;
    }

    @Override
    protected int indexOf(StoragePosition p) {
        return p.box == -1 && p.order >= 0 && p.order < SIZE ? p.order : -1;
    }

    @Override
    protected StoragePosition positionOf(int index) {
        return new StoragePosition(-1, index);
    }

    /** The first empty party slot, else the PC's first empty slot; false if both are full. */
    @Override
    public boolean add(Pokemon pokemon) {
        return super.add(pokemon) || pc.add(pokemon);
    }
}
