// Stand-in for Pixelmon 7's com.pixelmonmod.pixelmon.entities.pixelmon.stats.Moveset: not the real class; only what this project calls, and what the stand-in host needs.
package com.pixelmonmod.pixelmon.entities.pixelmon.stats;

import com.pixelmonmod.pixelmon.battles.attacks.Attack;

/** Up to four attacks, packed from index 0. */
public class Moveset {
    private final Attack[] attacks = new Attack[4];

    public Attack get(int index) {
        return index >= 0 && index < attacks.length ? attacks[index] : null;
    }

    public int size() {
        int n = 0;
        for (Attack a : attacks) if (a != null) n++;
        return n;
    }

    public boolean add(Attack attack) {
        for (int i = 0; i < attacks.length; i++) {
            if (attacks[i] == null) { attacks[i] = attack; return true; }
        }
        return false;
    }

    public void clear() {
        java.util.Arrays.fill(attacks, null);
    }
}
