/*
 * Immutable pair of a Pokémon and its storage position. CNetworkManager builds one from each
 * matching storage result and stores it in PokeStorage.
 */
package org.zalvetro.pixeltrade.side.client.storage;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.storage.StoragePosition;

public class PokeData {
    private final Pokemon pokemon;
    private final StoragePosition position;

    public PokeData(Pokemon pokemon, StoragePosition position) {
        this.pokemon = pokemon;
        this.position = position;
    }

    public Pokemon getPokemon() {
        return pokemon;
    }

    public StoragePosition getPosition() {
        return position;
    }
}
