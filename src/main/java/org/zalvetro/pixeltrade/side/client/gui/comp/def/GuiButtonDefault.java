/*
 * A button whose background for each state is cut from one vertical strip of equal-height sprites
 * in a single texture, with the title drawn centred on top. The constructors chain down to the
 * last one, which sets the text colours and maps each given state, in order, to one sprite row.
 */
package org.zalvetro.pixeltrade.side.client.gui.comp.def;

import org.lwjgl.util.Dimension;
import org.zalvetro.pixeltrade.side.client.gui.comp.GuiButton;
import org.zalvetro.pixeltrade.side.client.gui.util.Color;
import org.zalvetro.pixeltrade.side.client.gui.util.Icon;
import org.zalvetro.pixeltrade.side.client.gui.util.Insets;
import org.zalvetro.pixeltrade.side.client.gui.util.RenderUtils;
import org.zalvetro.pixeltrade.side.client.gui.util.Sprite;
import org.zalvetro.pixeltrade.side.client.gui.util.Texture;

public class GuiButtonDefault extends GuiButton {

    public GuiButtonDefault(String title) {
        // The default strip is 128x120 with 128x24 sprites, so it holds 120 / 24 = 5 rows, each
        // stretched with 6-pixel insets.
        this(title, Texture.of("pixeltrade", "textures/gui/components/button.default.png"), new Dimension(128, 120),
                new Dimension(128, 24), new Insets(6), State.values());
    }

    public GuiButtonDefault(String title, Texture texture, Dimension textureDim, Dimension spriteDim) {
        this(title, texture, textureDim, spriteDim, State.values());
    }

    public GuiButtonDefault(String title, Texture texture, Dimension textureDim, Dimension spriteDim, State... states) {
        this(title, texture, textureDim, spriteDim, new Insets(0), states);
    }

    public GuiButtonDefault(String title, Texture texture, Dimension textureDim, Dimension spriteDim,
                            Insets spriteInsets, State... states) {
        super(title);
        StateMap<Color> colors = getTextColors();
        colors.put(State.UNSELECTED_DEFAULT, Color.WHITE);
        colors.put(State.SELECTED_DEFAULT, Color.WHITE);
        colors.put(State.DISABLED, Color.DARK_GRAY);
        // The order of the states argument decides the mapping: states[i] takes the row at y =
        // spriteHeight * i, always from x = 0. With the default 24-pixel sprites, the third state
        // reads from y = 48.
        for (int i = 0; i < states.length; i++) {
            getFormIcons().put(states[i], Icon.ofStretched(texture, Sprite.region(
                    textureDim.getWidth(), textureDim.getHeight(),
                    0, spriteDim.getHeight() * i, spriteDim.getWidth(), spriteDim.getHeight()),
                    spriteDim, spriteInsets));
        }
    }

    @Override
    protected void drawText(String text, Color color, int mouseX, int mouseY, float partialTicks) {
        // Horizontal centre is half the width. Vertical position is (height - (field_78288_b - 2))
        // / 2, so a height of 24 and a value of 9 give 8.
        RenderUtils.drawCenteredString(getFontRenderer(), text, getRect().getWidth() / 2,
                (getRect().getHeight() - (getFontRenderer().field_78288_b - 2)) / 2, color.getARGB(), false);
    }

}
