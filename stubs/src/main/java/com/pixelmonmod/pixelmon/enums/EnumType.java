// Stand-in for Pixelmon 7's com.pixelmonmod.pixelmon.enums.EnumType: not the real class; only what this project calls, and what the stand-in host needs.
package com.pixelmonmod.pixelmon.enums;

/** Each type's icon sits in a 256 px cell of the 1792 x 768 type sheet (7 columns, 3 rows). */
public enum EnumType {
    Normal, Fire, Water, Electric, Grass, Ice, Fighting, Poison, Ground, Flying,
    Psychic, Bug, Rock, Ghost, Dragon, Dark, Steel, Mystery, Fairy;

    public final float textureX;
    public final float textureY;

    EnumType() {
        this.textureX = (ordinal() % 7) * 256F;
        this.textureY = (ordinal() / 7) * 256F;
    }
}
