/*
 * Client half of the store networking: it builds the store screen when a GUI is opened on a store
 * block, and it adds storage results from the server to the current client PokeStorage. That list
 * must exist before results arrive. A result is kept only when its id matches the list's id, so
 * results meant for an older list are dropped.
 */
package org.zalvetro.pixeltrade.side.client.network;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import org.zalvetro.pixeltrade.common.inventory.ContainerStore;
import org.zalvetro.pixeltrade.common.network.NetworkManager;
import org.zalvetro.pixeltrade.common.network.PacketStorageResult;
import org.zalvetro.pixeltrade.common.tileentity.TileEntityStore;
import org.zalvetro.pixeltrade.side.client.gui.store.SceneStore;
import org.zalvetro.pixeltrade.side.client.storage.PokeData;
import org.zalvetro.pixeltrade.side.client.storage.PokeStorage;

public class CNetworkManager extends NetworkManager {

	@Override
	@Nullable
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		// Finds the block entity at the given coordinates; for any other type the method returns
		// null and no screen opens.
		TileEntity tileEntity = world.func_175625_s(new BlockPos(x, y, z));
		if (tileEntity instanceof TileEntityStore)
			return SceneStore.of(new ContainerStore((TileEntityStore) tileEntity), ID);
		return null;
	}

	@Override
	public void handleStorageResult(PacketStorageResult message, MessageContext ctx) {
		PokeStorage storage = PokeStorage.getInstance();
		if (storage.getId().equals(message.getId()))
			storage.add(new PokeData(message.getPokemon(), message.getPosition()));
	}
}
