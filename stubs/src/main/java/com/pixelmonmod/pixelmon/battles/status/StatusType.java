// Stand-in for Pixelmon 7's com.pixelmonmod.pixelmon.battles.status.StatusType: not the real class; only what this project calls, and what the stand-in host needs.
package com.pixelmonmod.pixelmon.battles.status;

/** Ordinals are saved. Icons sit in 256 px cells of the 768 x 512 status sheet. */
public enum StatusType {
    None, Burn, Freeze, Paralysis, Poison, PoisonBadly, Sleep;

    /** {x, y} of the icon on the status sheet, {-1, -1} for a status without one. */
    public static float[] getTexturePos(StatusType type) {
        if (type == null || type == None) return new float[] { -1F, -1F };
        int i = type.ordinal() - 1;
        return new float[] { (i % 3) * 256F, (i / 3) * 256F };
    }
}
