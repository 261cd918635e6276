// Stand-in for Pixelmon 7's com.pixelmonmod.pixelmon.enums.EnumNature: not the real class; only what this project calls, and what the stand-in host needs.
package com.pixelmonmod.pixelmon.enums;

import com.pixelmonmod.pixelmon.entities.pixelmon.stats.StatsType;

import static com.pixelmonmod.pixelmon.entities.pixelmon.stats.StatsType.*;

/** The 25 natures; neutral ones raise and lower StatsType.None. */
public enum EnumNature {
    Hardy(None, None), Lonely(Attack, Defence), Brave(Attack, Speed), Adamant(Attack, SpecialAttack), Naughty(Attack, SpecialDefence),
    Bold(Defence, Attack), Docile(None, None), Relaxed(Defence, Speed), Impish(Defence, SpecialAttack), Lax(Defence, SpecialDefence),
    Timid(Speed, Attack), Hasty(Speed, Defence), Serious(None, None), Jolly(Speed, SpecialAttack), Naive(Speed, SpecialDefence),
    Modest(SpecialAttack, Attack), Mild(SpecialAttack, Defence), Quiet(SpecialAttack, Speed), Bashful(None, None), Rash(SpecialAttack, SpecialDefence),
    Calm(SpecialDefence, Attack), Gentle(SpecialDefence, Defence), Sassy(SpecialDefence, Speed), Careful(SpecialDefence, SpecialAttack), Quirky(None, None);

    public final StatsType increasedStat;
    public final StatsType decreasedStat;

    EnumNature(StatsType increasedStat, StatsType decreasedStat) {
        this.increasedStat = increasedStat;
        this.decreasedStat = decreasedStat;
    }

    public String getLocalizedName() { return name(); }
}
