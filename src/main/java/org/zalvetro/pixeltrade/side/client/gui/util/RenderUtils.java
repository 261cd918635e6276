/*
 * Static helpers for drawing text, flat, bordered, gradient and textured rectangles on screen.
 * Each draw* method takes the shared Tessellator's buffer, begins a GL_QUADS batch with a vertex
 * format, fills it through a matching buffer* helper, and then finishes the batch with
 * func_78381_a. The buffer* helpers only add vertices, so several shapes can share one batch:
 * drawBorder and the stretched rectangle both do this. Quads are written bottom-left,
 * bottom-right, top-right, top-left, with y growing downward.
 */
package org.zalvetro.pixeltrade.side.client.gui.util;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.Dimension;

public final class RenderUtils {

    /**
     * Shared, mutable depth for every vertex written by bufferRect, bufferTexturedRect and
     * drawTexturedModalRect; changing it affects all later draws until it is reset.
     * drawGradientRect does not read it and always uses depth 0.
     */
    public static float zLevel = 0.0f;

    private RenderUtils() {
    }

    public static void drawStringWithShadow(FontRenderer fontRendererIn, String text, int x, int y, int color) {
        drawString(fontRendererIn, text, x, y, color, true);
    }

    public static void drawString(FontRenderer fontRendererIn, String text, int x, int y, int color, boolean dropShadow) {
        fontRendererIn.func_175065_a(text, x, y, color, dropShadow);
    }

    /**
     * Centres on x by moving left by half the text width using integer division, so a 41-pixel
     * string at x = 100 starts at 80.
     */
    public static void drawCenteredStringWithShadow(FontRenderer fontRendererIn, String text, int x, int y, int color) {
        fontRendererIn.func_175063_a(text, x - fontRendererIn.func_78256_a(text) / 2, y, color);
    }

    public static void drawCenteredString(FontRenderer fontRendererIn, String text, int x, int y, int color, boolean dropShadow) {
        drawString(fontRendererIn, text, x - fontRendererIn.func_78256_a(text) / 2, y, color, dropShadow);
    }

    /**
     * Texture coordinates are pixel offsets times 1/256, so textureX 128 becomes U 0.5. The quad
     * takes the same width and height on screen as in the texture, so no scaling happens.
     */
    public static void drawTexturedModalRect(int x, int y, int textureX, int textureY, int width, int height) {
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferbuilder = tessellator.func_178180_c();
        bufferbuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        bufferbuilder.func_181662_b(x, y + height, zLevel)
                .func_187315_a(textureX * 0.00390625F, (textureY + height) * 0.00390625F)
                .func_181675_d();
        bufferbuilder.func_181662_b(x + width, y + height, zLevel)
                .func_187315_a((textureX + width) * 0.00390625F, (textureY + height) * 0.00390625F)
                .func_181675_d();
        bufferbuilder.func_181662_b(x + width, y, zLevel)
                .func_187315_a((textureX + width) * 0.00390625F, textureY * 0.00390625F)
                .func_181675_d();
        bufferbuilder.func_181662_b(x, y, zLevel)
                .func_187315_a(textureX * 0.00390625F, textureY * 0.00390625F)
                .func_181675_d();
        tessellator.func_78381_a();
    }

    /**
     * Linear interpolation: partial 0 gives min, partial 1 gives max, and min 10, max 20, partial
     * 0.25 gives 12.5; values outside 0..1 extrapolate.
     */
    public static float getInterpolated(float min, float max, float partial) {
        return (1 - partial) * min + partial * max;
    }

    /**
     * bufferRect writes only positions, so the buffer begins here with a format that is given no
     * colour or texture data per vertex.
     */
    public static void drawRect(float x, float y, float width, float height) {
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181705_e);
        bufferRect(buffer, x, y, width, height);
        tessellator.func_78381_a();
    }

    /**
     * Draws the four strips in one batch. The top and bottom strips span the full width, and the
     * left and right strips fill only the gap between them, so the corners are drawn once. For a
     * 10x10 box with top 2 and bottom 1, the side strips start at y + 2 and are 7 high.
     */
    public static void drawBorder(float x, float y, float width, float height, float top, float bottom, float left,
            float right) {
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181705_e);
        bufferRect(buffer, x, y, width, top);
        bufferRect(buffer, x, y + height - bottom, width, bottom);
        bufferRect(buffer, x, y + top, left, height - (top + bottom));
        bufferRect(buffer, x + width - right, y + top, right, height - (top + bottom));
        tessellator.func_78381_a();
    }

    /**
     * The two top vertices take startColor and the two bottom ones take endColor, so the colours
     * blend vertically only.
     */
    public static void drawGradientRect(int x, int y, int width, int height, Color startColor, Color endColor) {
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferbuilder = tessellator.func_178180_c();
        bufferbuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181706_f);
        bufferbuilder
                .func_181662_b(x + width, y, 0.0D)
                .func_181666_a(startColor.getRed(), startColor.getGreen(), startColor.getBlue(), startColor.getAlpha())
                .func_181675_d();
        bufferbuilder
                .func_181662_b(x, y, 0.0D)
                .func_181666_a(startColor.getRed(), startColor.getGreen(), startColor.getBlue(), startColor.getAlpha())
                .func_181675_d();
        bufferbuilder
                .func_181662_b(x, y + height, 0.0D)
                .func_181666_a(endColor.getRed(), endColor.getGreen(), endColor.getBlue(), endColor.getAlpha())
                .func_181675_d();
        bufferbuilder
                .func_181662_b(x + width, y + height, 0.0D)
                .func_181666_a(endColor.getRed(), endColor.getGreen(), endColor.getBlue(), endColor.getAlpha())
                .func_181675_d();
        tessellator.func_78381_a();
    }

    /**
     * Adds the four corner vertices without beginning or finishing the batch; the caller must have
     * begun a quad batch whose format holds positions only.
     */
    public static void bufferRect(BufferBuilder buffer, float x, float y, float width, float height) {
        buffer.func_181662_b(x, y + height, zLevel).func_181675_d();
        buffer.func_181662_b(x + width, y + height, zLevel).func_181675_d();
        buffer.func_181662_b(x + width, y, zLevel).func_181675_d();
        buffer.func_181662_b(x, y, zLevel).func_181675_d();
    }

    public static void drawTexturedRect(float x, float y, float width, float height, float minU, float minV, float maxU,
            float maxV) {
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        bufferTexturedRect(buffer, x, y, width, height, minU, minV, maxU, maxV);
        tessellator.func_78381_a();
    }

    /**
     * minU/minV map to the top-left corner and maxU/maxV to the bottom-right, so swapping min and
     * max flips the image on that axis.
     */
    public static void bufferTexturedRect(BufferBuilder buffer, float x, float y, float width, float height, float minU,
            float minV, float maxU, float maxV) {
        buffer.func_181662_b(x, y + height, zLevel).func_187315_a(minU, maxV).func_181675_d();
        buffer.func_181662_b(x + width, y + height, zLevel).func_187315_a(maxU, maxV).func_181675_d();
        buffer.func_181662_b(x + width, y, zLevel).func_187315_a(maxU, minV).func_181675_d();
        buffer.func_181662_b(x, y, zLevel).func_187315_a(minU, minV).func_181675_d();
    }

    public static void drawTexturedStretchedRect(float x, float y, float width, float height, Sprite sprite,
            Dimension dim, Insets insets) {
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        bufferTexturedStretchedRect(buffer, x, y, width, height, sprite, dim, insets);
        tessellator.func_78381_a();
    }

    /**
     * Nine-slice drawing. The four corners keep their inset size and sample the matching corner of
     * the sprite, with each inset taken as a fraction of dim, for example 4 / 32. The edges and
     * the centre then fill the remaining space. Inset fractions pass through
     * sprite.getInterpolatedU/V, so they apply within the sprite's own region of the texture. The
     * float casts keep those divisions fractional.
     */
    public static void bufferTexturedStretchedRect(BufferBuilder buffer, float x, float y, float width, float height,
            Sprite sprite, Dimension dim, Insets insets) {
        bufferTexturedRect(buffer, x, y, insets.getLeft(), insets.getTop(), sprite.getMinU(), sprite.getMinV(),
                sprite.getInterpolatedU((float) insets.getLeft() / dim.getWidth()),
                sprite.getInterpolatedV((float) insets.getTop() / dim.getHeight()));
        bufferTexturedRect(buffer, x + width - insets.getRight(), y, insets.getRight(), insets.getTop(),
                sprite.getInterpolatedU(1 - (float) insets.getRight() / dim.getWidth()), sprite.getMinV(),
                sprite.getMaxU(), sprite.getInterpolatedV((float) insets.getTop() / dim.getHeight()));
        bufferTexturedRect(buffer, x, y + height - insets.getBottom(), insets.getLeft(), insets.getBottom(),
                sprite.getMinU(), sprite.getInterpolatedV(1 - (float) insets.getBottom() / dim.getHeight()),
                sprite.getInterpolatedU((float) insets.getLeft() / dim.getWidth()), sprite.getMaxV());
        bufferTexturedRect(buffer, x + width - insets.getRight(), y + height - insets.getBottom(), insets.getRight(),
                insets.getBottom(), sprite.getInterpolatedU(1 - (float) insets.getRight() / dim.getWidth()),
                sprite.getInterpolatedV(1 - (float) insets.getBottom() / dim.getHeight()), sprite.getMaxU(),
                sprite.getMaxV());
        // Size of the middle band on screen; if the target is no larger than the two insets, w or
        // h is zero or negative and the matching pieces are skipped while the corners are still
        // drawn at full inset size.
        float w = (width - (insets.getLeft() + insets.getRight()));
        float h = (height - (insets.getTop() + insets.getBottom()));
        if (w > 0) {
            // The sampled middle is capped at the texture's own middle. With dim width 32 and
            // insets 4 and 4, a middle of w = 10 gives u = (4 + 10) / 32 = 0.4375, which crops
            // pixels one to one. A middle of w = 100 gives u = 28 / 32, which stretches the whole
            // middle band.
            float u = (insets.getLeft()
                    + Math.min(dim.getWidth() - (insets.getLeft() + insets.getRight()), w)) / dim.getWidth();
            bufferTexturedRect(buffer, x + insets.getLeft(), y, w, insets.getTop(),
                    sprite.getInterpolatedU((float) insets.getLeft() / dim.getWidth()), sprite.getMinV(),
                    sprite.getInterpolatedU(u), sprite.getInterpolatedV((float) insets.getTop() / dim.getHeight()));
            bufferTexturedRect(buffer, x + insets.getLeft(), y + height - insets.getBottom(), w, insets.getBottom(),
                    sprite.getInterpolatedU((float) insets.getLeft() / dim.getWidth()),
                    sprite.getInterpolatedV(1 - (float) insets.getBottom() / dim.getHeight()),
                    sprite.getInterpolatedU(u), sprite.getMaxV());
        }
        // The left and right edges use the same cap as above, but on the vertical axis, limiting
        // the sampled V range to the texture's middle rows.
        if (h > 0) {
            float v = (insets.getTop()
                    + Math.min(dim.getHeight() - (insets.getTop() + insets.getBottom()), h)) / dim.getHeight();
            bufferTexturedRect(buffer, x, y + insets.getTop(), insets.getLeft(), h, sprite.getMinU(),
                    sprite.getInterpolatedV((float) insets.getTop() / dim.getHeight()),
                    sprite.getInterpolatedU((float) insets.getLeft() / dim.getWidth()), sprite.getInterpolatedV(v));
            bufferTexturedRect(buffer, x + width - insets.getRight(), y + insets.getTop(), insets.getRight(), h,
                    sprite.getInterpolatedU(1 - (float) insets.getRight() / dim.getWidth()),
                    sprite.getInterpolatedV((float) insets.getTop() / dim.getHeight()), sprite.getMaxU(),
                    sprite.getInterpolatedV(v));
        }
        // The centre is drawn only when both bands are positive, and it samples the same capped U
        // and V ranges as the edges, so it lines up with them.
        if (w > 0 && h > 0) {
            float u = (insets.getLeft()
                    + Math.min(dim.getWidth() - (insets.getLeft() + insets.getRight()), w)) / dim.getWidth();
            float v = (insets.getTop()
                    + Math.min(dim.getHeight() - (insets.getTop() + insets.getBottom()), h)) / dim.getHeight();
            bufferTexturedRect(buffer, x + insets.getLeft(), y + insets.getTop(), w, h,
                    sprite.getInterpolatedU((float) insets.getLeft() / dim.getWidth()),
                    sprite.getInterpolatedV((float) insets.getTop() / dim.getHeight()), sprite.getInterpolatedU(u),
                    sprite.getInterpolatedV(v));
        }
    }

}
