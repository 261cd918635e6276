/*
 * Base for rectangular GUI components, each with a bounds rectangle, enabled and visible flags, an
 * optional background colour and a parent pane. A container hands events to a child through the
 * static fire methods. These turn container coordinates into child-local ones by subtracting the
 * child's position, so the instance methods work with the component's top-left at (0, 0). draw
 * runs background, content and foreground in that order, then tooltips only when the mouse is
 * inside.
 */
package org.zalvetro.pixeltrade.side.client.gui.comp;

import java.io.IOException;

import net.minecraft.client.renderer.GlStateManager;

import org.lwjgl.util.Rectangle;
import org.zalvetro.pixeltrade.side.client.gui.util.Color;
import org.zalvetro.pixeltrade.side.client.gui.util.RenderUtils;

public abstract class GuiComp extends GuiElement
{
	
	/**
	 * The GlStateManager call in the middle receives the rect position, and the mouse is shifted
	 * by the same amount. A rect at (10, 20) with the mouse at (15, 25) draws with mouse (5, 5).
	 */
	public static void fireDraw(GuiComp comp, int mouseX, int mouseY, float partialTicks)
	{
		
		GlStateManager.func_179094_E();
		GlStateManager.func_179109_b(comp.getRect().getX(), comp.getRect().getY(), 0F);
		comp.draw(mouseX - comp.getRect().getX(), mouseY - comp.getRect().getY(), partialTicks);
		GlStateManager.func_179121_F();
	}
	
	/**
	 * Key events carry no position, so nothing is shifted.
	 */
	public static boolean fireKeyTyped(GuiComp comp, char typedChar, int keyCode)
			throws IOException
	{
		return comp.keyTyped(typedChar, keyCode);
	}
	
	public static boolean fireMouseClicked(GuiComp comp, int mouseX, int mouseY, int mouseButton)
			throws IOException
	{
		return comp.mouseClicked(mouseX - comp.getRect().getX(), mouseY - comp.getRect().getY(),
				mouseButton);
	}
	
	public static boolean fireMouseReleased(GuiComp comp, int mouseX, int mouseY, int state)
	{
		return comp.mouseReleased(mouseX - comp.getRect().getX(), mouseY - comp.getRect().getY(),
				state);
	}
	
	public static boolean fireMouseClickMove(GuiComp comp, int mouseX, int mouseY,
			int clickedMouseButton, long timeSinceLastClick)
	{
		return comp.mouseClickMove(mouseX - comp.getRect().getX(), mouseY - comp.getRect().getY(),
				clickedMouseButton, timeSinceLastClick);
	}
	
	public static boolean fireMouseWheel(GuiComp comp, int mouseX, int mouseY, int value)
	{
		return comp.mouseWheel(mouseX - comp.getRect().getX(), mouseY - comp.getRect().getY(),
				value);
	}
	
	/**
	 * getRect returns this same instance, so callers move and resize the component by changing it.
	 */
	private final Rectangle rect = new Rectangle();
	
	private boolean enabled = true;
	private boolean visible = true;
	
	private Color backgroundColor = null;
	
	protected GuiPane parent = null;
	
	public Rectangle getRect()
	{
		return rect;
	}
	
	public boolean isEnabled()
	{
		return enabled;
	}
	
	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}
	
	public boolean isVisible()
	{
		return visible;
	}
	
	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}
	
	public boolean isAccessible()
	{
		return isVisible() && isEnabled();
	}
	
	public GuiPane getParent()
	{
		return parent;
	}
	
	public Color getBackgroundColor()
	{
		return backgroundColor;
	}
	
	public void setBackgroundColor(Color backgroundColor)
	{
		this.backgroundColor = backgroundColor;
	}
	
	public void update()
	{
	}
	
	/**
	 * Half-open range in local coordinates: for width 10, x from 0 to 9 is inside and 10 is not.
	 */
	public boolean isInside(int x, int y)
	{
		return x >= 0 && x < getRect().getWidth() && y >= 0 && y < getRect().getHeight();
	}
	
	protected void draw(int mouseX, int mouseY, float partialTicks)
	{
		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
		drawBackground(mouseX, mouseY, partialTicks);
		drawContent(mouseX, mouseY, partialTicks);
		drawForeground(mouseX, mouseY, partialTicks);
		if (isInside(mouseX, mouseY))
		{
			drawTooltips(mouseX, mouseY, partialTicks);
		}
	}
	
	protected void drawBackground(int mouseX, int mouseY, float partialTicks)
	{
		// Nothing is drawn when no background colour is set. Otherwise the colour is bound and a
		// rect covering the whole component is filled.
		if (backgroundColor != null)
		{
			GlStateManager.func_179090_x();
			backgroundColor.bind();
			RenderUtils.drawRect(0F, 0F, getRect().getWidth(), getRect().getHeight());
			GlStateManager.func_179098_w();
		}
	}
	
	protected void drawContent(int mouseX, int mouseY, float partialTicks)
	{
	}
	
	protected void drawForeground(int mouseX, int mouseY, float partialTicks)
	{
	}
	
	protected void drawTooltips(int mouseX, int mouseY, float partialTicks)
	{
	}
	
	/**
	 * Each input handler returns false here, meaning the event was not handled. Subclasses such as
	 * GuiButton return true when they consume one.
	 */
	@Override
	protected boolean keyTyped(char typedChar, int keyCode) throws IOException
	{
		return false;
	}
	
	@Override
	protected boolean mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		return false;
	}
	
	@Override
	protected boolean mouseReleased(int mouseX, int mouseY, int state)
	{
		return false;
	}
	
	@Override
	protected boolean mouseClickMove(int mouseX, int mouseY, int clickedMouseButton,
			long timeSinceLastClick)
	{
		return false;
	}
	
	protected boolean mouseWheel(int mouseX, int mouseY, int value)
	{
		return false;
	}
	
}
