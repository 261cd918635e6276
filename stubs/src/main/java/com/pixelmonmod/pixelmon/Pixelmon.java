// Stand-in for Pixelmon 7's com.pixelmonmod.pixelmon.Pixelmon: not the real class; only what this project calls, and what the stand-in host needs.
package com.pixelmonmod.pixelmon;

import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.storage.IStorageManager;
import com.pixelmonmod.pixelmon.storage.PixelmonStorageManager;

/** Not a mod here: only the two statics. Each side's class loader has its own. */
public class Pixelmon {
    public static PokemonFactory pokemonFactory = new PokemonFactory();
    public static IStorageManager storageManager = new PixelmonStorageManager();
}
