/*
 * Wraps an immutable ARGB integer, splits it into four channels scaled to floats, and binds them
 * as the current GL colour.
 */
package org.zalvetro.pixeltrade.side.client.gui.util;

import net.minecraft.client.renderer.GlStateManager;

/**
 * An ARGB colour. The float channels run from 0 to 1, the form GlStateManager and BufferBuilder take.
 */
public class Color {

    public static final Color WHITE = getColor(0xFFFFFFFF);
    public static final Color DARK_GRAY = getColor(0xFF555555);

    public static Color getColor(int argb) {
        return new Color(argb);
    }

    private final int argb;

    private Color(int argb) {
        this.argb = argb;
    }

    public int getARGB() {
        return argb;
    }

    public float getAlpha() {
        // Shifting and masking with 0xFF isolates one byte; for DARK_GRAY alpha is 255/255 = 1.0
        // and red is 0x55 = 85, so 85/255 ≈ 0.333.
        return (argb >>> 24 & 0xFF) / 255F;
    }

    public float getRed() {
        return (argb >> 16 & 0xFF) / 255F;
    }

    public float getGreen() {
        return (argb >> 8 & 0xFF) / 255F;
    }

    public float getBlue() {
        return (argb & 0xFF) / 255F;
    }

    public void bind() {
        // Sets all four channels at once, taken from the stored value.
        GlStateManager.func_179131_c(getRed(), getGreen(), getBlue(), getAlpha());
    }

}
