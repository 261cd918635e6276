// Stand-in for Pixelmon 7's com.pixelmonmod.pixelmon.api.pokemon.Pokemon: not the real class; only what this project calls, and what the stand-in host needs.
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.battles.attacks.Attack;
import com.pixelmonmod.pixelmon.battles.attacks.AttackBase;
import com.pixelmonmod.pixelmon.battles.status.StatusPersist;
import com.pixelmonmod.pixelmon.battles.status.StatusType;
import com.pixelmonmod.pixelmon.comm.EnumUpdateType;
import com.pixelmonmod.pixelmon.config.PixelmonServerConfig;
import com.pixelmonmod.pixelmon.entities.pixelmon.abilities.AbilityBase;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.BaseStats;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.EVStore;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.IVStore;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Moveset;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Pokerus;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.StatsType;
import com.pixelmonmod.pixelmon.enums.EnumGrowth;
import com.pixelmonmod.pixelmon.enums.EnumNature;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.enums.items.EnumPokeballs;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * One Pokémon. Stats follow from species, level, IVs, EVs and nature; the defaults of a new one
 * (Pixelmon.pokemonFactory.create(species)) depend only on its species, so runs are repeatable.
 * Never an egg, never Pokérus, never a held item.
 */
public class Pokemon {
    private UUID uuid;
    private EnumSpecies species = EnumSpecies.values()[0];
    private int level = 1;
    private Gender gender = Gender.None;
    private String nickname;
    private boolean shiny;
    private EnumPokeballs caughtBall = EnumPokeballs.PokeBall;
    private int health = -1; // -1: full, worked out on demand
    private EnumNature nature = EnumNature.Hardy;
    private EnumGrowth growth = EnumGrowth.Ordinary;
    private int friendship = 70;
    private int experience;
    private String ability = "";
    private String originalTrainer;
    private StatusPersist status = StatusPersist.NONE;
    private final IVStore ivs = new IVStore();
    private final EVStore evs = new EVStore();
    private final Moveset moveset = new Moveset();

    Pokemon(UUID uuid) {
        this.uuid = uuid;
    }

    /** Species defaults: level 5, gender by ratio, nature and IVs from the dex number, its moves. */
    void initialize(EnumSpecies species) {
        this.species = species;
        this.level = 5;
        BaseStats base = species.getBaseStats();
        // Any positive male share gives Male and only exactly 0 gives Female, with no roll, so a
        // mostly female species always comes out male here. Pixelmon instead picks the gender at
        // random by the ratio.
        this.gender = base.malePercent < 0 ? Gender.None : base.malePercent == 0 ? Gender.Female : Gender.Male;
        int dex = species.getNationalPokedexInteger();
        this.nature = EnumNature.values()[dex % EnumNature.values().length];
        int[] iv = new int[6];
        // IVs and nature are fixed by the dex number here, unlike Pixelmon, which rolls them at
        // random. For dex 25, (175 + 11i) % 32 gives 15, 26, 5, 16, 27, 6.
        for (int i = 0; i < 6; i++) iv[i] = (dex * 7 + i * 11) % 32;
        this.ivs.fillFromArray(iv);
        this.ability = base.ability;
        for (String move : base.moves) moveset.add(new Attack(move));
    }

    public UUID getUUID() { return uuid; }

    public EnumSpecies getSpecies() { return species; }

    public BaseStats getBaseStats() { return species.getBaseStats(); }

    public int getLevel() { return level; }

    /** Clamped to 1..PixelmonServerConfig.maxLevel; heals fully and clears the experience. */
    public void setLevel(int level) {
        this.level = Math.max(1, Math.min(PixelmonServerConfig.maxLevel, level));
        this.experience = 0;
        this.health = -1;
    }

    public Gender getGender() { return gender; }

    public void setGender(Gender gender) { this.gender = gender == null ? Gender.None : gender; }

    /** Null unless set. */
    public String getNickname() { return nickname; }

    public String getDisplayName() { return nickname != null ? nickname : species.getLocalizedName(); }

    public boolean isShiny() { return shiny; }

    /**
     * Always the empty stack in this stub, unlike Pixelmon, where a Pokémon can hold an item and
     * this returns it.
     */
    public ItemStack getHeldItem() { return ItemStack.field_190927_a; }

    public EnumPokeballs getCaughtBall() { return caughtBall; }

    public int getHealth() { return health < 0 ? getStat(StatsType.HP) : health; }

    /** HP: (2B + I + E/4) * L / 100 + L + 10; others: (2B + I + E/4) * L / 100 + 5, times 1.1 or 0.9 by nature. */
    public int getStat(StatsType type) {
        int base = species.getBaseStats().get(type);
        if (base == 0) return 0;
        int core = (2 * base + ivs.get(type) + evs.get(type) / 4) * level / 100;
        if (type == StatsType.HP) return core + level + 10;
        int stat = core + 5;
        if (nature.increasedStat == type) stat = stat * 110 / 100;
        else if (nature.decreasedStat == type) stat = stat * 90 / 100;
        return stat;
    }

    public EnumNature getNature() { return nature; }

    public EnumGrowth getGrowth() { return growth; }

    public int getFriendship() { return friendship; }

    public IVStore getIVs() { return ivs; }

    public EVStore getEVs() { return evs; }

    public Moveset getMoveset() { return moveset; }

    /** Experience gained within the current level. */
    public int getExperience() { return experience; }

    /** (L + 1)^3 - L^3; 0 at the maximum level. */
    public int getExperienceToLevelUp() {
        return level >= PixelmonServerConfig.maxLevel ? 0 : (level + 1) * (level + 1) * (level + 1) - level * level * level;
    }

    public float getExperienceFraction() {
        int total = getExperienceToLevelUp();
        return total <= 0 ? 0F : Math.min(1F, experience / (float) total);
    }

    public StatusPersist getStatus() { return status; }

    /** Always null here. */
    public Pokerus getPokerus() { return null; }

    public String getAbilityName() { return ability; }

    public AbilityBase getAbility() { return new AbilityBase(ability); }

    /** Null unless set. */
    public String getOriginalTrainer() { return originalTrainer; }

    /**
     * Fixed to false here, while Pixelmon returns true for a Pokémon that is an egg.
     */
    public boolean isEgg() { return false; }

    /** A lang key. */
    public String getEggDescription() { return "gui.screenpokechecker.egg.description"; }

    // NBT

    /** Writes everything (UUID included) into the compound and returns it. */
    public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
        nbt.func_74772_a("UUIDMost", uuid.getMostSignificantBits());
        nbt.func_74772_a("UUIDLeast", uuid.getLeastSignificantBits());
        nbt.func_74778_a("Species", species.name());
        nbt.func_74768_a("Level", level);
        nbt.func_74774_a("Gender", (byte) gender.ordinal());
        if (nickname != null) nbt.func_74778_a("Nickname", nickname);
        nbt.func_74757_a("IsShiny", shiny);
        nbt.func_74774_a("CaughtBall", (byte) caughtBall.ordinal());
        nbt.func_74768_a("Health", health);
        nbt.func_74774_a("Nature", (byte) nature.ordinal());
        nbt.func_74774_a("Growth", (byte) growth.ordinal());
        nbt.func_74768_a("Friendship", friendship);
        nbt.func_74768_a("EXP", experience);
        nbt.func_74778_a("Ability", ability);
        if (originalTrainer != null) nbt.func_74778_a("OriginalTrainer", originalTrainer);
        nbt.func_74774_a("Status", (byte) status.type.ordinal());
        nbt.func_74783_a("IVs", ivs.getArray());
        nbt.func_74783_a("EVs", evs.getArray());
        NBTTagCompound moves = new NBTTagCompound();
        moves.func_74768_a("Count", moveset.size());
        for (int i = 0; i < moveset.size(); i++) {
            moves.func_74778_a("Move" + i, moveset.get(i).getActualMove().getAttackName());
            moves.func_74768_a("PP" + i, moveset.get(i).pp);
        }
        nbt.func_74782_a("Moves", moves);
        return nbt;
    }

    /** Reads what writeToNBT wrote; keeps the current UUID if none was saved. */
    public Pokemon readFromNBT(NBTTagCompound nbt) {
        if (nbt.func_74764_b("UUIDMost")) uuid = new UUID(nbt.func_74763_f("UUIDMost"), nbt.func_74763_f("UUIDLeast"));
        EnumSpecies s = EnumSpecies.getFromNameAnyCase(nbt.func_74779_i("Species"));
        if (s != null) species = s;
        level = nbt.func_74764_b("Level") ? nbt.func_74762_e("Level") : level;
        gender = byIndex(Gender.values(), nbt.func_74771_c("Gender"), gender);
        nickname = nbt.func_74764_b("Nickname") ? nbt.func_74779_i("Nickname") : null;
        shiny = nbt.func_74767_n("IsShiny");
        caughtBall = byIndex(EnumPokeballs.values(), nbt.func_74771_c("CaughtBall"), caughtBall);
        health = nbt.func_74764_b("Health") ? nbt.func_74762_e("Health") : -1;
        nature = byIndex(EnumNature.values(), nbt.func_74771_c("Nature"), nature);
        growth = byIndex(EnumGrowth.values(), nbt.func_74771_c("Growth"), growth);
        friendship = nbt.func_74762_e("Friendship");
        experience = nbt.func_74762_e("EXP");
        ability = nbt.func_74779_i("Ability");
        originalTrainer = nbt.func_74764_b("OriginalTrainer") ? nbt.func_74779_i("OriginalTrainer") : null;
        status = StatusPersist.of(byIndex(StatusType.values(), nbt.func_74771_c("Status"), StatusType.None));
        ivs.fillFromArray(nbt.func_74759_k("IVs"));
        evs.fillFromArray(nbt.func_74759_k("EVs"));
        NBTTagCompound moves = nbt.func_74775_l("Moves");
        moveset.clear();
        for (int i = 0; i < moves.func_74762_e("Count"); i++) {
            AttackBase base = AttackBase.getAttackBase(moves.func_74779_i("Move" + i));
            if (base == null) continue;
            Attack attack = new Attack(base);
            attack.pp = moves.func_74762_e("PP" + i);
            moveset.add(attack);
        }
        return this;
    }

    // ByteBuf

    /** Writes the data of each type, in the order given. */
    public void writeToByteBuffer(ByteBuf buf, EnumUpdateType... types) {
        for (EnumUpdateType type : types) {
            switch (type) {
                case Name: buf.writeShort(species.ordinal()); break;
                case Level: buf.writeShort(level); break;
                case HP: buf.writeInt(health); break;
                case Nickname: writeOptional(buf, nickname); break;
                case Gender: buf.writeByte(gender.ordinal()); break;
                case Shiny: buf.writeBoolean(shiny); break;
                case HeldItem: buf.writeBoolean(false); break; // never holds an item
                case Ball: buf.writeByte(caughtBall.ordinal()); break;
                case Nature: buf.writeByte(nature.ordinal()); break;
                case Growth: buf.writeByte(growth.ordinal()); break;
                case Friendship: buf.writeShort(friendship); break;
                case Experience: buf.writeInt(experience); break;
                case Moveset:
                    buf.writeByte(moveset.size());
                    for (int i = 0; i < moveset.size(); i++) {
                        writeString(buf, moveset.get(i).getActualMove().getAttackName());
                        buf.writeShort(moveset.get(i).pp);
                    }
                    break;
                case Ability: writeString(buf, ability); break;
                case Status: buf.writeByte(status.type.ordinal()); break;
                case Egg: buf.writeBoolean(false); break;
                case OriginalTrainer: writeOptional(buf, originalTrainer); break;
                case EVs: for (int v : evs.getArray()) buf.writeShort(v); break;
                case IVs: for (int v : ivs.getArray()) buf.writeShort(v); break;
            }
        }
    }

    /** Reads what writeToByteBuffer wrote with the same types in the same order. */
    public void readFromByteBuffer(ByteBuf buf, EnumUpdateType... types) {
        for (EnumUpdateType type : types) {
            switch (type) {
                case Name: species = byIndex(EnumSpecies.values(), buf.readShort(), species); break;
                case Level: level = buf.readShort(); break;
                case HP: health = buf.readInt(); break;
                case Nickname: nickname = readOptional(buf); break;
                case Gender: gender = byIndex(Gender.values(), buf.readByte(), gender); break;
                case Shiny: shiny = buf.readBoolean(); break;
                case HeldItem: buf.readBoolean(); break;
                case Ball: caughtBall = byIndex(EnumPokeballs.values(), buf.readByte(), caughtBall); break;
                case Nature: nature = byIndex(EnumNature.values(), buf.readByte(), nature); break;
                case Growth: growth = byIndex(EnumGrowth.values(), buf.readByte(), growth); break;
                case Friendship: friendship = buf.readShort(); break;
                case Experience: experience = buf.readInt(); break;
                case Moveset:
                    moveset.clear();
                    for (int i = 0, n = buf.readByte(); i < n; i++) {
                        AttackBase base = AttackBase.getAttackBase(readString(buf));
                        int pp = buf.readShort();
                        if (base == null) continue;
                        Attack attack = new Attack(base);
                        attack.pp = pp;
                        moveset.add(attack);
                    }
                    break;
                case Ability: ability = readString(buf); break;
                case Status: status = StatusPersist.of(byIndex(StatusType.values(), buf.readByte(), StatusType.None)); break;
                case Egg: buf.readBoolean(); break;
                case OriginalTrainer: originalTrainer = readOptional(buf); break;
                case EVs: evs.fillFromArray(readShorts(buf)); break;
                case IVs: ivs.fillFromArray(readShorts(buf)); break;
            }
        }
    }

    private static <E> E byIndex(E[] values, int index, E fallback) {
        return index >= 0 && index < values.length ? values[index] : fallback;
    }

    private static int[] readShorts(ByteBuf buf) {
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) values[i] = buf.readShort();
        return values;
    }

    private static void writeString(ByteBuf buf, String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        buf.writeShort(bytes.length);
        buf.writeBytes(bytes);
    }

    private static String readString(ByteBuf buf) {
        byte[] bytes = new byte[buf.readUnsignedShort()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static void writeOptional(ByteBuf buf, String s) {
        buf.writeBoolean(s != null);
        if (s != null) writeString(buf, s);
    }

    private static String readOptional(ByteBuf buf) {
        return buf.readBoolean() ? readString(buf) : null;
    }
}
