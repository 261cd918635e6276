// Stand-in for Pixelmon 7's com.pixelmonmod.pixelmon.enums.EnumGrowth: not the real class; only what this project calls, and what the stand-in host needs.
package com.pixelmonmod.pixelmon.enums;

public enum EnumGrowth {
    Pygmy, Runt, Small, Ordinary, Huge, Giant, Enormous, Ginormous, Microscopic;

    public String getLocalizedName() { return name(); }
}
