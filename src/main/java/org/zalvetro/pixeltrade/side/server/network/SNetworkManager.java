/*
 * Server-side handler for store packets and containers. getServerGuiElement pairs a store's tile
 * entity with a ContainerStore, and handleStoreInteract later acts only on that open container.
 * Before each action it checks that the player can still use the container, decides ownership by
 * name, and checks the state of the offer. Accepted actions create, change or remove the offer,
 * move Pokémon between storage and the offer, and move money between economy accounts through
 * settle, confirm and pay, then mark the container dirty. handleStorageQuery answers a query with
 * one result per Pokémon in the sender's party and PC.
 */
package org.zalvetro.pixeltrade.side.server.network;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.storage.PokemonStorage;
import com.pixelmonmod.pixelmon.api.storage.StoragePosition;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import org.zalvetro.economy.mod.EconomyMod;
import org.zalvetro.pixeltrade.common.inventory.ContainerStore;
import org.zalvetro.pixeltrade.common.network.NetworkManager;
import org.zalvetro.pixeltrade.common.network.PacketStorageQuery;
import org.zalvetro.pixeltrade.common.network.PacketStorageResult;
import org.zalvetro.pixeltrade.common.network.PacketStoreInteract;
import org.zalvetro.pixeltrade.common.tileentity.TileEntityStore;
import org.zalvetro.pixeltrade.common.trade.Invoice;
import org.zalvetro.pixeltrade.common.trade.Offer;

/**
 * The server's rules. A store action acts on the store whose ContainerStore the sender has open;
 * the owner makes, changes, cancels, finishes and destroys, and any other player confirms.
 */
public class SNetworkManager extends NetworkManager {

	@Override
	@Nullable
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		// Every GUI id opens the same container; a position without a store gives null, so no
		// server container opens.
		TileEntity tileEntity = world.func_175625_s(new BlockPos(x, y, z));
		if (tileEntity instanceof TileEntityStore)
			return new ContainerStore((TileEntityStore) tileEntity);
		return null;
	}

	@Override
	public void handleStorageQuery(PacketStorageQuery packet, MessageContext context) {
		EntityPlayerMP player = context.getServerHandler().field_147369_b;
		// The party goes first, then the PC; each non-null Pokémon is sent as its own packet
		// tagged with the query id, so an empty storage sends nothing.
		for (PokemonStorage storage : new PokemonStorage[] { Pixelmon.storageManager.getParty(player), Pixelmon.storageManager.getPCForPlayer(player) }) {
			for (Pokemon pokemon : storage.getAll()) {
				if (pokemon != null)
					getChannel().sendTo(new PacketStorageResult(packet.getId(), pokemon, storage.getPosition(pokemon)), player);
			}
		}
	}

	@Override
	public void handleStoreInteract(PacketStoreInteract packet, MessageContext context) {
		EntityPlayerMP player = context.getServerHandler().field_147369_b;
		// The packet is dropped unless the sender's open container is a store container it can
		// still use; the test shows that moving away makes this check refuse.
		if (!(player.field_71070_bA instanceof ContainerStore) || !player.field_71070_bA.func_75145_c(player))
			return;
		ContainerStore container = (ContainerStore) player.field_71070_bA;
		Offer offer = container.getOffer();
		// owner and open are computed once, before any action; open means an offer exists and is
		// not finished.
		boolean owner = player.func_70005_c_().equals(container.getOwner());
		boolean open = offer != null && !offer.isFinished();

		switch (packet.getAction()) {
			case INIT_SELL: {
				StoragePosition slot = packet.getValue(PacketStoreInteract.SLOT);
				// There must be no current offer, so a store holds at most one offer at a time.
				if (!owner || offer != null || slot == null)
					return;
				PokemonStorage storage = getStorage(player, slot);
				Pokemon pokemon = storage.get(slot);
				if (pokemon == null)
					return;
				// The Pokémon leaves storage before the offer takes it, so it sits only in the
				// offer until settle or confirm hands it on.
				storage.set(slot, null);
				container.setOffer(Offer.create().setDirection(Offer.Direction.SELL).setId(UUID.randomUUID())
						.setCost(packet.getValue(PacketStoreInteract.COST)).setValue(Offer.POKEMON, pokemon));
				break;
			}
			case CHANGE_SELL:
				// Only the price of an open SELL offer can change; its Pokémon stays.
				if (!owner || !open || offer.getDirection() != Offer.Direction.SELL)
					return;
				offer.setCost(packet.getValue(PacketStoreInteract.COST));
				break;
			case INIT_BUY:
				if (!owner || offer != null)
					return;
				// A BUY offer takes no Pokémon now; it only records the wanted species, gender and
				// minimum level, and the price.
				container.setOffer(setWanted(Offer.create().setDirection(Offer.Direction.BUY).setId(UUID.randomUUID()), packet));
				break;
			case CHANGE_BUY:
				if (!owner || !open || offer.getDirection() != Offer.Direction.BUY)
					return;
				setWanted(offer, packet);
				break;
			case CANCEL:
				if (!owner || !open)
					return;
				// Only an open offer can be cancelled; settle gives a SELL offer's Pokémon back,
				// while an open BUY returns nothing because no money has moved yet.
				settle(container, player);
				break;
			case FINISH:
				// The packet must name the current offer's id, so a FINISH aimed at an offer that
				// has since been replaced is ignored.
				if (!owner || offer == null || !offer.isFinished() || !offer.getId().equals(packet.getValue(PacketStoreInteract.OFFER)))
					return;
				settle(container, player);
				break;
			case DESTROY:
				if (!owner)
					return;
				// Any offer, open or finished, is settled first, so the owner gets back what is
				// owed before the block is removed.
				if (offer != null)
					settle(container, player);
				container.getTileEntity().func_145831_w().func_175698_g(container.getTileEntity().func_174877_v());
				// Returns instead of breaking out of the switch: the store is gone, so markDirty
				// is skipped.
				return;
			case CONFIRM:
				// Only a non-owner can confirm, only an open offer with a matching id, and only if
				// confirm succeeds; a failed confirm leaves the container unmarked.
				if (owner || !open || !offer.getId().equals(packet.getValue(PacketStoreInteract.OFFER)) || !confirm(container, offer, player, packet))
					return;
				break;
		}
		// Reached only by accepted actions.
		container.markDirty();
	}

	private static Offer setWanted(Offer offer, PacketStoreInteract packet) {
		return offer.setCost(packet.getValue(PacketStoreInteract.COST))
				.setValue(Offer.SPECIES, packet.getValue(PacketStoreInteract.SPECIES))
				.setValue(Offer.GENDER, packet.getValue(PacketStoreInteract.GENDER))
				.setValue(Offer.LEVEL, packet.getValue(PacketStoreInteract.LEVEL));
	}

	/**
	 * The customer buys the offered Pokémon, or sells the one at SLOT; either way the offer gets
	 * its invoice. Returns false when nothing changed.
	 */
	private static boolean confirm(ContainerStore container, Offer offer, EntityPlayerMP customer, PacketStoreInteract packet) {
		// The invoice records the customer's name and a local timestamp to the minute, in the
		// pattern year-month-day hour:minute.
		Invoice invoice = Invoice.create().setUsername(customer.func_70005_c_())
				.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
		if (offer.getDirection() == Offer.Direction.SELL) {
			// The balance is checked before anything changes, so a customer who is short leaves
			// everything as it was; the owner is then paid and the offered Pokémon goes to the
			// customer's party, and the invoice records no Pokémon.
			if (getBalance(customer.func_70005_c_()) < offer.getCost())
				return false;
			pay(customer.func_70005_c_(), container.getOwner(), offer.getCost());
			Pixelmon.storageManager.getParty(customer).add(offer.getValue(Offer.POKEMON));
		} else {
			StoragePosition slot = packet.getValue(PacketStoreInteract.SLOT);
			// A missing SLOT or an empty slot gives no Pokémon, which fails the check below.
			PokemonStorage storage = slot == null ? null : getStorage(customer, slot);
			Pokemon pokemon = storage == null ? null : storage.get(slot);
			Gender gender = offer.getValue(Offer.GENDER);
			// A Pokémon fits when the species matches, its level is at least the wanted level, and
			// its gender matches unless the wish is Gender.None; for a wish of a level-10 female
			// Eevee, a level-9 one and a male one are both refused. The owner must also hold at
			// least the cost.
			if (pokemon == null || pokemon.getSpecies() != offer.getValue(Offer.SPECIES)
					|| pokemon.getLevel() < offer.getValue(Offer.LEVEL)
					|| (gender != Gender.None && gender != pokemon.getGender())
					|| getBalance(container.getOwner()) < offer.getCost())
				return false;
			// Removal and payment happen only after every check has passed; the invoice keeps the
			// Pokémon until the owner settles.
			storage.set(slot, null);
			pay(container.getOwner(), customer.func_70005_c_(), offer.getCost());
			invoice.setPokemon(pokemon);
		}
		offer.setInvoice(invoice);
		return true;
	}

	/**
	 * Removes the offer. What the owner is owed comes back first: the Pokémon of an open SELL
	 * offer, or the one bought by a finished BUY offer.
	 */
	private static void settle(ContainerStore container, EntityPlayerMP owner) {
		Offer offer = container.getOffer();
		// Chooses what is owed: a finished BUY gives back the invoice's Pokémon and an unfinished
		// SELL gives back its offered Pokémon, while a finished SELL and an unfinished BUY give
		// back nothing.
		Pokemon pokemon = offer.isFinished()
				? (offer.getDirection() == Offer.Direction.BUY ? offer.getInvoice().getPokemon() : null)
				: (offer.getDirection() == Offer.Direction.SELL ? offer.getValue(Offer.POKEMON) : null);
		if (pokemon != null)
			Pixelmon.storageManager.getParty(owner).add(pokemon);
		// The offer is dropped in every case, even when nothing is returned.
		container.setOffer(null);
	}

	/**
	 * Box -1 is the party; any other box is the PC.
	 */
	private static PokemonStorage getStorage(EntityPlayerMP player, StoragePosition slot) {
		return slot.box == -1 ? Pixelmon.storageManager.getParty(player) : Pixelmon.storageManager.getPCForPlayer(player);
	}

	private static int getBalance(String name) {
		return EconomyMod.getProxy().getAccountManager().getAccount(name).getBalance();
	}

	private static void pay(String from, String to, int amount) {
		// pay subtracts and adds without checks, so callers check the payer's balance first:
		// paying 40 out of a balance of 40 leaves 0 and adds 40 to the payee.
		EconomyMod.getProxy().getAccountManager().getAccount(from).setBalance(getBalance(from) - amount);
		EconomyMod.getProxy().getAccountManager().getAccount(to).setBalance(getBalance(to) + amount);
	}

}
