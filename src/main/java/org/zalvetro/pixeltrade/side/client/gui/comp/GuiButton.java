/*
 * Clickable component that draws a form icon and a centred title, each chosen from a map keyed by
 * button state. Drawing works out hover from local mouse coordinates and picks entries through
 * StateMap.getSuitable. A left click inside the bounds calls press, which calls click, the hook
 * subclasses override to act.
 */
package org.zalvetro.pixeltrade.side.client.gui.comp;

import java.io.IOException;
import java.util.EnumMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.GlStateManager;

import org.zalvetro.pixeltrade.side.client.gui.util.Color;
import org.zalvetro.pixeltrade.side.client.gui.util.Icon;
import org.zalvetro.pixeltrade.side.client.gui.util.RenderUtils;

public class GuiButton extends GuiComp
{
	public enum State
	{
		UNSELECTED_DEFAULT, UNSELECTED_HOVER, SELECTED_DEFAULT, SELECTED_HOVER, DISABLED
	}
	
	public static class StateMap<T> extends EnumMap<State, T>
	{
		
		public StateMap()
		{
			super(State.class);
		}
		
		/**
		 * Lookup order is: DISABLED when disabled, else the hover state when hovered, then
		 * SELECTED_DEFAULT when selected, then UNSELECTED_DEFAULT.
		 */
		public T getSuitable(boolean enabled, boolean selected, boolean hover)
		{
			// Example: a button that is enabled, selected and hovered, with only SELECTED_DEFAULT
			// and UNSELECTED_DEFAULT filled. SELECTED_HOVER is null, so it returns
			// SELECTED_DEFAULT. A disabled button with no DISABLED entry also falls back to the
			// defaults.
			T result = null;
			if (!enabled)
			{
				result = get(State.DISABLED);
			}
			else if (hover)
			{
				result = get(selected ? State.SELECTED_HOVER : State.UNSELECTED_HOVER);
			}
			if (result == null && selected) result = get(State.SELECTED_DEFAULT);
			if (result == null) result = get(State.UNSELECTED_DEFAULT);
			return result;
		}
	}
	
	private final FontRenderer fontRenderer;
	
	private String title = "";
	
	private boolean selected = false;
	private final StateMap<Color> textColorMap = new StateMap<>();
	private final StateMap<Icon> formIconMap = new StateMap<>();
	
	public GuiButton(String title)
	{
		// Only this constructor sets a white default text colour. With the other one, the title is
		// not drawn until a colour is put into getTextColors.
		this(Minecraft.func_71410_x().field_71466_p, title);
		getTextColors().put(State.UNSELECTED_DEFAULT, Color.WHITE);
	}
	
	public GuiButton(FontRenderer fontRenderer, String title)
	{
		this.fontRenderer = fontRenderer;
		setTitle(title);
	}
	
	public FontRenderer getFontRenderer()
	{
		return fontRenderer;
	}
	
	public String getTitle()
	{
		return title;
	}
	
	public void setTitle(String title)
	{
		// Null becomes an empty title, which drawContent skips.
		this.title = title == null ? "" : title;
	}
	
	public boolean isSelected()
	{
		return selected;
	}
	
	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}
	
	public StateMap<Color> getTextColors()
	{
		return textColorMap;
	}
	
	public StateMap<Icon> getFormIcons()
	{
		return formIconMap;
	}
	
	@Override
	protected void draw(int mouseX, int mouseY, float partialTicks)
	{
		super.draw(mouseX, mouseY, partialTicks);
	}
	
	@Override
	protected void drawContent(int mouseX, int mouseY, float partialTicks)
	{
		super.drawContent(mouseX, mouseY, partialTicks);
		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
		
		// The mouse is already in local coordinates because fireDraw shifts it, so this tests
		// against the button's own bounds. The icon is drawn before the title, so the text sits on
		// top.
		boolean hover = isInside(mouseX, mouseY);
		
		Icon icon = getFormIcons().getSuitable(isEnabled(), isSelected(), hover);
		if (icon != null)
		{
			drawForm(icon, mouseX, mouseY, partialTicks);
		}
		
		if (!getTitle().isEmpty())
		{
			Color color = getTextColors().getSuitable(isEnabled(), isSelected(), hover);
			if (color != null)
			{
				drawText(getTitle(), color, mouseX, mouseY, partialTicks);
			}
		}
	}
	
	protected void drawForm(Icon icon, int mouseX, int mouseY, float partialTicks)
	{
		icon.draw(0, 0, getRect().getWidth(), getRect().getHeight());
	}
	
	protected void drawText(String text, Color color, int mouseX, int mouseY, float partialTicks)
	{
		// The title is centred at half the width, and placed vertically at half of the height
		// minus the renderer's field_78288_b. For example, a height of 20 and a value of 9 give y
		// = 5 by integer division.
		RenderUtils.drawCenteredString(getFontRenderer(), text, getRect().getWidth() / 2,
				(getRect().getHeight() - getFontRenderer().field_78288_b) / 2, color.getARGB(),
				false);
	}
	
	@Override
	protected boolean mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		// Only button 0 inside the bounds is consumed. Other clicks fall through to GuiComp, which
		// returns false.
		if (isInside(mouseX, mouseY) && mouseButton == 0)
		{
			press();
			return true;
		}
		return super.mouseClicked(mouseX, mouseY, mouseButton);
	}
	
	public void press()
	{
		click();
	}
	
	protected void click()
	{
	}
}
