// Stand-in for Pixelmon 7's com.pixelmonmod.pixelmon.comm.EnumUpdateType: not the real class; only what this project calls, and what the stand-in host needs.
package com.pixelmonmod.pixelmon.comm;

/** Which parts of a Pokémon a ByteBuf write or read carries (Pokemon.writeToByteBuffer). */
public enum EnumUpdateType {
    Name, Level, HP, Nickname, Gender, Shiny, HeldItem, Ball, Nature, Growth, Friendship,
    Experience, Moveset, Ability, Status, Egg, OriginalTrainer, EVs, IVs;

    /** What a client is normally sent: everything but EVs and IVs. */
    public static final EnumUpdateType[] CLIENT = {
        Name, Level, HP, Nickname, Gender, Shiny, HeldItem, Ball, Nature, Growth, Friendship,
        Experience, Moveset, Ability, Status, Egg, OriginalTrainer
    };
}
