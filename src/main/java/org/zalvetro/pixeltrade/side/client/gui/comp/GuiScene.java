/*
 * A container screen that hosts one root GuiFrame and passes it the screen's setup, ticks, drawing
 * and input. Each input handler tries the frame first through the GuiComp fire helpers. The
 * superclass runs only when there is no frame or the frame did not consume the event. Escape
 * likewise closes the screen only in that case. Wheel events are taken out of the general mouse
 * handling and converted from raw window pixels to screen coordinates before they reach the frame.
 */
package org.zalvetro.pixeltrade.side.client.gui.comp;

import java.io.IOException;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.inventory.Container;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class GuiScene extends GuiContainer {
	private GuiFrame frame;

	public GuiScene(Container container) {
		super(container);
	}

	public GuiFrame getFrame() {
		return frame;
	}

	public void setFrame(GuiFrame frame) {
		this.frame = frame;
		// The frame is set up right away, and again each time the screen itself is set up in
		// func_73866_w_.
		if (this.frame != null)
			this.frame.initGui();
	}

	public void close() {	
		field_146297_k.field_71439_g.func_71053_j();
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		if (frame != null)
			frame.initGui();
		// Key repeat is turned on here and off in func_146281_b, so held keys repeat only while
		// this screen is set up.
		Keyboard.enableRepeatEvents(true);
	}

	@Override
	public void func_146281_b() {
		super.func_146281_b();
		Keyboard.enableRepeatEvents(false);
	}

	@Override
	public void func_73876_c() {
		super.func_73876_c();
		if (frame != null)
			frame.update();
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		GlStateManager.func_179126_j();
		GlStateManager.func_179090_x();
		func_73733_a(0, 0, field_146294_l, field_146295_m, 0xc0101010, 0xd0101010);
		GlStateManager.func_179098_w();
		GlStateManager.func_179147_l();
		GlStateManager.func_179141_d();
		// With GL_GREATER and 0.00, any pixel of the frame with non-zero alpha passes. The 0.1
		// value is put back afterwards for other drawing.
		GlStateManager.func_179092_a(GL11.GL_GREATER, 0.00F);
		GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
		if (frame != null)
			GuiComp.fireDraw(frame, mouseX, mouseY, partialTicks);
		GlStateManager.func_179092_a(GL11.GL_GREATER, 0.1f);
		GlStateManager.func_179126_j();
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		// Do nothing
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		// Keys the frame does not consume are not passed to the superclass; only Escape has an
		// effect, closing the screen.
		if (frame == null || !GuiComp.fireKeyTyped(frame, typedChar, keyCode)) {
			if (keyCode == Keyboard.KEY_ESCAPE) {
				close();
			}
		}
	}

	@Override
	public void func_146274_d() throws IOException {
		if (Mouse.getEventDWheel() != 0) {
			int value = Mouse.getEventDWheel();
			// Raw X is scaled by field_146294_l over the display width; e.g. raw 400 with 427 over
			// 854 gives 200.
			int mouseX = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
			// Raw Y counts up from the bottom, so it is flipped: with height 240 over display 480,
			// raw 0 gives 240 - 0 - 1 = 239, the bottom row.
			int mouseY = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
			mouseWheel(mouseX, mouseY, value);
		} else {
			super.func_146274_d();
		}
	}

	protected void mouseWheel(int mouseX, int mouseY, int value) throws IOException {
		if (frame != null) {
			// The result is ignored, since no superclass wheel handling follows.
			GuiComp.fireMouseWheel(frame, mouseX, mouseY, value);
		}
	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
		if (frame == null || !GuiComp.fireMouseClicked(frame, mouseX, mouseY, mouseButton)) {
			super.func_73864_a(mouseX, mouseY, mouseButton);
		}
	}

	@Override
	protected void func_146286_b(int mouseX, int mouseY, int state) {
		if (frame == null || !GuiComp.fireMouseReleased(frame, mouseX, mouseY, state)) {
			super.func_146286_b(mouseX, mouseY, state);
		}
	}

	@Override
	protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
		if (frame == null || !GuiComp.fireMouseClickMove(frame, mouseX, mouseY, clickedMouseButton, timeSinceLastClick)) {
			super.func_146273_a(mouseX, mouseY, clickedMouseButton, timeSinceLastClick);
		}
	}
}
