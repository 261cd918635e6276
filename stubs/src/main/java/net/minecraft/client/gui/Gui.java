// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.Gui: not the real class; only what this project calls.
package net.minecraft.client.gui;

public class Gui {

    /** drawGradientRect: there is no GPU here, so it draws nothing. */
    protected void func_73733_a(int left, int top, int right, int bottom, int startColor, int endColor) {
    }
}
