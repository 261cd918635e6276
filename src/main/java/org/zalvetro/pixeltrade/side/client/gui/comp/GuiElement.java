/*
 * Declares the key and mouse callbacks that every GUI element implements, each returning true when
 * it handled the event.
 */
package org.zalvetro.pixeltrade.side.client.gui.comp;

import java.io.IOException;

public abstract class GuiElement
{
	
	protected abstract boolean keyTyped(char typedChar, int keyCode) throws IOException;
	
	protected abstract boolean mouseClicked(int mouseX, int mouseY, int mouseButton)
			throws IOException;
	
	protected abstract boolean mouseReleased(int mouseX, int mouseY, int state);
	
	protected abstract boolean mouseClickMove(int mouseX, int mouseY, int clickedMouseButton,
			long timeSinceLastClick);
	
}
