/*
 * Builds tooltip objects for a Pokémon and draws a list of them stacked in one shaded box.
 * collectTooltips appends one composite tooltip: a name line with an optional gender mark, an
 * optional level and HP line, and an optional held-item picture beside them. Each composite
 * tooltip sizes itself from its parts through computeWidth and computeHeight, then lays those
 * parts out inside the rectangle it is given. drawTooltips sizes all the tooltips first, then
 * draws them top to bottom.
 */
package org.zalvetro.pixeltrade.side.client.gui.comp.poke;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.client.gui.GuiResources;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.StatsType;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;

import org.lwjgl.util.Rectangle;
import org.zalvetro.pixeltrade.side.client.gui.util.RenderUtils;
import org.zalvetro.pixeltrade.side.client.gui.util.Tooltip;

/**
 * Utility class that builds and draws pokemon tooltips.
 */
public class PokemonTooltips {

    /**
     * A null or empty list draws nothing. The first pass finds the box: its width is the widest
     * tooltip including insets, and its height is the sum of all heights.
     */
    public static void drawTooltips(int x, int y, List<Tooltip> tooltips) {
        if (tooltips != null && !tooltips.isEmpty()) {
            Rectangle rect = new Rectangle();
            Rectangle r = new Rectangle();
            for (Tooltip tip : tooltips) {
                int w = tip.getWidth() + tip.getInsets().getLeft() + tip.getInsets().getRight();
                int h = tip.getHeight() + tip.getInsets().getTop() + tip.getInsets().getBottom();
                rect.setSize(Math.max(w, rect.getWidth()), rect.getHeight() + h);
            }
            // The box's right edge sits 4 pixels left of x and its top 4 pixels below y. With a
            // box 60 wide and x = 200, the left edge is 136.
            rect.setLocation(x - (rect.getWidth() + 4), y + 4);

            GlStateManager.func_179094_E();
            // The depth shift of 200 lifts the tooltip above earlier drawing. The shaded
            // background extends 2 pixels beyond the box on every side.
            GlStateManager.func_179109_b(0, 0, 200);
            GlStateManager.func_179090_x();
            GlStateManager.func_179131_c(0.333f, 0.333f, 0.333f, 0.67f);
            RenderUtils.drawRect(rect.getX() - 2, rect.getY() - 2, rect.getWidth() + 4, rect.getHeight() + 4);
            GlStateManager.func_179098_w();
            for (Tooltip tip : tooltips) {
                // Each tooltip gets a full-width band as tall as itself. A fresh copy of that band
                // is passed in, so layout cannot alter the running rectangle, which then moves
                // down by the band height.
                rect.setHeight(tip.getHeight() + tip.getInsets().getTop() + tip.getInsets().getBottom());
                r.setBounds(rect);
                tip.layout(r);
                tip.draw(r);
                rect.setY(rect.getY() + rect.getHeight());
            }
            GlStateManager.func_179098_w();
            GlStateManager.func_179121_F();
        }
    }

    /**
     * Includes gender, held item and description.
     */
    public static List<Tooltip> collectTooltips(List<Tooltip> tips, Pokemon pokemon) {
        return collectTooltips(tips, pokemon, true, true, true);
    }

    public static List<Tooltip> collectTooltips(List<Tooltip> tips, Pokemon pokemon, boolean includeGender,
                                                boolean includeHeldItem, boolean includeDesc) {
        // With a null list a new one is made; otherwise the tooltip is appended to the given list,
        // which is then returned. The Pokémon itself must not be null, because it is dereferenced
        // unconditionally.
        if (tips == null) {
            tips = new ArrayList<>();
        }
        Tooltip poke = getCommonTooltip(pokemon, includeGender, includeDesc);
        // The held-item variant adds 18 to the width and makes the height at least 18. For a 80x20
        // base, that gives 98x20, with the item drawn at x + 82.
        if (includeHeldItem && !pokemon.isEgg()) {
            if (!pokemon.getHeldItem().func_190926_b()) {
                tips.add(new Tooltip() {
                    @Override
                    public int getWidth() {
                        return computeWidth(poke) + 18;
                    }

                    @Override
                    public int getHeight() {
                        return Math.max(computeHeight(poke), 18);
                    }

                    @Override
                    public void draw(Rectangle rect) {
                        Rectangle r = new Rectangle(rect);
                        r.setSize(computeWidth(poke), computeHeight(poke));
                        poke.layout(r);
                        poke.draw(r);
                        Minecraft.func_71410_x().func_175599_af().func_180450_b(
                                pokemon.getHeldItem(), rect.getX() + computeWidth(poke) + 2, rect.getY());
                    }
                });
            } else {
                tips.add(poke);
            }
        } else {
            tips.add(poke);
        }
        return tips;
    }

    private static Tooltip getCommonTooltip(Pokemon pokemon, boolean includeGender, boolean includeDesc) {
        // Eggs get only the plain name, regardless of the gender and description flags.
        if (pokemon.isEgg()) {
            return getTitleTooltip(pokemon, false);
        }
        Tooltip title = getTitleTooltip(pokemon, includeGender);
        if (!includeDesc) {
            return title;
        }

        // The 2-pixel bottom inset separates the name from the level line.
        title.getInsets().setBottom(2);

        StringBuilder text = new StringBuilder();
        // The line reads as the level label and level, then either the fainted label when health
        // is 0 or less, or the HP label with health/max.
        text.append(I18n.func_135052_a("gui.screenpokechecker.lvl")).append(" ").append(pokemon.getLevel()).append(" ");
        if (pokemon.getHealth() <= 0) {
            text.append(I18n.func_135052_a("gui.creativeinv.fainted"));
        } else {
            text.append(I18n.func_135052_a("nbt.hp.name")).append(" ").append(pokemon.getHealth())
                    .append("/").append(pokemon.getStat(StatsType.HP));
        }
        Tooltip desc = Tooltip.string(text.toString());
        // Width is the larger of the two parts and height is their sum. The title is drawn at the
        // top and the description anchored to the bottom, so any extra height falls between them.
        return new Tooltip() {
            @Override
            public int getWidth() {
                return Math.max(computeWidth(title), computeWidth(desc));
            }

            @Override
            public int getHeight() {
                return computeHeight(title) + computeHeight(desc);
            }

            @Override
            public void draw(Rectangle rect) {
                Rectangle r = new Rectangle();

                r.setBounds(rect);
                r.setHeight(computeHeight(title));
                title.layout(r);
                title.draw(r);

                r.setBounds(rect);
                r.setHeight(computeHeight(desc));
                r.setY(rect.getY() + rect.getHeight() - r.getHeight());
                desc.layout(r);
                desc.draw(r);
            }
        };
    }

    public static Tooltip getTitleTooltip(Pokemon pokemon, boolean includeGender) {
        Tooltip name = Tooltip.string(pokemon.getDisplayName());

        // The mark is added only when the flag is set and the gender is not None. It takes a
        // 2-pixel gap plus a 5-pixel icon after the name. Any gender other than Male uses the
        // female icon.
        if (pokemon.getGender() != Gender.None && includeGender) {
            return new Tooltip() {
                @Override
                public int getWidth() {
                    return computeWidth(name) + 2 + 5;
                }

                @Override
                public int getHeight() {
                    return computeHeight(name);
                }

                @Override
                public void draw(Rectangle rect) {
                    Rectangle r = new Rectangle(rect);
                    r.setSize(computeWidth(name), computeHeight(name));
                    name.layout(r);
                    name.draw(r);

                    GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
                    Minecraft.func_71410_x().func_110434_K().func_110577_a(pokemon.getGender() == Gender.Male ?
                            GuiResources.male : GuiResources.female);
                    RenderUtils.drawTexturedRect(r.getX() + (r.getWidth() + 2), r.getY(), 5, 8, 0, 0, 1, 1);
                }
            };
        } else {
            return name;
        }
    }

    private PokemonTooltips() {
        // do-nothing
    }
}
