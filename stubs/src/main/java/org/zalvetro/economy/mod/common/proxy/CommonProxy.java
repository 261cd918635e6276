// Stand-in for the economy mod's org.zalvetro.economy.mod.common.proxy.CommonProxy (the maker's other mod, not available here): not the real class; only what this project calls, and what the stand-in host needs.
package org.zalvetro.economy.mod.common.proxy;

import org.zalvetro.economy.mod.common.account.AccountManager;

/** The server's proxy: accounts whose changes are sent to their players' clients. */
public class CommonProxy {
    private final AccountManager accountManager = createAccountManager();

    protected AccountManager createAccountManager() {
        return new AccountManager(false);
    }

    public AccountManager getAccountManager() { return accountManager; }
}
