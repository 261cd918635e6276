// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiScreen: not the real class; only what this project
// calls, and what the stand-in host needs. Input comes from the stand-in Mouse and Keyboard event queues.
package net.minecraft.client.gui;

import java.io.IOException;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {

    public Minecraft field_146297_k;
    /** Width and height in GUI pixels. */
    public int field_146294_l;
    public int field_146295_m;

    /** Button of the press being held, -1 when none (for drags). */
    private int eventButton = -1;
    private long lastMouseEvent;

    /** setWorldAndResolution: remembers the game and size, then initGui. */
    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146294_l = width;
        this.field_146295_m = height;
        func_73866_w_();
    }

    /** initGui */
    public void func_73866_w_() {
    }

    /** onGuiClosed */
    public void func_146281_b() {
    }

    /** updateScreen */
    public void func_73876_c() {
    }

    /** drawScreen */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    /** keyTyped: escape closes the screen. */
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == Keyboard.KEY_ESCAPE)
            field_146297_k.func_147108_a(null);
    }

    /** mouseClicked */
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
    }

    /** mouseReleased */
    protected void func_146286_b(int mouseX, int mouseY, int state) {
    }

    /** mouseClickMove */
    protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
    }

    /** handleInput: drains the mouse queue, then the keyboard queue. */
    public void func_146269_k() throws IOException {
        while (Mouse.next())
            func_146274_d();
        while (Keyboard.next())
            func_146282_l();
    }

    /** handleMouseInput: raw display coordinates (y from the bottom) to GUI coordinates. */
    public void func_146274_d() throws IOException {
        int x = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
        int y = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
        int button = Mouse.getEventButton();
        if (Mouse.getEventButtonState()) {
            eventButton = button;
            lastMouseEvent = System.currentTimeMillis();
            func_73864_a(x, y, button);
        } else if (button != -1) {
            eventButton = -1;
            func_146286_b(x, y, button);
        } else if (eventButton != -1 && lastMouseEvent > 0L) {
            func_146273_a(x, y, eventButton, System.currentTimeMillis() - lastMouseEvent);
        }
    }

    /** handleKeyboardInput: a key press (or a typed character without a key) is keyTyped. */
    public void func_146282_l() throws IOException {
        char c = Keyboard.getEventCharacter();
        if ((Keyboard.getEventKey() == 0 && c >= ' ') || Keyboard.getEventKeyState())
            func_73869_a(c, Keyboard.getEventKey());
    }
}
