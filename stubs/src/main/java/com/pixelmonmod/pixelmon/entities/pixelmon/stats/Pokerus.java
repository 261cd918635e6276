// Stand-in for Pixelmon 7's com.pixelmonmod.pixelmon.entities.pixelmon.stats.Pokerus: not the real class; only what this project calls, and what the stand-in host needs.
package com.pixelmonmod.pixelmon.entities.pixelmon.stats;

/** Stand-in Pokémon never carry Pokérus (Pokemon.getPokerus() is null); kept for the type. */
public class Pokerus {
    public boolean canInfect() { return false; }
}
