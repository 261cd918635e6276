package org.zalvetro.pixeltrade.side.client.gui.util;

/**
 * A part of a texture in UV coordinates, 0 to 1 across the whole texture.
 */
public class Sprite {

    public static Sprite full() {
        return new Sprite(0F, 0F, 1F, 1F);
    }

    /**
     * The pixel rectangle (x, y, width, height) of a textureWidth x textureHeight texture. For
     * example, (256, 72, 0, 18, 232, 18) gives v from 0.25 to 0.5.
     */
    public static Sprite region(int textureWidth, int textureHeight, int x, int y, int width, int height) {
        return new Sprite((float) x / textureWidth, (float) y / textureHeight, (float) (x + width) / textureWidth,
                (float) (y + height) / textureHeight);
    }

    private final float minU, minV, maxU, maxV;

    private Sprite(float minU, float minV, float maxU, float maxV) {
        this.minU = minU;
        this.minV = minV;
        this.maxU = maxU;
        this.maxV = maxV;
    }

    public float getMinU() {
        return minU;
    }

    public float getMinV() {
        return minV;
    }

    public float getMaxU() {
        return maxU;
    }

    public float getMaxV() {
        return maxV;
    }

    /**
     * fraction 0 gives minU and 1 gives maxU.
     */
    public float getInterpolatedU(float fraction) {
        return RenderUtils.getInterpolated(minU, maxU, fraction);
    }

    public float getInterpolatedV(float fraction) {
        return RenderUtils.getInterpolated(minV, maxV, fraction);
    }

}
