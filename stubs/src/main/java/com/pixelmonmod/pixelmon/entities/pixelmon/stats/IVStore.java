// Stand-in for Pixelmon 7's com.pixelmonmod.pixelmon.entities.pixelmon.stats.IVStore: not the real class; only what this project calls, and what the stand-in host needs.
package com.pixelmonmod.pixelmon.entities.pixelmon.stats;

public class IVStore {
    public int hp, attack, defence, speed, specialAttack, specialDefence;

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

    /** hp, attack, defence, specialAttack, specialDefence, speed. */
    public int[] getArray() {
        return new int[] { hp, attack, defence, specialAttack, specialDefence, speed };
    }

    public void fillFromArray(int[] values) {
        if (values.length < 6) return;
        hp = values[0]; attack = values[1]; defence = values[2];
        specialAttack = values[3]; specialDefence = values[4]; speed = values[5];
    }
}
