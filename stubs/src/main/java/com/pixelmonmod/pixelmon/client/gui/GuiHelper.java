// Stand-in for Pixelmon 7's com.pixelmonmod.pixelmon.client.gui.GuiHelper: not the real class; only what this project calls, and what the stand-in host needs.
package com.pixelmonmod.pixelmon.client.gui;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.enums.items.EnumPokeballs;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class GuiHelper {
    /** Binds pixelmon:textures/sprites/pokemon/NNN.png (shinypokemon/ for a shiny one). */
    public static void bindPokemonSprite(Pokemon pokemon, Minecraft mc) {
        mc.func_110434_K().func_110577_a(getPokemonSprite(pokemon));
    }

    public static ResourceLocation getPokemonSprite(Pokemon pokemon) {
        String folder = pokemon.isShiny() ? "shinypokemon" : "pokemon";
        return new ResourceLocation("pixelmon", "textures/sprites/" + folder + "/" + pokemon.getSpecies().getNationalPokedexNumber() + ".png");
    }

    /** Binds pixelmon:textures/items/pokeballs/<ball>.png. */
    public static void bindPokeballTexture(EnumPokeballs ball) {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("pixelmon", "textures/items/pokeballs/" + ball.getFilenamePrefix() + ".png"));
    }

    /** Draws nothing: there is no GPU here. */
    public static void drawImageQuad(double x, double y, double w, float h, double us, double vs, double ue, double ve, float zLevel) {
    }
}
