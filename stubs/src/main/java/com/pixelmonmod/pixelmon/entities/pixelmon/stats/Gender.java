// Stand-in for Pixelmon 7's com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender: not the real class; only what this project calls, and what the stand-in host needs.
package com.pixelmonmod.pixelmon.entities.pixelmon.stats;

/** Ordinals are saved and sent, so the order stays Male, Female, None. */
public enum Gender {
    Male, Female, None
}
