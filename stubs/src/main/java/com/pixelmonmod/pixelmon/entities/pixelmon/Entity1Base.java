// Stand-in for Pixelmon 7's com.pixelmonmod.pixelmon.entities.pixelmon.Entity1Base: not the real class; only what this project calls, and what the stand-in host needs.
package com.pixelmonmod.pixelmon.entities.pixelmon;

import com.pixelmonmod.pixelmon.enums.EnumSpecies;

/** Only the static name lookup; no entity. */
public abstract class Entity1Base {
    /** A species' plain English name, or the name itself ("Egg"). */
    public static String getLocalizedName(String name) {
        EnumSpecies species = EnumSpecies.getFromNameAnyCase(name);
        return species != null ? species.getLocalizedName() : name;
    }
}
