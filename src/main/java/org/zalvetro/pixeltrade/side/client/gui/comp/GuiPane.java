/*
 * A container component that keeps an ordered list of child components and the parent link of each
 * child in step with that list. update reaches every child, but drawing skips invisible children
 * and input skips inaccessible ones. Drawing runs in a fixed order: the background icon, the
 * content, the children in list order, then the foreground. Each input event goes to accessible
 * children in list order and stops at the first child that reports it handled. The pane then
 * returns true, so a parent pane stops forwarding too.
 */
package org.zalvetro.pixeltrade.side.client.gui.comp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.renderer.GlStateManager;

import org.zalvetro.pixeltrade.side.client.gui.util.Icon;

public class GuiPane extends GuiComp {
	private final List<GuiComp> components;
	private Icon background = null;

	public GuiPane() {
		this.components = new ArrayList<>();
	}

	public Icon getBackgroundForm() {
		return background;
	}

	public void setBackgroundForm(Icon background) {
		this.background = background;
	}

	public void addComponent(GuiComp comp) {
		// Refusing the pane itself keeps it from becoming its own child, which would recurse
		// endlessly through update and draw.
		if (comp == null || comp == this)
			return;
		
		// Detaching from the old parent keeps a component in at most one list. Re-adding a current
		// child removes it and appends it, moving it to the end of both draw and event order.
		if (comp.parent != null)
			comp.parent.removeComponent(comp);

		components.add(comp);
		comp.parent = this;
	}

	public void removeComponent(GuiComp comp) {
		if (comp == null)
			return;
		// The parent link is cleared only if the component was in this list, so removing another
		// pane's child leaves its link alone.
		if (components.remove(comp))
			comp.parent = null;
	}

	public void removeAllComponents() {
		// Removing through the iterator lets each parent link be cleared during the same pass
		// without a concurrent modification error.
		Iterator<GuiComp> iterator = components.iterator();
		while (iterator.hasNext()) {
			GuiComp comp = iterator.next();
			comp.parent = null;
			iterator.remove();
		}
	}

	@Override
	public void update() {
		for (GuiComp comp : components) {
			comp.update();
		}
	}

	@Override
	protected void draw(int mouseX, int mouseY, float partialTicks) {
		GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
		drawBackground(mouseX, mouseY, partialTicks);
		drawContent(mouseX, mouseY, partialTicks);
		drawComponents(mouseX, mouseY, partialTicks);
		drawForeground(mouseX, mouseY, partialTicks);
	}

	@Override
	protected void drawBackground(int mouseX, int mouseY, float partialTicks) {
		super.drawBackground(mouseX, mouseY, partialTicks);
		if (getBackgroundForm() != null) {
			// The icon is stretched from the local origin to the pane's own width and height.
			getBackgroundForm().draw(0, 0, getRect().getWidth(), getRect().getHeight());
		}
	}

	protected void drawComponents(int mouseX, int mouseY, float partialTicks) {
		for (GuiComp comp : components) {
			// Invisible children are still updated above, only not drawn.
			if (comp.isVisible()) {
				fireDraw(comp, mouseX, mouseY, partialTicks);
			}
		}
	}

	@Override
	protected boolean keyTyped(char typedChar, int keyCode) throws IOException {
		// A child that consumes the key hides it from every later child in the list.
		for (GuiComp comp : components) {
			if (comp.isAccessible()) {
				if (fireKeyTyped(comp, typedChar, keyCode)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	protected boolean mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
		for (GuiComp comp : components) {
			if (comp.isAccessible()) {
				if (fireMouseClicked(comp, mouseX, mouseY, mouseButton)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	protected boolean mouseReleased(int mouseX, int mouseY, int state) {
		for (GuiComp comp : components) {
			if (comp.isAccessible()) {
				if (fireMouseReleased(comp, mouseX, mouseY, state)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	protected boolean mouseClickMove(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
		for (GuiComp comp : components) {
			if (comp.isAccessible()) {
				if (fireMouseClickMove(comp, mouseX, mouseY, clickedMouseButton, timeSinceLastClick)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	protected boolean mouseWheel(int mouseX, int mouseY, int value) {
		for (GuiComp comp : components) {
			if (comp.isAccessible()) {
				if (fireMouseWheel(comp, mouseX, mouseY, value)) {
					return true;
				}
			}
		}
		return false;
	}
}
