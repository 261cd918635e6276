/*
 * Drives SNetworkManager.handleStoreInteract with packets the store screens never build and checks
 * that each one is refused without side effects. Each test gets a fresh world holding one store
 * owned by a player whose name has a random suffix. Both the owner and the customer start with a
 * ContainerStore open on that store, so the handler's container check passes until a player moves
 * away. One test sets up a SELL offer and tries owner-only actions from the customer, a stale id,
 * a confirm by the owner and a short balance; the other sets up a BUY offer and tries unfit
 * Pokémon and an owner who can't pay.
 */
package org.zalvetro.pixeltrade.side.server.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.storage.StoragePosition;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;
import org.zalvetro.economy.mod.EconomyMod;
import org.zalvetro.pixeltrade.common.inventory.ContainerStore;
import org.zalvetro.pixeltrade.common.network.PacketStoreInteract;
import org.zalvetro.pixeltrade.common.network.PacketStoreInteract.Action;
import org.zalvetro.pixeltrade.common.tileentity.TileEntityStore;
import org.zalvetro.pixeltrade.common.trade.Offer;

/** Packets the screens never send: the server rules must turn each of them away and change nothing. */
class SNetworkManagerTest {

    private final SNetworkManager manager = new SNetworkManager();
    private final WorldServer world = new WorldServer();
    private final TileEntityStore store = new TileEntityStore();
    /**
     * The random suffix keeps the player names, and so the economy accounts looked up by name,
     * apart between tests.
     */
    private final String id = UUID.randomUUID().toString().substring(0, 8);
    /**
     * Field initializers run before the constructor, so both containers already refer to the store
     * when it is placed and given its owner.
     */
    private final EntityPlayerMP owner = player("owner" + id), customer = player("customer" + id);

    SNetworkManagerTest() {
        GameRegistry.registerTileEntity(TileEntityStore.class, new ResourceLocation("pixeltrade", "pixelstore"));
        // Puts the store into the world, so a successful DESTROY would remove it and the test can
        // check that it is still there.
        world.func_175690_a(BlockPos.field_177992_a, store);
        store.setOwner(owner.func_70005_c_());
    }

    private EntityPlayerMP player(String name) {
        EntityPlayerMP player = new EntityPlayerMP(world, name);
        // Each player starts with the store container open, which handleStoreInteract requires.
        player.field_71070_bA = new ContainerStore(store);
        return player;
    }

    private void send(EntityPlayerMP player, PacketStoreInteract packet) {
        // The context's server handler carries the player, whom handleStoreInteract reads as the
        // sender.
        manager.handleStoreInteract(packet, new MessageContext(new NetHandlerPlayServer(player), Side.SERVER));
    }

    private static void setBalance(EntityPlayerMP player, int balance) {
        EconomyMod.getProxy().getAccountManager().getAccount(player.func_70005_c_()).setBalance(balance);
    }

    private static int balance(EntityPlayerMP player) {
        return EconomyMod.getProxy().getAccountManager().getAccount(player.func_70005_c_()).getBalance();
    }

    private static Pokemon pokemon(EnumSpecies species, int level, Gender gender) {
        Pokemon pokemon = Pixelmon.pokemonFactory.create(species);
        pokemon.setLevel(level);
        pokemon.setGender(gender);
        return pokemon;
    }

    @Test
    void sellOfferTurnsAwayOthersManageActionsStaleIdsAndShortBalances() {
        Pokemon pikachu = pokemon(EnumSpecies.Pikachu, 10, Gender.Male);
        // INIT_SELL below takes the Pokémon from party position 0, where it is expected to have
        // landed.
        Pixelmon.storageManager.getParty(owner).add(pikachu);
        send(owner, new PacketStoreInteract().setAction(Action.INIT_SELL).setValue(PacketStoreInteract.SLOT, new StoragePosition(-1, 0))
                .setValue(PacketStoreInteract.COST, 100));
        Offer offer = store.getOffer();
        // assertSame shows that the offer holds the very object taken from the party.
        assertSame(pikachu, offer.getValue(Offer.POKEMON));

        for (PacketStoreInteract packet : new PacketStoreInteract[] {
                new PacketStoreInteract().setAction(Action.CHANGE_SELL).setValue(PacketStoreInteract.COST, 1),
                new PacketStoreInteract().setAction(Action.CANCEL),
                new PacketStoreInteract().setAction(Action.FINISH).setValue(PacketStoreInteract.OFFER, offer.getId()),
                new PacketStoreInteract().setAction(Action.DESTROY) })
            send(customer, packet);
        assertSame(offer, store.getOffer());
        assertEquals(100, offer.getCost());
        // The block is still in the world, so DESTROY did nothing.
        assertSame(store, world.func_175625_s(BlockPos.field_177992_a));

        setBalance(customer, 500);
        // A random id never matches the offer, even though the balance is enough.
        send(customer, new PacketStoreInteract().setAction(Action.CONFIRM).setValue(PacketStoreInteract.OFFER, UUID.randomUUID()));
        // The owner can't confirm their own offer.
        send(owner, new PacketStoreInteract().setAction(Action.CONFIRM).setValue(PacketStoreInteract.OFFER, offer.getId()));
        setBalance(customer, 99);
        // 99 is one short of the cost of 100, so confirm fails before any payment.
        send(customer, new PacketStoreInteract().setAction(Action.CONFIRM).setValue(PacketStoreInteract.OFFER, offer.getId()));
        assertFalse(offer.isFinished());
        // The unchanged balance shows that no partial payment happened.
        assertEquals(99, balance(customer));

        // Once the customer walks away, the container no longer takes its packets.
        setBalance(customer, 500);
        customer.field_70163_u = 100;
        // With the balance back at 500, only the container's usability check is left to refuse
        // this confirm.
        send(customer, new PacketStoreInteract().setAction(Action.CONFIRM).setValue(PacketStoreInteract.OFFER, offer.getId()));
        assertFalse(offer.isFinished());
    }

    @Test
    void buyOfferTurnsAwayPokemonThatDoNotFitAndAnOwnerShortOfMoney() {
        send(owner, new PacketStoreInteract().setAction(Action.INIT_BUY).setValue(PacketStoreInteract.SPECIES, EnumSpecies.Eevee)
                .setValue(PacketStoreInteract.GENDER, Gender.Female).setValue(PacketStoreInteract.LEVEL, 10).setValue(PacketStoreInteract.COST, 40));
        Offer offer = store.getOffer();
        assertNotNull(offer);
        // The owner holds exactly the cost, so money is not what refuses the three unfit confirms.
        setBalance(owner, 40);

        // Each one breaks one rule: the wrong species, level 9 below the wanted 10, and the wrong
        // gender.
        Pokemon[] unfit = { pokemon(EnumSpecies.Pikachu, 20, Gender.Female), pokemon(EnumSpecies.Eevee, 9, Gender.Female),
                pokemon(EnumSpecies.Eevee, 20, Gender.Male) };
        for (Pokemon pokemon : unfit)
            Pixelmon.storageManager.getParty(customer).add(pokemon);
        // The slot order follows the order they were added, party positions 0 to 2.
        for (int order = 0; order < unfit.length; order++)
            send(customer, new PacketStoreInteract().setAction(Action.CONFIRM).setValue(PacketStoreInteract.OFFER, offer.getId())
                    .setValue(PacketStoreInteract.SLOT, new StoragePosition(-1, order)));
        assertFalse(offer.isFinished());

        Pixelmon.storageManager.getParty(customer).add(pokemon(EnumSpecies.Eevee, 10, Gender.Female));
        // The fourth Pokémon fits, so an owner balance one below 40 is the only reason left to
        // refuse.
        setBalance(owner, 39);
        send(customer, new PacketStoreInteract().setAction(Action.CONFIRM).setValue(PacketStoreInteract.OFFER, offer.getId())
                .setValue(PacketStoreInteract.SLOT, new StoragePosition(-1, 3)));
        assertFalse(offer.isFinished());
        // The Pokémon stays in the customer's party at position 3, because removal only happens
        // after every check passes.
        assertNotNull(Pixelmon.storageManager.getParty(customer).get(new StoragePosition(-1, 3)));
        assertEquals(39, balance(owner));
    }
}
