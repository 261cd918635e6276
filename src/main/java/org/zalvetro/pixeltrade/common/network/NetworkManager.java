/*
 * Owns the mod's SimpleNetworkWrapper channel, named after the mod id, and is the GUI handler
 * registered at pre-init. init binds each of the three packet types to a discriminator and a
 * receiving side. Each packet's Handler then calls the matching handle method here, and those
 * methods are empty in this class. Both GUI factory methods return null in this class.
 */
package org.zalvetro.pixeltrade.common.network;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

import org.zalvetro.pixeltrade.PixelTradeMod;

public class NetworkManager implements IGuiHandler {

    private final SimpleNetworkWrapper channel = new SimpleNetworkWrapper(PixelTradeMod.MODID);

    public SimpleNetworkWrapper getChannel() {
        return this.channel;
    }

    /**
     * Discriminators 0, 1 and 2 identify each packet on the wire, so they must match on client and
     * server. Interact and query packets are received on the server and result packets on the
     * client. Every handler is built with async false, so PacketHandler schedules it on the main
     * thread.
     */
    public void init() {
        this.channel.registerMessage(new PacketStoreInteract.Handler(this, false), PacketStoreInteract.class, 0, Side.SERVER);
        this.channel.registerMessage(new PacketStorageQuery.Handler(this, false), PacketStorageQuery.class, 1, Side.SERVER);
        this.channel.registerMessage(new PacketStorageResult.Handler(this, false), PacketStorageResult.class, 2, Side.CLIENT);
    }

    public void handleStoreInteract(PacketStoreInteract packet, MessageContext context) { }

    public void handleStorageQuery(PacketStorageQuery packet, MessageContext context) { }

    public void handleStorageResult(PacketStorageResult packet, MessageContext context) {}

    @Nullable
    @Override
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        return null;
    }

    @Nullable
    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        return null;
    }

}
