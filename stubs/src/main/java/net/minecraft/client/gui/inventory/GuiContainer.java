// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.inventory.GuiContainer: not the real class; only what
// this project calls. It has no slots to draw or click.
package net.minecraft.client.gui.inventory;

import java.io.IOException;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

import org.lwjgl.input.Keyboard;

public abstract class GuiContainer extends GuiScreen {

    /** inventorySlots */
    public Container field_147002_h;

    public GuiContainer(Container container) {
        this.field_147002_h = container;
    }

    /** initGui: the screen's container becomes the player's open container. */
    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        if (field_146297_k != null && field_146297_k.field_71439_g != null)
            field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
    }

    /** drawScreen: the background layer, then the rest. */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    /** drawGuiContainerBackgroundLayer */
    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    /** keyTyped: escape closes the screen through the player (which tells the server). */
    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == Keyboard.KEY_ESCAPE)
            field_146297_k.field_71439_g.func_71053_j();
    }
}
