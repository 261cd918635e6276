// Stand-in for Pixelmon 7's com.pixelmonmod.pixelmon.enums.battle.AttackCategory: not the real class; only what this project calls, and what the stand-in host needs.
package com.pixelmonmod.pixelmon.enums.battle;

public enum AttackCategory {
    Physical, Special, Status;

    public String getLocalizedName() { return name(); }
}
