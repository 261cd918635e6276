/*
 * A single-line text input: keystrokes append or delete only while the field is focused, clicks
 * set or clear focus, and drawing shows the text with an underscore caret when focused. The length
 * cap applies both to text set directly and to typed text. A Group links fields so that clicking
 * one focuses it and unfocuses the others; a field joins its group through setGroup.
 */
package org.zalvetro.pixeltrade.side.client.gui.comp;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

import org.lwjgl.input.Keyboard;
import org.zalvetro.pixeltrade.side.client.gui.util.RenderUtils;

/**
 * One line of text typed while the field is focused. Fields of one Group share the focus.
 */
public class GuiTextField extends GuiComp
{
	
	/**
	 * Focusing a field through its group unfocuses every other field of the group.
	 */
	public static class Group
	{
		/**
		 * Filled only by GuiTextField.setGroup; nothing removes fields from it.
		 */
		private final List<GuiTextField> fields = new ArrayList<>();
		
		public void set(GuiTextField field)
		{
			for (GuiTextField other : fields)
			{
				// A field that is not in the list is never focused by this, and set(null)
				// unfocuses every field.
				other.setFocused(other == field);
			}
		}
	}
	
	private String text = "";
	private int textColor = 0xFFE0E0E0;
	private int maxStringLength = 32;
	private boolean focused = false;
	/**
	 * When false, clicks outside leave focus unchanged; focus changes made through the group still
	 * apply.
	 */
	private boolean canLoseFocus = true;
	private Group group = null;
	
	public GuiTextField(String text)
	{
		setText(text);
	}
	
	public String getText()
	{
		return text;
	}
	
	/**
	 * Text longer than the max length is cut to it.
	 */
	public void setText(String text)
	{
		this.text = text.length() > maxStringLength ? text.substring(0, maxStringLength) : text;
	}
	
	public void setTextColor(int textColor)
	{
		this.textColor = textColor;
	}
	
	public void setMaxStringLength(int maxStringLength)
	{
		this.maxStringLength = maxStringLength;
		// Reapplies the cap to the current text: "abcdef" with a max of 4 becomes "abcd".
		setText(text);
	}
	
	public boolean isFocused()
	{
		return focused;
	}
	
	public void setFocused(boolean focused)
	{
		this.focused = focused;
	}
	
	public void setCanLoseFocus(boolean canLoseFocus)
	{
		this.canLoseFocus = canLoseFocus;
	}
	
	public void setGroup(Group group)
	{
		this.group = group;
		// The field is not taken out of any earlier group, so it stays in that group's list.
		group.fields.add(this);
	}
	
	/**
	 * Printable characters only: no control characters, no DEL and no section sign.
	 */
	protected boolean filterAllowedCharacters(char c)
	{
		return c >= ' ' && c != 127 && c != '\u00a7';
	}
	
	@Override
	protected void drawContent(int mouseX, int mouseY, float partialTicks)
	{
		super.drawContent(mouseX, mouseY, partialTicks);
		FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
		// The text is offset by half of the height minus 8: a height of 20 gives y = 6.
		int y = (getRect().getHeight() - 8) / 2;
		RenderUtils.drawString(fontRenderer, text, 0, y, textColor, true);
		if (focused)
		{
			// The caret is drawn at the pixel width of the text, so it sits just after the last
			// character.
			RenderUtils.drawString(fontRenderer, "_", fontRenderer.func_78256_a(text), y, textColor, true);
		}
	}
	
	@Override
	protected boolean keyTyped(char typedChar, int keyCode)
	{
		if (!focused)
		{
			return false;
		}
		// Backspace is reported as handled even on empty text, so it is not passed on.
		if (keyCode == Keyboard.KEY_BACK)
		{
			if (!text.isEmpty())
			{
				text = text.substring(0, text.length() - 1);
			}
			return true;
		}
		if (filterAllowedCharacters(typedChar))
		{
			// At the cap an allowed character is still reported as handled, but it is dropped.
			if (text.length() < maxStringLength)
			{
				text += typedChar;
			}
			return true;
		}
		// Any other key, such as Escape, returns false so other components can take it.
		return false;
	}
	
	@Override
	protected boolean mouseClicked(int mouseX, int mouseY, int mouseButton)
	{
		// A click inside always focuses this field, through the group when there is one so the
		// other fields lose focus.
		if (isInside(mouseX, mouseY))
		{
			if (group != null)
			{
				group.set(this);
			}
			else
			{
				setFocused(true);
			}
			return true;
		}
		// An outside click returns false whether or not focus is dropped.
		if (canLoseFocus)
		{
			setFocused(false);
		}
		return false;
	}
	
}
