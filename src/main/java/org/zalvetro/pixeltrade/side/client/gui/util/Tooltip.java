/*
 * Lays out and draws a small piece of tooltip content inside a given rectangle. Subclasses report
 * their content size. layout turns the target rectangle into the content's position and size,
 * using the insets and the two alignment factors, and draw then paints at that rectangle, so
 * layout must run first on the same rectangle. STRING is the text subclass, measured and drawn
 * with a FontRenderer.
 */
package org.zalvetro.pixeltrade.side.client.gui.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

import org.lwjgl.util.Rectangle;

public abstract class Tooltip {

    public static STRING string(String text) {
        return string(Minecraft.func_71410_x().field_71466_p, text);
    }

    public static STRING string(FontRenderer fontRenderer, String text) {
        return new STRING(fontRenderer, text);
    }

    /**
     * Outer size needed for the content: its width plus the left and right insets; computeHeight
     * does the same vertically.
     */
    protected static int computeWidth(Tooltip tooltip) {
        return tooltip.getWidth() + (tooltip.getInsets().getLeft() + tooltip.getInsets().getRight());
    }

    protected static int computeHeight(Tooltip tooltip) {
        return tooltip.getHeight() + (tooltip.getInsets().getTop() + tooltip.getInsets().getBottom());
    }

    /**
     * Alignment factors across the free space inside the insets: 0 puts content at the left or
     * top, 0.5 centres it, 1 puts it at the right or bottom. By default content is left-aligned
     * and centred vertically.
     */
    private float hAlign = 0f;
    private float vAlign = 0.5f;
    private final Insets insets = new Insets();

    public Insets getInsets() {
        return insets;
    }

    public float getHorizontalAlign() {
        return hAlign;
    }

    public void setHorizontalAlign(float hAlign) {
        this.hAlign = hAlign;
    }

    public float getVerticalAlign() {
        return vAlign;
    }

    public void setVerticalAlign(float vAlign) {
        this.vAlign = vAlign;
    }

    public abstract int getWidth();

    public abstract int getHeight();

    /**
     * Overwrites rect in place. With rect x 10 and width 100, insets 5 and 5, content width 40 and
     * hAlign 0.5, the new x is 10 + 5 + (int) (50 * 0.5) = 40. Content larger than the space gives
     * a negative offset, and the int cast truncates toward zero.
     */
    public void layout(Rectangle rect) {
        int w = getWidth();
        int h = getHeight();
        rect.setBounds(
                rect.getX() + insets.getLeft() + (int) ((rect.getWidth() - (insets.getLeft() + insets.getRight())
                        - getWidth()) * hAlign),
                rect.getY() + insets.getTop() + (int) ((rect.getHeight() - (insets.getTop() + insets.getBottom())
                        - getHeight()) * vAlign),
                w, h);
    }

    public abstract void draw(Rectangle rect);

    public static class STRING extends Tooltip {

        private final FontRenderer fontRenderer;
        private final String text;
        private int color = 0xffffffff;
        private boolean dropShadow = false;

        public STRING(FontRenderer fontRenderer, String text) {
            this.fontRenderer = fontRenderer;
            this.text = text;
        }

        public FontRenderer getFontRenderer() {
            return fontRenderer;
        }

        public String getText() {
            return text;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public boolean isDropShadow() {
            return dropShadow;
        }

        public void setDropShadow(boolean dropShadow) {
            this.dropShadow = dropShadow;
        }

        @Override
        public int getWidth() {
            return fontRenderer.func_78256_a(text);
        }

        /**
         * Reports one less than the renderer's field_78288_b, so layout centres on that height,
         * not the full field value.
         */
        @Override
        public int getHeight() {
            return fontRenderer.field_78288_b - 1;
        }

        /**
         * Uses only the rectangle's position, not its size, so text is not clipped to the
         * rectangle; color and dropShadow are applied as currently set.
         */
        @Override
        public void draw(Rectangle rect) {
            fontRenderer.func_175065_a(text, rect.getX(), rect.getY(), color, dropShadow);
        }

    }

}
