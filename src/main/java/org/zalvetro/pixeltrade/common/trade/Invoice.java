/*
 * Records a completed trade as a username, a date string and an optional Pokemon, and round-trips
 * them through NBT. Setters return this, so calls chain after create().
 */
package org.zalvetro.pixeltrade.common.trade;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

import net.minecraft.nbt.NBTTagCompound;

public class Invoice {
	
	public static Invoice create() { return new Invoice(); }
	
	private String username;
	private String date;
	private Pokemon pokemon;
	
	public String getUsername() { return username; }
	
	public Invoice setUsername(String username) {
		this.username = username;
		return this;
	}
	
	public String getDate() { return date; }
	
	public Invoice setDate(String date) {
		this.date = date;
		return this;
	}
	
	public Pokemon getPokemon() { return pokemon; }
	
	public Invoice setPokemon(Pokemon pokemon) {
		this.pokemon = pokemon;
		return this;
	}
	
	public void writeToNBT(NBTTagCompound tagCompound) {
		tagCompound.func_74778_a("username", username);
		tagCompound.func_74778_a("date", date);
		// The Pokemon gets its own nested compound and is skipped when null.
		if (pokemon != null) {
			NBTTagCompound tagPokemon = new NBTTagCompound();
			pokemon.writeToNBT(tagPokemon);
			tagCompound.func_74782_a("pokemon", tagPokemon);
		}
	}
	
	public void readFromNBT(NBTTagCompound tagCompound) {
		username = tagCompound.func_74779_i("username");
		date = tagCompound.func_74779_i("date");
		// Without a "pokemon" key the field keeps its current value rather than being cleared.
		// Offer.readFromNBT always reads into a fresh Invoice, where that value is null.
		if (tagCompound.func_74764_b("pokemon")) {
			pokemon = Pixelmon.pokemonFactory.create(tagCompound.func_74775_l("pokemon"));
		}
	}

}
