// Stand-in for the economy mod's org.zalvetro.economy.mod.EconomyMod (the maker's other mod, not available here): not the real class; only what this project calls, and what the stand-in host needs.
package org.zalvetro.economy.mod;

import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

import org.zalvetro.economy.mod.common.proxy.CommonProxy;
import org.zalvetro.economy.mod.side.client.proxy.ClientProxy;

/** Not annotated with @Mod, so the host boots only the project's mod; the proxy is made on first use. */
public class EconomyMod {
    private static CommonProxy proxy;

    /** A ClientProxy on a client, a CommonProxy on the server (FMLCommonHandler's side). */
    public static CommonProxy getProxy() {
        if (proxy == null) {
            proxy = FMLCommonHandler.instance().getSide() == Side.CLIENT ? new ClientProxy() : new CommonProxy();
        }
        return proxy;
    }
}
