/*
 * Component that draws an optional icon stretched over its whole rect after the inherited
 * background. With a null icon, only the inherited drawing happens.
 */
package org.zalvetro.pixeltrade.side.client.gui.comp;

import org.zalvetro.pixeltrade.side.client.gui.util.Icon;

public abstract class GuiIcon<T extends Icon> extends GuiComp
{
	
	private T icon;
	
	public GuiIcon()
	{
		this(null);
	}
	
	public GuiIcon(T image)
	{
		icon = image;
	}
	
	public T getIcon()
	{
		return icon;
	}
	
	public void setIcon(T icon)
	{
		this.icon = icon;
	}
	
	@Override
	protected void drawContent(int mouseX, int mouseY, float partialTicks)
	{
		super.drawContent(mouseX, mouseY, partialTicks);
		if (icon != null)
		{
			icon.draw(0, 0, getRect().getWidth(), getRect().getHeight());
		}
	}
	
}
