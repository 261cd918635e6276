// Stand-in for Pixelmon 7's com.pixelmonmod.pixelmon.api.storage.PCStorage: not the real class; only what this project calls, and what the stand-in host needs.
package com.pixelmonmod.pixelmon.api.storage;

/** A player's PC: BOXES boxes (0 and up) of 30 slots. */
public class PCStorage extends PokemonStorage {
    public static final int BOXES = 4, BOX_SIZE = 30;

    public PCStorage() {
        super(BOXES * BOX_SIZE);
    }

    @Override
    protected int indexOf(StoragePosition p) {
        return p.box >= 0 && p.box < BOXES && p.order >= 0 && p.order < BOX_SIZE ? p.box * BOX_SIZE + p.order : -1;
    }

    @Override
    protected StoragePosition positionOf(int index) {
        return new StoragePosition(index / BOX_SIZE, index % BOX_SIZE);
    }
}
