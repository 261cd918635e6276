// Stand-in for Pixelmon 7's com.pixelmonmod.pixelmon.entities.pixelmon.stats.BaseStats: not the real class; only what this project calls, and what the stand-in host needs.
package com.pixelmonmod.pixelmon.entities.pixelmon.stats;

import com.pixelmonmod.pixelmon.enums.EnumType;

/** A species' types, base stats, gender ratio (-1 genderless), ability and starting moves. */
public class BaseStats {
    private final EnumType type1, type2;
    public final int hp, attack, defence, specialAttack, specialDefence, speed;
    public final float malePercent;
    public final String ability;
    public final String[] moves;

    public BaseStats(EnumType type1, EnumType type2, int[] stats, float malePercent, String ability, String... moves) {
        this.type1 = type1;
        this.type2 = type2;
        this.hp = stats[0]; this.attack = stats[1]; this.defence = stats[2];
        this.specialAttack = stats[3]; this.specialDefence = stats[4]; this.speed = stats[5];
        this.malePercent = malePercent;
        this.ability = ability;
        this.moves = moves;
    }

    public EnumType getType1() { return type1; }

    /** Null for a single-typed species. */
    public EnumType getType2() { return type2; }

    public int get(StatsType type) {
        switch (type) {
            case HP: return hp;
            case Attack: return attack;
            case Defence: return defence;
            case SpecialAttack: return specialAttack;
            case SpecialDefence: return specialDefence;
            case Speed: return speed;
            default: return 0;
        }
    }
}
