/*
 * A GUI icon that shows a Pokémon sprite. PokemonIcon draws a 26x26 image, scaled by the largest
 * whole factor that fits the requested box. ofPokemon returns a shared placeholder for null, or an
 * icon bound to that Pokémon's sprite, optionally with a held-item badge. The component starts out
 * showing the placeholder.
 */
package org.zalvetro.pixeltrade.side.client.gui.comp.poke;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.client.gui.GuiHelper;
import com.pixelmonmod.pixelmon.client.gui.GuiResources;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;

import org.zalvetro.pixeltrade.side.client.gui.comp.GuiIcon;
import org.zalvetro.pixeltrade.side.client.gui.util.Icon;
import org.zalvetro.pixeltrade.side.client.gui.util.RenderUtils;
import org.zalvetro.pixeltrade.side.client.gui.util.Texture;

public class GuiPokemonIcon extends GuiIcon<GuiPokemonIcon.PokemonIcon> {
    public GuiPokemonIcon() {
        // ofPokemon(null) yields the placeholder, so the icon is never empty.
        super(PokemonIcon.ofPokemon(null));
    }

    public static abstract class PokemonIcon extends Icon {

        /**
         * One shared instance serves every null request.
         */
        private static final PokemonIcon UNKNOWN = new PokemonIcon() {
            private final Texture texture = Texture.of("pixeltrade", "textures/gui/components/icon.unknown_pokemon.png");

            @Override
            protected void drawPokemon() {
                texture.bind();
                RenderUtils.drawTexturedRect(0, 0, 26, 26, 0, 0, 1, 1);
            }
        };

        public static PokemonIcon ofPokemon(Pokemon pokemon) {
            return ofPokemon(pokemon, true);
        }

        public static PokemonIcon ofPokemon(Pokemon pokemon, boolean showItems) {
            if (pokemon == null) {
                // For null the showItems flag is ignored.
                return UNKNOWN;
            }
            return new PokemonIcon() {
                @Override
                protected void drawPokemon() {
                    GuiHelper.bindPokemonSprite(pokemon, Minecraft.func_71410_x());
                    RenderUtils.drawTexturedRect(0, 0, 26, 26, 0, 0, 1, 1);
                    // The 8x8 badge sits in the bottom-right corner of the 26x26 image, and is
                    // drawn only when showItems is set and func_190926_b on the held item is
                    // false.
                    if (showItems && !pokemon.getHeldItem().func_190926_b()) {
                        GlStateManager.func_179131_c(1, 1, 1, 1);
                        Minecraft.func_71410_x().func_110434_K().func_110577_a(GuiResources.heldItem);
                        RenderUtils.drawTexturedRect(18, 18, 8, 8, 0, 0, 1, 1);
                    }
                }
            };
        }

        /**
         * With a private constructor, only the anonymous subclasses inside this class can exist.
         */
        private PokemonIcon() {
            // do-nothing
        }

        @Override
        public void draw(int x, int y, int width, int height) {
            // Only whole scales are used: a 60x40 box gives min(2, 1) = 1. Anything under 26 in
            // either dimension gives 0 and draws nothing. The image is anchored at the top-left,
            // not centred.
            int scale = Math.min(width / 26, height / 26);
            if (scale > 0) {
                GlStateManager.func_179131_c(1, 1, 1, 1);
                GlStateManager.func_179094_E();
                GlStateManager.func_179109_b(x, y, 0f);
                GlStateManager.func_179152_a(scale, scale, scale);
                drawPokemon();
                GlStateManager.func_179121_F();
            }
        }

        protected abstract void drawPokemon();
    }
}
