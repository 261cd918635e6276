// Stand-in for Pixelmon 7's com.pixelmonmod.pixelmon.battles.attacks.Attack: not the real class; only what this project calls, and what the stand-in host needs.
package com.pixelmonmod.pixelmon.battles.attacks;

/** A move a Pokémon knows, with its remaining PP. */
public class Attack {
    private final AttackBase base;
    public int pp;

    public Attack(AttackBase base) {
        this.base = base;
        this.pp = base.getPPBase();
    }

    /** Throws IllegalArgumentException for an unknown move. */
    public Attack(String name) {
        this(known(name));
    }

    private static AttackBase known(String name) {
        AttackBase base = AttackBase.getAttackBase(name);
        if (base == null) throw new IllegalArgumentException("Unknown move: " + name);
        return base;
    }

    public AttackBase getActualMove() { return base; }

    public int getMaxPP() { return base.getPPBase(); }
}
