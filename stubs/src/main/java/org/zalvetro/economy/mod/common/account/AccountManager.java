// Stand-in for the economy mod's org.zalvetro.economy.mod.common.account.AccountManager (the maker's other mod, not available here): not the real class; only what this project calls, and what the stand-in host needs.
package org.zalvetro.economy.mod.common.account;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;

/**
 * Accounts by player name, made with balance 0 on first use. On the server each setBalance is
 * sent to the host (standin.Link "balance"); on a client it only stores, and the name "" stands
 * for the local player.
 */
public class AccountManager {
    private final boolean client;
    private final Map<String, Account> accounts = new HashMap<String, Account>();

    public AccountManager(boolean client) {
        this.client = client;
    }

    public Account getAccount(String name) {
        if (client && (name == null || name.isEmpty())) name = localPlayerName();
        Account account = accounts.get(name);
        if (account == null) accounts.put(name, account = new Account(name, !client));
        return account;
    }

    private static String localPlayerName() {
        Minecraft mc = Minecraft.func_71410_x();
        return mc == null || mc.field_71439_g == null ? "" : mc.field_71439_g.func_70005_c_();
    }
}
