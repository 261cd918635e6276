/*
 * Checks that offers and stores survive being written to NBT and read back. roundTrip writes an
 * offer into a fresh tag and reads it into a new Offer, so every assertion is made on the copy.
 * The cases cover an open SELL offer holding a Pokémon, a finished BUY offer with its wish and
 * invoice, and a store tile entity saved first with an offer and then without one.
 */
package org.zalvetro.pixeltrade.common.trade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.junit.jupiter.api.Test;
import org.zalvetro.pixeltrade.common.tileentity.TileEntityStore;

/** Saved data and update packets carry offers, invoices and stores as NBT. */
class OfferNbtTest {

    private static Pokemon pokemon(EnumSpecies species, int level, Gender gender) {
        // Creates the Pokémon through Pixelmon's factory and then sets the level and gender, so
        // the copy has known values to compare.
        Pokemon pokemon = Pixelmon.pokemonFactory.create(species);
        pokemon.setLevel(level);
        pokemon.setGender(gender);
        return pokemon;
    }

    private static Offer roundTrip(Offer offer) {
        NBTTagCompound tag = new NBTTagCompound();
        offer.writeToNBT(tag);
        // A fresh Offer reads the tag, so only what was written can show up in the result.
        return Offer.create().readFromNBT(tag);
    }

    @Test
    void sellOfferKeepsItsPokemon() {
        Offer offer = roundTrip(Offer.create().setDirection(Offer.Direction.SELL).setId(UUID.randomUUID()).setCost(250)
                .setValue(Offer.POKEMON, pokemon(EnumSpecies.Pikachu, 12, Gender.Female)));

        assertEquals(Offer.Direction.SELL, offer.getDirection());
        assertEquals(250, offer.getCost());
        // No invoice was set, so the copy must read back as unfinished.
        assertFalse(offer.isFinished());
        assertEquals(EnumSpecies.Pikachu, offer.getValue(Offer.POKEMON).getSpecies());
        assertEquals(12, offer.getValue(Offer.POKEMON).getLevel());
        assertEquals(Gender.Female, offer.getValue(Offer.POKEMON).getGender());
    }

    @Test
    void finishedBuyOfferKeepsWishAndInvoice() {
        UUID id = UUID.randomUUID();
        Offer offer = Offer.create().setDirection(Offer.Direction.BUY).setId(id).setCost(40)
                .setValue(Offer.SPECIES, EnumSpecies.Eevee).setValue(Offer.GENDER, Gender.Male).setValue(Offer.LEVEL, 5);
        // Setting the invoice is what makes this offer read back as finished below.
        offer.setInvoice(Invoice.create().setUsername("bob").setDate("2026-12-17 10:00")
                .setPokemon(pokemon(EnumSpecies.Eevee, 7, Gender.Male)));
        offer = roundTrip(offer);

        assertEquals(id, offer.getId());
        assertEquals(EnumSpecies.Eevee, offer.getValue(Offer.SPECIES));
        assertEquals(Gender.Male, offer.getValue(Offer.GENDER));
        assertEquals(5, (int) offer.getValue(Offer.LEVEL));
        assertTrue(offer.isFinished());
        assertEquals("bob", offer.getInvoice().getUsername());
        assertEquals("2026-12-17 10:00", offer.getInvoice().getDate());
        // The invoice's Pokémon is level 7, above the wished level of 5, and it must keep its own
        // level.
        assertEquals(7, offer.getInvoice().getPokemon().getLevel());
    }

    @Test
    void storeWithAndWithoutOffer() {
        // Registers the class under the same name BlockStore uses, before any store is saved.
        GameRegistry.registerTileEntity(TileEntityStore.class, new ResourceLocation("pixeltrade", "pixelstore"));
        TileEntityStore store = new TileEntityStore();
        store.setOwner("alice");
        store.setOffer(Offer.create().setDirection(Offer.Direction.BUY).setId(UUID.randomUUID()).setCost(9)
                .setValue(Offer.SPECIES, EnumSpecies.Pikachu).setValue(Offer.GENDER, Gender.None).setValue(Offer.LEVEL, 1));
        TileEntityStore copy = new TileEntityStore();
        // Writes the store into a new tag and loads that tag into a separate tile entity.
        copy.func_145839_a(store.func_189515_b(new NBTTagCompound()));
        assertEquals("alice", copy.getOwner());
        assertEquals(9, copy.getOffer().getCost());

        // A store whose offer is gone reads back without one, even over an old offer.
        store.setOffer(null);
        copy.func_145839_a(store.func_189515_b(new NBTTagCompound()));
        assertNull(copy.getOffer());
        // The owner is restored whether or not an offer is present.
        assertEquals("alice", copy.getOwner());
    }
}
