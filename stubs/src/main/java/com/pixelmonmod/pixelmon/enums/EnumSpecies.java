// Stand-in for Pixelmon 7's com.pixelmonmod.pixelmon.enums.EnumSpecies: not the real class; only what this project calls, and what the stand-in host needs.
package com.pixelmonmod.pixelmon.enums;

import com.pixelmonmod.pixelmon.entities.pixelmon.stats.BaseStats;

import static com.pixelmonmod.pixelmon.enums.EnumType.*;

/** A handful of species. Ordinals are saved and sent by the mod, so new ones go at the end. */
public enum EnumSpecies {
    Bulbasaur(1, new BaseStats(Grass, Poison, new int[] { 45, 49, 49, 65, 65, 45 }, 87.5F, "Overgrow", "Tackle", "Growl", "Absorb")),
    Charmander(4, new BaseStats(Fire, null, new int[] { 39, 52, 43, 60, 50, 65 }, 87.5F, "Blaze", "Scratch", "Growl", "Ember")),
    Squirtle(7, new BaseStats(Water, null, new int[] { 44, 48, 65, 50, 64, 43 }, 87.5F, "Torrent", "Tackle", "Withdraw", "Bubble")),
    Pikachu(25, new BaseStats(Electric, null, new int[] { 35, 55, 40, 50, 50, 90 }, 50F, "Static", "Thundershock", "Growl", "Agility", "Slam")),
    Magnemite(81, new BaseStats(Electric, Steel, new int[] { 25, 35, 70, 95, 55, 45 }, -1F, "Sturdy", "Tackle", "Supersonic", "Thundershock")),
    Eevee(133, new BaseStats(Normal, null, new int[] { 55, 55, 50, 45, 65, 55 }, 87.5F, "RunAway", "Tackle", "Growl", "Bite")),
    Snorlax(143, new BaseStats(Normal, null, new int[] { 160, 110, 65, 65, 110, 30 }, 87.5F, "Immunity", "Tackle", "Rest", "Yawn"));

    private final int dex;
    private final BaseStats baseStats;

    EnumSpecies(int dex, BaseStats baseStats) {
        this.dex = dex;
        this.baseStats = baseStats;
    }

    public int getNationalPokedexInteger() { return dex; }

    /** Three digits, as in sprite file names: "025". */
    public String getNationalPokedexNumber() { return String.format("%03d", dex); }

    /** The plain English name. */
    public String getLocalizedName() { return name(); }

    public BaseStats getBaseStats() { return baseStats; }

    /** Null when no species has that name. */
    public static EnumSpecies getFromNameAnyCase(String name) {
        for (EnumSpecies s : values()) if (s.name().equalsIgnoreCase(name)) return s;
        return null;
    }
}
