// Stand-in for Pixelmon 7's com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory: not the real class; only what this project calls, and what the stand-in host needs.
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;

/** Pixelmon.pokemonFactory. */
public class PokemonFactory {
    /** A new Pokémon of the species with its defaults (level 5, random UUID). */
    public Pokemon create(EnumSpecies species) {
        Pokemon pokemon = new Pokemon(UUID.randomUUID());
        pokemon.initialize(species);
        return pokemon;
    }

    /** An empty Pokémon (first species, level 1) to read data into. */
    public Pokemon create(UUID uuid) {
        return new Pokemon(uuid);
    }

    /** The Pokémon Pokemon.writeToNBT wrote. */
    public Pokemon create(NBTTagCompound nbt) {
        return new Pokemon(UUID.randomUUID()).readFromNBT(nbt);
    }
}
