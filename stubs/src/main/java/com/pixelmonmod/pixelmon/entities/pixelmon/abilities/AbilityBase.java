// Stand-in for Pixelmon 7's com.pixelmonmod.pixelmon.entities.pixelmon.abilities.AbilityBase: not the real class; only what this project calls, and what the stand-in host needs.
package com.pixelmonmod.pixelmon.entities.pixelmon.abilities;

/** An ability by name ("Overgrow"); lang keys are ability.<name>.name and ability.<name>.description. */
public class AbilityBase {
    private final String name;

    public AbilityBase(String name) { this.name = name; }

    public String getName() { return name; }
}
