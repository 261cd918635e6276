// Stand-in for the economy mod's org.zalvetro.economy.mod.side.client.proxy.ClientProxy (the maker's other mod, not available here): not the real class; only what this project calls, and what the stand-in host needs.
package org.zalvetro.economy.mod.side.client.proxy;

import net.minecraft.creativetab.CreativeTabs;

import org.zalvetro.economy.mod.common.account.AccountManager;
import org.zalvetro.economy.mod.common.proxy.CommonProxy;

/** A client's proxy: local copies of balances, and the economy creative tab. */
public class ClientProxy extends CommonProxy {
    private CreativeTabs tabEconomy;

    @Override
    protected AccountManager createAccountManager() {
        return new AccountManager(true);
    }

    /** The tab labelled "economy", made on first use. */
    public CreativeTabs getTabEconomy() {
        if (tabEconomy == null) {
            tabEconomy = new CreativeTabs("economy");
        }
        return tabEconomy;
    }
}
