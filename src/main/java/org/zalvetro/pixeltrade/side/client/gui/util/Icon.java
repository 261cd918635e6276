/*
 * Builds drawable icons that bind a texture and draw a sprite into any screen rectangle. Each draw
 * first passes 1f for all four components to GlStateManager.func_179131_c, then binds the texture,
 * then emits the quad, so the sprite is sampled from the right texture. of draws the sprite scaled
 * as one quad. ofStretched draws it nine-sliced through RenderUtils.
 */
package org.zalvetro.pixeltrade.side.client.gui.util;

import net.minecraft.client.renderer.GlStateManager;

import org.lwjgl.util.Dimension;

public abstract class Icon {

    /**
     * The size and insets are in texture pixels and set which border stays unscaled, while the x,
     * y, width and height given to draw set the target area.
     */
    public static Icon ofStretched(final Texture texture, final Sprite sprite, final Dimension size, final Insets insets) {
        return new Icon() {
            @Override
            public void draw(int x, int y, int width, int height) {
                GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
                texture.bind();
                RenderUtils.drawTexturedStretchedRect(x, y, width, height, sprite, size, insets);
            }
        };
    }

    public static Icon of(final Texture texture) {
        return of(texture, Sprite.full());
    }

    public static Icon of(final Texture texture, final Sprite sprite) {
        return new Icon() {
            @Override
            public void draw(int x, int y, int width, int height) {
                GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
                texture.bind();
                RenderUtils.drawTexturedRect(x, y, width, height, sprite.getMinU(), sprite.getMinV(), sprite.getMaxU(),
                        sprite.getMaxV());
            }
        };
    }

    public abstract void draw(int x, int y, int width, int height);

}
