// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.FontRenderer: not the real class; only what this
// project calls, and what the stand-in host needs. Every character is 6 px wide, a line 9 px high; each string
// drawn is recorded (position after GlStateManager's matrix, colour) instead of drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.GlStateManager;

public class FontRenderer {

    /** One string drawn: where it landed and in which colour (ARGB). */
    public static final class Drawn {
        public final double x;
        public final double y;
        public final int colour;
        public final String text;

        Drawn(double x, double y, int colour, String text) {
            this.x = x;
            this.y = y;
            this.colour = colour;
            this.text = text;
        }
    }

    /** Host API: every string drawn on this side since the host last cleared it. */
    public static final List<Drawn> DRAWN = new ArrayList<Drawn>();

    /** FONT_HEIGHT */
    public int field_78288_b = 9;

    /** getStringWidth: 6 px a character; a formatting code (section sign and its letter) takes no room. */
    public int func_78256_a(String text) {
        if (text == null)
            return 0;
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7' && i + 1 < text.length())
                i++;
            else
                width += 6;
        }
        return width;
    }

    /** getCharWidth */
    public int func_78263_a(char c) {
        return 6;
    }

    /** drawString(text, x, y, colour, dropShadow): returns the x after the text. */
    public int func_175065_a(String text, float x, float y, int colour, boolean dropShadow) {
        if (text == null)
            return 0;
        // Like Minecraft, a colour without alpha bits is drawn opaque.
        if ((colour & 0xFC000000) == 0)
            colour |= 0xFF000000;
        DRAWN.add(new Drawn(GlStateManager.transformX(x), GlStateManager.transformY(y), colour, text));
        return (int) x + func_78256_a(text) + (dropShadow ? 1 : 0);
    }

    /** drawStringWithShadow */
    public int func_175063_a(String text, float x, float y, int colour) {
        return func_175065_a(text, x, y, colour, true);
    }

    /** drawSplitString: word-wrapped to wrapWidth, one line every 9 px. */
    public void func_78279_b(String text, int x, int y, int wrapWidth, int colour) {
        if (text == null)
            return;
        for (String line : wrap(text, wrapWidth)) {
            func_175065_a(line, x, y, colour, false);
            y += field_78288_b;
        }
    }

    private List<String> wrap(String text, int wrapWidth) {
        List<String> lines = new ArrayList<String>();
        for (String paragraph : text.split("\n", -1)) {
            String line = "";
            for (String word : paragraph.split(" ", -1)) {
                String joined = line.isEmpty() ? word : line + " " + word;
                if (func_78256_a(joined) <= wrapWidth || line.isEmpty()) {
                    line = joined;
                } else {
                    lines.add(line);
                    line = word;
                }
                // A single word wider than the line is cut.
                while (func_78256_a(line) > wrapWidth && line.length() > 1) {
                    int fit = Math.max(1, wrapWidth / 6);
                    lines.add(line.substring(0, fit));
                    line = line.substring(fit);
                }
            }
            lines.add(line);
        }
        return lines;
    }
}
