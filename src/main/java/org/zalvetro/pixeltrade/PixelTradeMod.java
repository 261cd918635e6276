/*
 * Serves as the Forge mod entry point. Forge fills the instance field and injects the
 * side-specific Proxy and NetworkManager classes named in the SidedProxy annotations, and
 * onPreInit wires them together. Pre-init registers this object on the event bus, registers the
 * network manager as GUI handler and sets up its messages, and only then runs the proxy's own
 * pre-init. The three registry subscribers pass item, block and sound registration events
 * unchanged to the proxy. The static getters give other classes the shared instance, logger, proxy
 * and network manager.
 */
package org.zalvetro.pixeltrade;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.zalvetro.pixeltrade.common.network.NetworkManager;
import org.zalvetro.pixeltrade.common.proxy.Proxy;

@Mod(name = PixelTradeMod.NAME, modid = PixelTradeMod.MODID, version = PixelTradeMod.VERSION)
public class PixelTradeMod {

    public static final String NAME = "PixelTrade";
    public static final String MODID = "pixeltrade";
    public static final String VERSION = "1.0";

    @Mod.Instance
    private static PixelTradeMod instance;
    private static Logger logger = LogManager.getLogger(PixelTradeMod.NAME);

    /**
     * Forge picks the client or server class from the side the game runs on and stores it here
     * before pre-init, so getProxy returns null before that point.
     */
    @SidedProxy(clientSide = "org.zalvetro.pixeltrade.side.client.proxy.CProxy", serverSide = "org.zalvetro.pixeltrade.side.server.proxy.SProxy")
    private static Proxy proxy;

    @SidedProxy(clientSide = "org.zalvetro.pixeltrade.side.client.network.CNetworkManager", serverSide = "org.zalvetro.pixeltrade.side.server.network.SNetworkManager")
    private static NetworkManager networkManager;

    public static PixelTradeMod getInstance() {
        return instance;
    }

    public static Logger getLogger() {
        return logger;
    }

    public static Proxy getProxy() {
        return proxy;
    }

    public static NetworkManager getNetworkManager() {
        return networkManager;
    }

    @Mod.EventHandler
    public void onPreInit(FMLPreInitializationEvent event) {

        // Without this registration the three @SubscribeEvent registry methods below would never
        // receive their events.
        MinecraftForge.EVENT_BUS.register(this);

        // getInstance() returns the object Forge injected through @Mod.Instance, which this call
        // takes as the mod reference for the GUI handler.
        NetworkRegistry.INSTANCE.registerGuiHandler(getInstance(), getNetworkManager());
        getNetworkManager().init();

        getProxy().onPreInit(event);
    }

    @SubscribeEvent
    public void onItemRegistration(RegistryEvent.Register<Item> event) {
        getProxy().onItemRegistration(event);
    }

    @SubscribeEvent
    public void onBlockRegistration(RegistryEvent.Register<Block> event) {
        getProxy().onBlockRegistration(event);
    }

    @SubscribeEvent
    public void onSoundRegistration(RegistryEvent.Register<SoundEvent> event) {
        getProxy().onSoundRegistration(event);
    }

}
