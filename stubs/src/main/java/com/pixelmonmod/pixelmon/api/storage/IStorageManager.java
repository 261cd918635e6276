// Stand-in for Pixelmon 7's com.pixelmonmod.pixelmon.api.storage.IStorageManager: not the real class; only what this project calls, and what the stand-in host needs.
package com.pixelmonmod.pixelmon.api.storage;

import com.pixelmonmod.pixelmon.storage.PlayerPartyStorage;

import net.minecraft.entity.player.EntityPlayerMP;

/** Pixelmon.storageManager: each player's party and PC, kept by player name (server side). */
public interface IStorageManager {
    PlayerPartyStorage getParty(EntityPlayerMP player);

    PCStorage getPCForPlayer(EntityPlayerMP player);
}
