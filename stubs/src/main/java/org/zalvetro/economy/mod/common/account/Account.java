// Stand-in for the economy mod's org.zalvetro.economy.mod.common.account.Account (the maker's other mod, not available here): not the real class; only what this project calls, and what the stand-in host needs.
package org.zalvetro.economy.mod.common.account;

/** A player's balance. */
public class Account {
    private final String name;
    private final boolean server;
    private int balance;

    Account(String name, boolean server) {
        this.name = name;
        this.server = server;
    }

    public int getBalance() { return balance; }

    /** On the server also sends standin.Link "balance"(name, amount) to the host, for the player's client. */
    public void setBalance(int balance) {
        this.balance = balance;
        if (server) standin.Link.send("balance", name, Integer.valueOf(balance));
    }
}
