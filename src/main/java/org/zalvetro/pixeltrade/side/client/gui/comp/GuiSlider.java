/*
 * A pane holding at most one child, its content, which setContent sizes to fill the pane.
 * addComponent is ignored, so setContent is the only way to add a child.
 */
package org.zalvetro.pixeltrade.side.client.gui.comp;

public class GuiSlider<T extends GuiComp> extends GuiPane {
	private T content;

	public T getContent() {
		return content;
	}

	public void setContent(T content) {
		if (this.content != null) {
			removeComponent(this.content);
		}
		this.content = content;
		if (this.content != null) {
			// Calls the superclass because this class's own addComponent ignores every component.
			super.addComponent(content);
			this.content.getRect().setBounds(0, 0, getRect().getWidth(), getRect().getHeight());
		}
	}

	@Override
	public void addComponent(GuiComp comp) {
		// Only the content set through setContent is added
	}

	@Override
	public void removeComponent(GuiComp comp) {
		// Only the content can be removed; this also runs when the content is moved into another
		// pane.
		if (comp == content) {
			super.removeComponent(comp);
			content = null;
		}
	}

}
