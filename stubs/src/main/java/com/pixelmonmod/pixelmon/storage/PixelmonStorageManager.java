// Stand-in for Pixelmon 7's com.pixelmonmod.pixelmon.storage.PixelmonStorageManager: not the real class; only what this project calls, and what the stand-in host needs.
package com.pixelmonmod.pixelmon.storage;

import com.pixelmonmod.pixelmon.api.storage.IStorageManager;
import com.pixelmonmod.pixelmon.api.storage.PCStorage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;

/** Creates a player's party and PC on first use, keyed by EntityPlayerMP.func_70005_c_(). */
public class PixelmonStorageManager implements IStorageManager {
    private final Map<String, PCStorage> pcs = new HashMap<String, PCStorage>();
    private final Map<String, PlayerPartyStorage> parties = new HashMap<String, PlayerPartyStorage>();

    @Override
    public PlayerPartyStorage getParty(EntityPlayerMP player) {
        return getParty(player.func_70005_c_());
    }

    @Override
    public PCStorage getPCForPlayer(EntityPlayerMP player) {
        return getPCForPlayer(player.func_70005_c_());
    }

    private PlayerPartyStorage getParty(String playerName) {
        PlayerPartyStorage party = parties.get(playerName);
        if (party == null) parties.put(playerName, party = new PlayerPartyStorage(getPCForPlayer(playerName)));
        return party;
    }

    private PCStorage getPCForPlayer(String playerName) {
        PCStorage pc = pcs.get(playerName);
        if (pc == null) pcs.put(playerName, pc = new PCStorage());
        return pc;
    }
}
