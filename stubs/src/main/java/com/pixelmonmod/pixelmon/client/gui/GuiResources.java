// Stand-in for Pixelmon 7's com.pixelmonmod.pixelmon.client.gui.GuiResources: not the real class; only what this project calls, and what the stand-in host needs.
package com.pixelmonmod.pixelmon.client.gui;

import net.minecraft.util.ResourceLocation;

/** Textures in domain "pixelmon"; each file is a blank placeholder in the stand-in resources. */
public class GuiResources {
    public static final ResourceLocation male = gui("male.png");
    public static final ResourceLocation female = gui("female.png");
    public static final ResourceLocation types = gui("types.png");
    public static final ResourceLocation heldItem = gui("helditem.png");
    public static final ResourceLocation shiny = gui("shiny.png");
    public static final ResourceLocation pokerusInfectious = gui("pokerus_infectious.png");
    public static final ResourceLocation pokerusCured = gui("pokerus_cured.png");
    public static final ResourceLocation pokerusStatus = gui("pokerus_status.png");
    public static final ResourceLocation status = gui("status.png");
    public static final ResourceLocation summarySummary = gui("summary/summary_summary.png");
    public static final ResourceLocation summaryMoves = gui("summary/summary_moves.png");

    private static ResourceLocation gui(String file) {
        return new ResourceLocation("pixelmon", "textures/gui/" + file);
    }
}
