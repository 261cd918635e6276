// Stand-in for Pixelmon 7's com.pixelmonmod.pixelmon.battles.attacks.AttackBase: not the real class; only what this project calls, and what the stand-in host needs.
package com.pixelmonmod.pixelmon.battles.attacks;

import com.pixelmonmod.pixelmon.enums.EnumType;
import com.pixelmonmod.pixelmon.enums.battle.AttackCategory;

import java.util.LinkedHashMap;
import java.util.Map;

import static com.pixelmonmod.pixelmon.enums.EnumType.*;
import static com.pixelmonmod.pixelmon.enums.battle.AttackCategory.*;

/** A move's fixed data. Power or accuracy 0 means none (shown as "--"). */
public class AttackBase {
    private static final Map<String, AttackBase> MOVES = new LinkedHashMap<String, AttackBase>();

    static {
        // Only these fourteen moves exist here, so getAttackBase gives null for every other real
        // move name.
        add("Tackle", Normal, Physical, 40, 100, 35);
        add("Growl", Normal, Status, 0, 100, 40);
        add("Absorb", Grass, Special, 20, 100, 25);
        add("Scratch", Normal, Physical, 40, 100, 35);
        add("Ember", Fire, Special, 40, 100, 25);
        add("Withdraw", Water, Status, 0, 0, 40);
        add("Bubble", Water, Special, 40, 100, 30);
        add("Thundershock", Electric, Special, 40, 100, 30);
        add("Agility", Psychic, Status, 0, 0, 30);
        add("Slam", Normal, Physical, 80, 75, 20);
        add("Supersonic", Normal, Status, 0, 55, 20);
        add("Bite", Dark, Physical, 60, 100, 25);
        add("Rest", Psychic, Status, 0, 0, 10);
        add("Yawn", Normal, Status, 0, 0, 10);
    }

    private static void add(String name, EnumType type, AttackCategory category, int power, int accuracy, int pp) {
        MOVES.put(name.toLowerCase(), new AttackBase(name, type, category, power, accuracy, pp));
    }

    /** Null when no move has that name (any case). */
    public static AttackBase getAttackBase(String name) {
        return name == null ? null : MOVES.get(name.toLowerCase());
    }

    private final String name;
    private final EnumType type;
    private final AttackCategory category;
    private final int basePower, accuracy, ppBase;

    private AttackBase(String name, EnumType type, AttackCategory category, int basePower, int accuracy, int ppBase) {
        this.name = name;
        this.type = type;
        this.category = category;
        this.basePower = basePower;
        this.accuracy = accuracy;
        this.ppBase = ppBase;
    }

    public String getAttackName() { return name; }

    /**
     * In this stub the localized name is just the stored name, unlike Pixelmon, which looks up the
     * move's translated name.
     */
    public String getLocalizedName() { return name; }

    public EnumType getAttackType() { return type; }

    public AttackCategory getAttackCategory() { return category; }

    public int getBasePower() { return basePower; }

    public int getAccuracy() { return accuracy; }

    public int getPPBase() { return ppBase; }
}
