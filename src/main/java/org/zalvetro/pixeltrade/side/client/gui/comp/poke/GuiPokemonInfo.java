/*
 * Builds a 256-wide window that shows details of one Pokemon across four switchable pages, with a
 * row of tab buttons and a back button beneath. The constructor sets up a slider and the tab row,
 * then selects the summary tab. Clicking a tab calls setTab, which changes which button is
 * selected and reflectively builds a fresh page for the slider. Each page extends PagePane, whose
 * drawContent hands the Minecraft instance and the Pokemon to drawInfo. Subclasses override
 * drawInfo and call the shared header drawing at a point of their choosing. Eggs get "???" or
 * egg-specific text in place of most values.
 */
package org.zalvetro.pixeltrade.side.client.gui.comp.poke;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.battles.attacks.Attack;
import com.pixelmonmod.pixelmon.battles.status.StatusType;
import com.pixelmonmod.pixelmon.client.gui.GuiHelper;
import com.pixelmonmod.pixelmon.client.gui.GuiResources;
import com.pixelmonmod.pixelmon.config.PixelmonServerConfig;
import com.pixelmonmod.pixelmon.entities.pixelmon.Entity1Base;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.EVStore;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.IVStore;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Moveset;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.StatsType;
import com.pixelmonmod.pixelmon.enums.EnumType;

import java.util.EnumMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.Dimension;
import org.zalvetro.pixeltrade.side.client.gui.comp.GuiButton;
import org.zalvetro.pixeltrade.side.client.gui.comp.GuiFrame;
import org.zalvetro.pixeltrade.side.client.gui.comp.GuiPane;
import org.zalvetro.pixeltrade.side.client.gui.comp.GuiScene;
import org.zalvetro.pixeltrade.side.client.gui.comp.GuiSlider;
import org.zalvetro.pixeltrade.side.client.gui.util.Color;
import org.zalvetro.pixeltrade.side.client.gui.util.Icon;
import org.zalvetro.pixeltrade.side.client.gui.util.Insets;
import org.zalvetro.pixeltrade.side.client.gui.util.RenderUtils;
import org.zalvetro.pixeltrade.side.client.gui.util.Sprite;
import org.zalvetro.pixeltrade.side.client.gui.util.Texture;

/**
 * Frame that hosts the page slider and the tab bar. It keeps the current Tab and one button per
 * Tab, so the selected button and the shown page stay in step.
 */
public class GuiPokemonInfo extends GuiFrame
{
	// Fields & Constructors

	private final Pokemon pokemon;
	/**
	 * Holds whichever page setTab built last. Its bounds cover the full 256 × 188 frame, so every
	 * page draws in those coordinates.
	 */
	private final GuiSlider<PagePane> slider;

	public GuiPokemonInfo(final GuiScene scene, final Pokemon pokemon)
	{
		super(scene);
		this.pokemon = pokemon;
		// The tab row sits at y 187, so it hangs below this 188-high rectangle and overlaps its
		// last row by one pixel.
		this.getRect().setSize(256, 188);

		this.slider = new GuiSlider<PagePane>();
		this.slider.getRect().setBounds(0, 0, 256, 188);

		this.addComponent(this.slider);

		// Lays the tabs out left to right with a one-pixel gap. SUMMARY is 87 wide at x 0, then
		// MOVES at 88, STATS at 136 and EXTRA at 184, each 47 wide, so the row ends at x 231.
		int x = 0, y = 187, h = 18;
		for (Tab tab : Tab.values())
		{
			TabButton btn = TabButton.createButton(this, tab);
			// btnTabs is already usable here although it is declared further down, because field
			// initializers run after super(scene) and before the rest of the constructor body.
			// setTab later relies on every Tab having an entry.
			this.btnTabs.put(tab, btn);

			btn.getRect().setBounds(x, y, tab == Tab.SUMMARY ? 87 : 47, h);
			x += btn.getRect().getWidth() + 1;

			this.addComponent(btn);
		}

		this.btnBack = TabButton.createBack(this);
		// Right-aligns the back button: 256 minus its 24-pixel width puts it at x 232, one pixel
		// past the end of the last tab.
		this.btnBack.getRect().setLocation(this.getRect().getWidth() - this.btnBack.getRect().getWidth(), y);
		this.addComponent(this.btnBack);

		// This has to come last, after the slider and every button exist, since setTab touches
		// both.
		this.setTab(Tab.SUMMARY);
	}

	// Menu Tabs

	private static enum Tab
	{

		/**
		 * Each constant names the page class that setTab instantiates. That class needs a public
		 * constructor taking a single Pokemon, because getConstructor finds only public
		 * constructors. Declaration order also fixes the left-to-right order of the tab buttons.
		 */
		SUMMARY(SummaryPane.class),

		MOVES(MovesPane.class),

		STATS(StatsPane.class),

		EXTRA(ExtraPane.class);

		private final Class<? extends PagePane> componentClass;

		private Tab(Class<? extends PagePane> componentClass)
		{
			this.componentClass = componentClass;
		}

		public Class<? extends PagePane> getComponentClass()
		{
			return this.componentClass;
		}

	}

	/**
	 * One button per Tab, filled by the constructor. EnumMap keeps the entries in declaration
	 * order.
	 */
	private final EnumMap<Tab, GuiButton> btnTabs = new EnumMap<Tab, GuiButton>(Tab.class);
	private final GuiButton btnBack;

	/**
	 * Null only until the constructor's setTab call has run.
	 */
	private Tab tab;

	public Tab getTab()
	{
		return this.tab;
	}

	public void setTab(Tab tab)
	{
		// Deselects the old button, selects the new one, then swaps in a newly constructed page.
		// Switching tabs therefore drops any state the previous page held, such as the move picked
		// on the moves page. Reflection failures are caught and printed. By that point the tab
		// field and the button selection have already moved to the new tab, while the slider still
		// shows the old page.
		try
		{
			// old tab selection
			if (this.tab != null)
			{
				GuiButton btn = this.getButtonByTab(this.tab);
				btn.setSelected(false);
			}

			// new tab selection
			this.tab = tab;
			this.getButtonByTab(this.tab).setSelected(true);

			// change component
			this.slider.setContent(this.tab.getComponentClass().getConstructor(Pokemon.class).newInstance(this.pokemon));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private GuiButton getButtonByTab(Tab tab)
	{
		return this.btnTabs.get(tab);
	}

	// GuiFrame Listener

	@Override
	protected void initGui()
	{
		// Centres the frame in the scene. x is half the gap between the scene's first dimension
		// field and the frame width, e.g. (480 - 256) / 2 = 112. y does the same with the second
		// field and the 188 height.
		this.getRect().setLocation((this.getScene().field_146294_l - this.getRect().getWidth()) / 2, (this.getScene().field_146295_m - this.getRect().getHeight()) / 2);
	}

	// GuiPokemonInfo#TabButton

	private static class TabButton extends GuiButton
	{

		/**
		 * Builds the back button: a TabButton with an empty title whose click shows the frame
		 * returned by getLastFrame. Its two unselected states get their own images, replacing the
		 * stretched ones the constructor put in for those states.
		 */
		public static TabButton createBack(final GuiPokemonInfo gui)
		{
			TabButton button = new TabButton("")
			{
				@Override
				protected void click()
				{
					gui.getLastFrame().show();
				}
			};

			// The 24 × 18 size matches the 24-wide strip at the right edge of the 256-wide tab
			// texture.
			button.getRect().setSize(24, ICON_DIM.getHeight());

			// Cut from x 232, where the 232-wide tab rows end, to 256. The default image is at y 0
			// and the hover image is one 18-pixel row down.
			button.getFormIcons().put(State.UNSELECTED_DEFAULT, Icon.of(TEXTURE, Sprite.region(TEXTURE_DIM.getWidth(), TEXTURE_DIM.getHeight(), ICON_DIM.getWidth(), 0, button.getRect().getWidth(), ICON_DIM.getHeight())));
			button.getFormIcons().put(State.UNSELECTED_HOVER, Icon.of(TEXTURE, Sprite.region(TEXTURE_DIM.getWidth(), TEXTURE_DIM.getHeight(), ICON_DIM.getWidth(), ICON_DIM.getHeight(), button.getRect().getWidth(), ICON_DIM.getHeight())));

			return button;
		}

		public static TabButton createButton(final GuiPokemonInfo gui, final Tab tab)
		{
			// The title comes from the key gui.screenpokechecker plus the lower-case constant
			// name, e.g. gui.screenpokechecker.moves for MOVES.
			return new TabButton(I18n.func_135052_a("gui.screenpokechecker." + tab.name().toLowerCase()))
			{
				@Override
				protected void click()
				{
					gui.setTab(tab);
				}
			};
		}

		// Fields & Constructors

		protected static final Texture TEXTURE = Texture.of("pixeltrade", "textures/gui/pokeinfo/tabs.png");

		/**
		 * Size of the tab sheet: four 18-high rows stacked give the 72 height, each row 232 wide,
		 * with the back-button strip beside them.
		 */
		protected static final Dimension TEXTURE_DIM = new Dimension(256, 72);
		protected static final Dimension ICON_DIM = new Dimension(232, 18);
		protected static final Insets ICON_INSETS = new Insets(0, 10, 0, 10);

		public TabButton(String title)
		{
			super(title);

			// text color
			StateMap<Color> textColors = this.getTextColors();
			textColors.put(State.UNSELECTED_HOVER, Color.getColor(0xFFFFA0));
			textColors.put(State.SELECTED_HOVER, Color.getColor(0xFFFFA0));
			textColors.put(State.DISABLED, Color.getColor(0xFFA0A0A0));

			// form icons
			StateMap<Icon> icons = this.getFormIcons();
			// Each state uses one 232 × 18 row, chosen by row index times 18: selected at y 0,
			// unselected at 18, hover at 36, disabled at 54. The row is stretched to the button's
			// own width, so the 87-wide and 47-wide tabs share the same art.
			icons.put(State.SELECTED_DEFAULT, Icon.ofStretched(TEXTURE, Sprite.region(TEXTURE_DIM.getWidth(), TEXTURE_DIM.getHeight(), 0, ICON_DIM.getHeight() * 0, ICON_DIM.getWidth(), ICON_DIM.getHeight()), ICON_DIM, ICON_INSETS));
			icons.put(State.UNSELECTED_DEFAULT, Icon.ofStretched(TEXTURE, Sprite.region(TEXTURE_DIM.getWidth(), TEXTURE_DIM.getHeight(), 0, ICON_DIM.getHeight() * 1, ICON_DIM.getWidth(), ICON_DIM.getHeight()), ICON_DIM, ICON_INSETS));
			icons.put(State.UNSELECTED_HOVER, Icon.ofStretched(TEXTURE, Sprite.region(TEXTURE_DIM.getWidth(), TEXTURE_DIM.getHeight(), 0, ICON_DIM.getHeight() * 2, ICON_DIM.getWidth(), ICON_DIM.getHeight()), ICON_DIM, ICON_INSETS));
			icons.put(State.DISABLED, Icon.ofStretched(TEXTURE, Sprite.region(TEXTURE_DIM.getWidth(), TEXTURE_DIM.getHeight(), 0, ICON_DIM.getHeight() * 3, ICON_DIM.getWidth(), ICON_DIM.getHeight()), ICON_DIM, ICON_INSETS));
		}

		// GuiButton Listener

		@Override
		protected void drawText(String text, Color color, int mouseX, int mouseY, float partialTicks)
		{
			// Centres the title horizontally on the button's middle. It centres vertically by
			// halving, with integer division, the height left after subtracting the font
			// renderer's height field.
			RenderUtils.drawCenteredString(this.getFontRenderer(), text, this.getRect().getWidth() / 2, (this.getRect().getHeight() - this.getFontRenderer().field_78288_b) / 2, color.getARGB(), true);
		}

	}

	// GuiPokemonInfo#PagePane

	private static class PagePane extends GuiPane
	{

		// Fields & Constructors

		private final Pokemon pokemon;
		/**
		 * Page background, stretched over the pane's whole rectangle in drawBackground with
		 * texture coordinates 0 to 1.
		 */
		private final ResourceLocation texture;

		/**
		 * Base for every page: it stores the Pokemon and the page texture and draws the header
		 * shared by all pages. Each subclass passes its own texture here and declares the public
		 * (Pokemon) constructor that setTab calls.
		 */
		public PagePane(final Pokemon pokemon, final ResourceLocation texture)
		{
			this.pokemon = pokemon;
			this.texture = texture;
		}

		public Pokemon getPokemon()
		{
			return this.pokemon;
		}

		// GuiPane Listener

		@Override
		protected void drawBackground(int mouseX, int mouseY, float partialTicks)
		{
			super.drawBackground(mouseX, mouseY, partialTicks);
			GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
			Minecraft.func_71410_x().func_110434_K().func_110577_a(this.texture);
			RenderUtils.drawTexturedRect(0.0F, 0.0F, this.getRect().getWidth(), this.getRect().getHeight(), 0.0F, 0.0F, 1.0F, 1.0F);
		}

		@Override
		protected void drawContent(int mouseX, int mouseY, float partialTicks)
		{
			super.drawContent(mouseX, mouseY, partialTicks);
			// Pages draw all their data from drawInfo. The Pokemon passed along is the one the
			// pane was built with.
			this.drawInfo(Minecraft.func_71410_x(), this.getPokemon(), mouseX, mouseY, partialTicks);
		}

		/**
		 * Draws the shared header: level and dex number, sprite, type icons, shiny and infection
		 * markers, and the name block under the sprite. Subclasses override this and call it at a
		 * chosen point, which decides whether their own drawing lands under or over the header.
		 */
		protected void drawInfo(Minecraft minecraft, Pokemon pokemon, int mouseX, int mouseY, float partialTicks)
		{
			// lvl & dex id
			if (!pokemon.isEgg())
			{
				RenderUtils.drawStringWithShadow(minecraft.field_71466_p, I18n.func_135052_a("gui.screenpokechecker.lvl") + " " + pokemon.getLevel(), 50, 11, 0xFFFFFF);
				RenderUtils.drawStringWithShadow(minecraft.field_71466_p, I18n.func_135052_a("gui.screenpokechecker.number") + " " + pokemon.getSpecies().getNationalPokedexInteger(), 10, 11, 0xFFFFFF);
			}
			else
			{
				RenderUtils.drawStringWithShadow(minecraft.field_71466_p, I18n.func_135052_a("gui.screenpokechecker.lvl") + " ???", 50, 11, 0xFFFFFF);
				RenderUtils.drawStringWithShadow(minecraft.field_71466_p, I18n.func_135052_a("gui.screenpokechecker.number") + " ???", 10, 11, 0xFFFFFF);
			}

			// draw sprite
			GuiHelper.bindPokemonSprite(pokemon, minecraft);
			GuiHelper.drawImageQuad(7, 23, 84, 84.0F, 0, 0, 1, 1, 0.0F);

			// types
			if (!pokemon.isEgg())
			{
				// Types are read from this.pokemon rather than the parameter; through drawContent
				// the two are the same object.
				EnumType type1 = this.pokemon.getBaseStats().getType1();
				EnumType type2 = this.pokemon.getBaseStats().getType2();

				// textureX and textureY locate the type's cell on the type sheet. The quads below
				// sample a 240-pixel square from a sheet treated as 1792 × 768, e.g. a cell at x
				// 480 maps to u 480/1792 ≈ 0.268 through 720/1792 ≈ 0.402.
				float x = type1.textureX;
				float y = type1.textureY;
				float x1 = 0.0F;
				float y1 = 0.0F;

				if (type2 != null)
				{
					x1 = type2.textureX;
					y1 = type2.textureY;
				}

				GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);

				minecraft.func_110434_K().func_110577_a(GuiResources.types);

				// For a dual type, the two icons sit side by side at x 26 and 48. With no second
				// type, or when the second type is Mystery, only the first type is drawn, centred
				// between them at x 38.
				if (type2 != EnumType.Mystery && type2 != null)
				{
					GuiHelper.drawImageQuad(48, 25, 21, 21.0F, x1 / 1792.0F, y1 / 768.0F, (x1 + 240) / 1792.0F, (y1 + 240) / 768.0F, 0.0F);
					GuiHelper.drawImageQuad(26, 25, 21, 21.0F, x / 1792.0F, y / 768.0F, (x + 240) / 1792.0F, (y + 240) / 768.0F, 0.0F);
				}
				else
				{
					GuiHelper.drawImageQuad(38, 25, 21, 21.0F, x / 1792.0F, y / 768.0F, (x + 240) / 1792.0F, (y + 240) / 768.0F, 0.0F);
				}
			}

			// shiny & pokerus
			if (pokemon.isShiny())
			{
				minecraft.func_110434_K().func_110577_a(GuiResources.shiny);
				GuiHelper.drawImageQuad(5, 98, 10, 10.0F, 0, 0, 1, 1, 0.0F);
			}
			if (pokemon.getPokerus() != null)
			{
				// Any non-null Pokerus draws a marker, and canInfect chooses between the
				// infectious and the cured icon.
				minecraft.func_110434_K().func_110577_a(this.pokemon.getPokerus().canInfect() ? GuiResources.pokerusInfectious : GuiResources.pokerusCured);
				GuiHelper.drawImageQuad(80, 97, 8, 8.0F, 0, 0, 1, 1, 0.0F);
			}

			// nickname
			if (pokemon.isEgg())
			{
				// Eggs show only the localized egg name. A nicknamed Pokemon shows the nickname at
				// y 108 and the species in brackets at 116, on either side of the y 112 used for a
				// plain display name.
				RenderUtils.drawCenteredString(minecraft.field_71466_p, Entity1Base.getLocalizedName("Egg"), 47, 112, 0xFFFFFF, false);
			}
			else if (pokemon.getNickname() != null)
			{
				RenderUtils.drawCenteredString(minecraft.field_71466_p, "(" + pokemon.getSpecies().getLocalizedName() + ")", 47, 116, 0xFFFFFF, false);
				RenderUtils.drawCenteredString(minecraft.field_71466_p, pokemon.getNickname(), 47, 108, 0xFFFFFF, false);
			}
			else
			{
				RenderUtils.drawCenteredString(minecraft.field_71466_p, pokemon.getDisplayName(), 47, 112, 0xFFFFFF, false);
			}
		}
	}

	// GuiPokemonInfo#PagePane#SummaryPane

	private static class SummaryPane extends PagePane
	{

		// Fields & Constructors

		public SummaryPane(final Pokemon pokemon)
		{
			// Summary page: health and experience bars, status icon, HP text, experience counts
			// and ability.
			super(pokemon, new ResourceLocation("pixeltrade", "textures/gui/pokeinfo/page.summary.png"));
		}

		@Override
		protected void drawInfo(Minecraft minecraft, Pokemon pokemon, int mouseX, int mouseY, float partialTicks)
		{
			minecraft.func_110434_K().func_110577_a(GuiResources.summarySummary);
			GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
			// Draws the overlay from the summary texture first. Each bar is then drawn, followed
			// by its frame region, so the frames sit on top of the coloured fills.
			RenderUtils.drawTexturedModalRect(0, 0, 0, 0, 256, 205);
			// The health bar starts at x 99 and its fill is capped at 148 pixels. The experience
			// bar starts at x 126, 27 pixels right of its frame at 99.
			drawHealthBar(99, 7, 154, 14, pokemon);
			RenderUtils.drawTexturedModalRect(99, 7, 103, 222, 150, 16);
			drawExpBar(126, 25, 122, 14, pokemon);
			RenderUtils.drawTexturedModalRect(99, 25, 104, 239, 150, 16);

			// getTexturePos returns an x,y pair for the status cell. An x of -1 means there is no
			// status image; the code then falls back to the infectious-Pokerus icon, and after
			// that to a default region of the status sheet.
			float[] texturePair = StatusType.getTexturePos(pokemon.getStatus().type);
			float textureX1 = texturePair[0];
			float textureY1 = texturePair[1];
			if (textureX1 != -1.0F)
			{
				minecraft.func_110434_K().func_110577_a(GuiResources.status);
				// Samples a 240-pixel cell from a 768 × 512 status sheet, e.g. x 240, y 0 gives u
				// 0.3125 to 0.625 and v 0 to about 0.469.
				GuiHelper.drawImageQuad(34, 155, 24, 24.0F, textureX1 / 768.0F, textureY1 / 512.0F, (textureX1 + 240) / 768.0F, (textureY1 + 240) / 512.0F, 0.0F);
			}
			else if (pokemon.getPokerus() != null && pokemon.getPokerus().canInfect())
			{
				minecraft.func_110434_K().func_110577_a(GuiResources.pokerusStatus);
				GuiHelper.drawImageQuad(33, 154, 26, 26.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F);
			}
			else
			{
				minecraft.func_110434_K().func_110577_a(GuiResources.status);
				GuiHelper.drawImageQuad(34, 155, 24, 24.0F, 11 / 32.0F, 33 / 64.0F, 21 / 32.0F, 63 / 64.0F, 0.0F);
			}

			// Render Text

			super.drawInfo(minecraft, pokemon, mouseX, mouseY, partialTicks);

			// Egg check (Health Point Bar)
			if (!pokemon.isEgg())
			{
				// Health at or below zero shows the fainted label instead of current over maximum
				// HP. Eggs show neither.
				if (pokemon.getHealth() <= 0)
				{
					RenderUtils.drawStringWithShadow(minecraft.field_71466_p, I18n.func_135052_a("gui.screenpokechecker.fainted"), 157, 12, 0xFFFFFF);
				}
				else
				{
					// Centred at x 180, over the middle of the health bar.
					RenderUtils.drawCenteredStringWithShadow(minecraft.field_71466_p, pokemon.getHealth() + "/" + pokemon.getStat(StatsType.HP), 180, 12, 0xDDDDDD);
				}
			}

			RenderUtils.drawStringWithShadow(minecraft.field_71466_p, I18n.func_135052_a("gui.screenpokechecker.status"), 31, 138, 0xFFFFFF);
			RenderUtils.drawStringWithShadow(minecraft.field_71466_p, I18n.func_135052_a("gui.screenpokechecker.texp"), 147, 65, 0xFFFFFF);
			RenderUtils.drawCenteredStringWithShadow(minecraft.field_71466_p, I18n.func_135052_a("gui.screenpokechecker.levelup"), 174, 99, 0xFFFFFF);
			// Records the egg branch so the ability section below can reuse it.
			boolean egg = false;
			if (!pokemon.isEgg())
			{
				// Eggs show ??? for both the total experience and the amount needed for the next
				// level.
				RenderUtils.drawCenteredStringWithShadow(minecraft.field_71466_p, String.valueOf(pokemon.getExperience()), 175, 79, 0xFFFFFF);
				RenderUtils.drawCenteredStringWithShadow(minecraft.field_71466_p, String.valueOf(pokemon.getExperienceToLevelUp()), 175, 115, 0xFFFFFF);
			}
			else
			{
				RenderUtils.drawCenteredStringWithShadow(minecraft.field_71466_p, "???", 175, 79, 0xFFFFFF);
				RenderUtils.drawCenteredStringWithShadow(minecraft.field_71466_p, "???", 175, 115, 0xFFFFFF);
				egg = true;
			}
			RenderUtils.drawStringWithShadow(minecraft.field_71466_p, I18n.func_135052_a("gui.screenpokechecker.ability"), 115, 142, 0xFFFFFF);
			if (!egg)
			{
				// Any exception while looking up or drawing the ability name or description,
				// including from getAbility, switches both lines to the ComingSoon keys.
				try
				{
					RenderUtils.drawStringWithShadow(minecraft.field_71466_p, I18n.func_135052_a("ability." + pokemon.getAbilityName() + ".name"), 170, 142, 0xFFFFFF);
					// The description is drawn at (102, 155) with 145 passed as its width
					// argument, the same as in the fallback and egg branches.
					minecraft.field_71466_p.func_78279_b(I18n.func_135052_a("ability." + pokemon.getAbility().getName() + ".description"), 102, 155, 145, 0xFFFFFF);
				}
				catch (Exception e)
				{
					RenderUtils.drawStringWithShadow(minecraft.field_71466_p, I18n.func_135052_a("ability.ComingSoon.name"), 170, 142, 0xFFFFFF);
					minecraft.field_71466_p.func_78279_b(I18n.func_135052_a("ability.ComingSoon.description"), 102, 155, 145, 0xFFFFFF);
				}
			}
			else
			{
				RenderUtils.drawStringWithShadow(minecraft.field_71466_p, I18n.func_135052_a("ability.Egg.name"), 170, 142, 0xFFFFFF);
				// Eggs show the ability.Egg.name label and their own egg description key instead
				// of an ability.
				minecraft.field_71466_p.func_78279_b(I18n.func_135052_a(pokemon.getEggDescription()), 102, 155, 145, 0xFFFFFF);
			}
		}

		// Private Methods

		private void drawExpBar(int x, int y, int width, int height, Pokemon pokemon)
		{
			GlStateManager.func_179091_B();
			GlStateManager.func_179142_g();
			GlStateManager.func_179090_x();
			Tessellator tessellator = Tessellator.func_178181_a();
			BufferBuilder buffer = tessellator.func_178180_c();
			int barWidth;
			// The fill scales the experience fraction over width minus 6. For example, width 122
			// allows up to 116 pixels, and half-way to the next level gives 58.
			if (!pokemon.isEgg())
				barWidth = (int) (pokemon.getExperienceFraction() * (width - 6));
			else
				barWidth = 0;

			// no progress shown at max level
			if (pokemon.getLevel() == PixelmonServerConfig.maxLevel)
			{
				barWidth = 0;
			}

			// Each group of four vertices is one rectangle. The dark full-width background is
			// emitted before the fill so the fill draws on top.
			buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181706_f);
			// The dark background spans the full width, while the fill stops at barWidth, so the
			// unfilled part shows from x + barWidth to x + width.
			buffer.func_181662_b(x, y, 0.0D).func_181666_a(0.0F, 0.0F, 0.4F, 1.0F).func_181675_d();
			buffer.func_181662_b(x, y + height, 0.0D).func_181666_a(0.0F, 0.0F, 0.4F, 1.0F).func_181675_d();
			buffer.func_181662_b(x + width, y + height, 0.0D).func_181666_a(0.0F, 0.0F, 0.4F, 1.0F).func_181675_d();
			buffer.func_181662_b(x + width, y, 0.0D).func_181666_a(0.0F, 0.0F, 0.4F, 1.0F).func_181675_d();
			buffer.func_181662_b(x, y, 0.0D).func_181666_a(0.3F, 1.0F, 1.0F, 1.0F).func_181675_d();
			buffer.func_181662_b(x, y + height, 0.0D).func_181666_a(0.3F, 1.0F, 1.0F, 1.0F).func_181675_d();
			buffer.func_181662_b(x + barWidth, y + height, 0.0D).func_181666_a(0.3F, 1.0F, 1.0F, 1.0F).func_181675_d();
			buffer.func_181662_b(x + barWidth, y, 0.0D).func_181666_a(0.3F, 1.0F, 1.0F, 1.0F).func_181675_d();
			tessellator.func_78381_a();
			GlStateManager.func_179098_w();
			GlStateManager.func_179119_h();
		}

		private void drawHealthBar(int x, int y, int width, int height, Pokemon pokemon)
		{
			GlStateManager.func_179091_B();
			GlStateManager.func_179142_g();
			GlStateManager.func_179090_x();
			Tessellator tessellator = Tessellator.func_178181_a();
			BufferBuilder buffer = tessellator.func_178180_c();
			// The red background spans width minus 6, e.g. 148 of the 154 pixels passed in by
			// drawInfo.
			int barWidth = width - 6;

			// red bar (hp bar background)
			buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181706_f);
			buffer.func_181662_b(x, y, 0.0D).func_181666_a(1.0F, 0.2F, 0.2F, 1.0F).func_181675_d();
			buffer.func_181662_b(x, y + height, 0.0D).func_181666_a(1.0F, 0.2F, 0.2F, 1.0F).func_181675_d();
			buffer.func_181662_b(x + barWidth, y + height, 0.0D).func_181666_a(1.0F, 0.2F, 0.2F, 1.0F).func_181675_d();
			buffer.func_181662_b(x + barWidth, y, 0.0D).func_181666_a(1.0F, 0.2F, 0.2F, 1.0F).func_181675_d();

			// green bar
			float healthFraction = pokemon.isEgg() ? 1F : (float) pokemon.getHealth() / pokemon.getStat(StatsType.HP);
			// Health is cast to float before dividing to avoid integer division. The fill is
			// fraction × (width - 24) + 18, so it runs from 18 pixels at zero health to the
			// background's 148 at full health; e.g. 30 of 60 HP gives 0.5 × 130 + 18 = 83. Eggs
			// count as full.
			barWidth = (int) (healthFraction * (width - 24));
			barWidth = barWidth + 18;

			buffer.func_181662_b(x, y, 0.0D).func_181666_a(0.2F, 1.0F, 0.2F, 1.0F).func_181675_d();
			buffer.func_181662_b(x, y + height, 0.0D).func_181666_a(0.2F, 1.0F, 0.2F, 1.0F).func_181675_d();
			buffer.func_181662_b(x + barWidth, y + height, 0.0D).func_181666_a(0.2F, 1.0F, 0.2F, 1.0F).func_181675_d();
			buffer.func_181662_b(x + barWidth, y, 0.0D).func_181666_a(0.2F, 1.0F, 0.2F, 1.0F).func_181675_d();
			tessellator.func_78381_a();
			GlStateManager.func_179098_w();
			GlStateManager.func_179119_h();
		}
	}

	// GuiPokemonInfo#PagePane#MovesPane

	private static class MovesPane extends PagePane
	{
		// Fields & Constructors

		public MovesPane(final Pokemon pokemon)
		{
			// Moves page: one row per move with its name, PP and type icon, plus power, accuracy,
			// category and description for the selected row.
			super(pokemon, new ResourceLocation("pixeltrade", "textures/gui/pokeinfo/page.moves.png"));
		}

		/**
		 * yOffset positions the move rows; xOffset shifts the power and accuracy numbers.
		 */
		private static final int xOffset = 40, yOffset = 25;

		/**
		 * Marks whose details are shown. The first slot starts selected, and drawSelection keeps
		 * exactly one flag true from then on.
		 */
		private boolean move1 = true, move2 = false, move3 = false, move4 = false;

		/**
		 * Clears every flag so drawSelection can then set just one.
		 */
		public void resetAll()
		{
			this.move1 = false;
			this.move2 = false;
			this.move3 = false;
			this.move4 = false;
		}

		// Render Components

		@Override
		protected void drawInfo(Minecraft minecraft, Pokemon pokemon, int mouseX, int mouseY, float partialTicks)
		{
			super.drawInfo(minecraft, pokemon, mouseX, mouseY, partialTicks);
			if (!pokemon.isEgg())
			{
				Moveset moveset = pokemon.getMoveset();
				// Text rows are 21 pixels apart: the name at y 19 + 21i and the PP at 21 + 21i, so
				// slot 0 is at 19 and slot 1 at 40. Type icons step by 22 from y 12. Null slots
				// leave their row blank.
				for (int i = 0; i < moveset.size(); i++)
				{
					if (pokemon.getMoveset().get(i) != null)
					{
						RenderUtils.drawCenteredStringWithShadow(minecraft.field_71466_p, moveset.get(i).getActualMove().getLocalizedName(), 175, -6 + i * 21 + yOffset, 0xFFFFFF); // move name
						RenderUtils.drawCenteredStringWithShadow(minecraft.field_71466_p, pokemon.getMoveset().get(i).pp + "/" + pokemon.getMoveset().get(i).getMaxPP(), 233, -4 + i * 21 + yOffset, 0xFFFFFF); // pp quantity

						minecraft.func_110434_K().func_110577_a(GuiResources.types);

						float x = moveset.get(i).getActualMove().getAttackType().textureX;
						float y = moveset.get(i).getActualMove().getAttackType().textureY;

						GuiHelper.drawImageQuad(102, 22 * i - 13 + yOffset, 18, 18.0F, x / 1792.0F, y / 768.0F, (x + 240) / 1792.0F, (y + 240) / 768.0F, 0.0F); // type icon
					}
				}
			}

			RenderUtils.drawStringWithShadow(minecraft.field_71466_p, I18n.func_135052_a("gui.screenpokechecker.effects"), 30, 138, 0xFFFFFF);
			RenderUtils.drawStringWithShadow(minecraft.field_71466_p, I18n.func_135052_a("gui.battle.description"), 147, 125, 0xFFFFFF);

			// Selection runs before drawMoveDescription, so the details shown match the flag
			// chosen in this same frame.
			drawSelection(mouseX, mouseY);
			drawSelectedRectBin(mouseX, mouseY);

			drawMoveDescription();
		}

		// Private Methods

		private void drawMoveInfo(Attack attack)
		{
			if (attack != null)
			{
				Minecraft minecraft = Minecraft.func_71410_x();
				RenderUtils.drawStringWithShadow(minecraft.field_71466_p, I18n.func_135052_a("gui.battle.power") + ":", 10, 155, 0xFFFFFF);
				RenderUtils.drawStringWithShadow(minecraft.field_71466_p, I18n.func_135052_a("gui.battle.accuracy") + ":", 10, 165, 0xFFFFFF);

				int bpExtra = 0;
				int acExtra = 0;
				// A value of 100 or more has three digits, so its start moves left by the width
				// the font gives '0'. This keeps its last digits in line with two-digit values,
				// which start at x 70.
				if (attack.getActualMove().getBasePower() >= 100)
				{
					bpExtra = minecraft.field_71466_p.func_78263_a('0');
				}
				if (attack.getActualMove().getAccuracy() >= 100)
				{
					acExtra = minecraft.field_71466_p.func_78263_a('0');
				}

				// Power and accuracy of zero or less are shown as --.
				if (attack.getActualMove().getBasePower() > 0)
					RenderUtils.drawStringWithShadow(minecraft.field_71466_p, "" + attack.getActualMove().getBasePower(), 30 - bpExtra + xOffset, 155, 0xFFFFFF);
				else
					RenderUtils.drawStringWithShadow(minecraft.field_71466_p, "--", 30 - bpExtra + xOffset, 155, 0xFFFFFF);

				if (attack.getActualMove().getAccuracy() <= 0)
					RenderUtils.drawStringWithShadow(minecraft.field_71466_p, "--", 30 - acExtra + xOffset, 165, 0xFFFFFF);
				else
					RenderUtils.drawStringWithShadow(minecraft.field_71466_p, "" + attack.getActualMove().getAccuracy(), 30 - acExtra + xOffset, 165, 0xFFFFFF);

				RenderUtils.drawStringWithShadow(minecraft.field_71466_p, attack.getActualMove().getAttackCategory().getLocalizedName(), 10, 175, 0xFFFFFF);

				// The description key uses the lower-case attack name, as in
				// attack.<name>.description.
				minecraft.field_71466_p.func_78279_b(I18n.func_135052_a("attack." + attack.getActualMove().getAttackName().toLowerCase() + ".description"), 100, 137, 145, 0xFFFFFF);
			}
		}

		/**
		 * The size checks cover an empty moveset, where the initial first-slot flag has no move to
		 * show.
		 */
		private void drawMoveDescription()
		{
			if (!this.getPokemon().isEgg())
			{
				if (move1 && this.getPokemon().getMoveset().size() > 0)
				{
					drawMoveInfo(this.getPokemon().getMoveset().get(0));
				}
				if (move2 && this.getPokemon().getMoveset().size() > 1)
				{
					drawMoveInfo(this.getPokemon().getMoveset().get(1));
				}
				if (move3 && this.getPokemon().getMoveset().size() > 2)
				{
					drawMoveInfo(this.getPokemon().getMoveset().get(2));
				}
				if (move4 && this.getPokemon().getMoveset().size() > 3)
				{
					drawMoveInfo(this.getPokemon().getMoveset().get(3));
				}
			}
		}

		private void drawSelection(int x, int y)
		{
			// centerY is half the pane height plus 14. For a 256 × 188 pane it is 108, which gives
			// an x band of 97 to 251 and row bands of y 8–32, 31–55, 54–77 and 76–99 (all
			// exclusive). These match the highlight rows at 8, 31, 53 and 75.
			int centerY = this.getRect().getHeight() / 2 + 14;

			Minecraft.func_71410_x().func_110434_K().func_110577_a(GuiResources.summaryMoves);
			GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
			// && binds tighter than ||, so a row is highlighted when the mouse is inside it or its
			// flag is already set. Each hit clears all flags and sets its own, so the lowest
			// matching row wins. Example: with the first row flagged and the mouse on the third,
			// both rows are highlighted this frame and the third becomes the only flag. On later
			// frames only the third row draws, and the choice stays after the mouse leaves.
			if (this.getPokemon().getMoveset().size() > 0 && x > this.getRect().getWidth() / 2 - 31 && x < this.getRect().getWidth() / 2 + 123 && y > centerY - 100 && y < centerY - 76 || move1)
			{
				RenderUtils.drawTexturedModalRect(98, 8, 1, 231, 153, 24);
				resetAll();
				move1 = true;
			}

			if (this.getPokemon().getMoveset().size() > 1 && x > this.getRect().getWidth() / 2 - 31 && x < this.getRect().getWidth() / 2 + 123 && y > centerY - 77 && y < centerY - 53 || move2)
			{
				RenderUtils.drawTexturedModalRect(98, 31, 1, 231, 153, 24);
				resetAll();
				move2 = true;
			}

			if (this.getPokemon().getMoveset().size() > 2 && x > this.getRect().getWidth() / 2 - 31 && x < this.getRect().getWidth() / 2 + 123 && y > centerY - 54 && y < centerY - 31 || move3)
			{
				RenderUtils.drawTexturedModalRect(98, 53, 1, 231, 153, 24);
				resetAll();
				move3 = true;
			}

			if (this.getPokemon().getMoveset().size() > 3 && x > this.getRect().getWidth() / 2 - 31 && x < this.getRect().getWidth() / 2 + 123 && y > centerY - 32 && y < centerY - 9 || move4)
			{
				RenderUtils.drawTexturedModalRect(98, 75, 1, 231, 153, 24);
				resetAll();
				move4 = true;
			}
			this.drawSelectedRect();
		}

		protected void drawSelectedRect()
		{
		}

		protected void drawSelectedRectBin(int x, int y)
		{
			Minecraft.func_71410_x().func_110434_K().func_110577_a(GuiResources.summaryMoves);
			GlStateManager.func_179124_c(1.0F, 0.0F, 0.0F);
			GlStateManager.func_179124_c(1.0F, 1.0F, 1.0F);
		}
	}

	// GuiPokemonInfo#PagePane#StatsPane

	private static class StatsPane extends PagePane
	{
		/**
		 * Nature colours: green for the stat the nature raises, red for the one it lowers.
		 */
		private static final int GREEN = 0x00FF00;
		private static final int RED = 0xFF3030;
		private static final int WHITE = 0xFFFFFF;

		// Fields & Constructors

		public StatsPane(final Pokemon pokemon)
		{
			super(pokemon, new ResourceLocation("pixeltrade", "textures/gui/pokeinfo/page.stats.png"));
		}

		@Override
		protected void drawInfo(Minecraft minecraft, Pokemon pokemon, int mouseX, int mouseY, float partialTicks)
		{
			super.drawInfo(minecraft, pokemon, mouseX, mouseY, partialTicks);
			// hexColor is reused for every line and set again for each stat. HP is drawn before
			// any nature check, so it is always white.
			int hexColor = WHITE;
			int offsetX = 40;
			int offsetY = 25;

			// ot name
			if (!pokemon.isEgg())
			{
				if (pokemon.getOriginalTrainer() != null)
				{
					RenderUtils.drawCenteredStringWithShadow(minecraft.field_71466_p, pokemon.getOriginalTrainer(), 8 + offsetX, 126 + offsetY, hexColor);
				}
			}

			// ot text
			RenderUtils.drawStringWithShadow(minecraft.field_71466_p, I18n.func_135052_a("gui.screenpokechecker.ot"), -32 + offsetX, 112 + offsetY, hexColor);

			// stats
			RenderUtils.drawStringWithShadow(minecraft.field_71466_p, I18n.func_135052_a("nbt.hp.name"), 60 + offsetX, -12 + offsetY, hexColor);
			String strHP = String.valueOf(pokemon.getStat(StatsType.HP));
			if (pokemon.isEgg())
				strHP = "???";
			// Rough right alignment: each character moves the start 3 pixels left of x 240, e.g.
			// "123" starts at 231 and "45" at 234.
			RenderUtils.drawStringWithShadow(minecraft.field_71466_p, strHP, 200 - 3 * strHP.length() + offsetX, -12 + offsetY, hexColor);

			// 1
			if (pokemon.getNature().increasedStat == StatsType.Attack && !pokemon.isEgg())
				hexColor = GREEN;
			else if (pokemon.getNature().decreasedStat == StatsType.Attack && !pokemon.isEgg())
				hexColor = RED;
			else
				hexColor = WHITE;
			// Eggs stay white and show ??? even when the nature affects this stat.
			String strATK = String.valueOf(pokemon.getStat(StatsType.Attack));
			if (pokemon.isEgg())
				strATK = "???";

			RenderUtils.drawStringWithShadow(minecraft.field_71466_p, I18n.func_135052_a("nbt.attack.name"), 60 + offsetX, 9 + offsetY, hexColor);
			RenderUtils.drawStringWithShadow(minecraft.field_71466_p, strATK, 200 - 3 * strATK.length() + offsetX, 9 + offsetY, hexColor);

			// 2
			if (pokemon.getNature().increasedStat == StatsType.Defence && !pokemon.isEgg())
				hexColor = GREEN;
			else if (pokemon.getNature().decreasedStat == StatsType.Defence && !pokemon.isEgg())
				hexColor = RED;
			else
				hexColor = WHITE;
			String strDEF = String.valueOf(pokemon.getStat(StatsType.Defence));
			if (pokemon.isEgg())
				strDEF = "???";

			RenderUtils.drawStringWithShadow(minecraft.field_71466_p, I18n.func_135052_a("nbt.defense.name"), 60 + offsetX, 28 + offsetY, hexColor);
			RenderUtils.drawStringWithShadow(minecraft.field_71466_p, strDEF, 200 - 3 * strDEF.length() + offsetX, 28 + offsetY, hexColor);

			// 3
			if (pokemon.getNature().increasedStat == StatsType.SpecialAttack && !pokemon.isEgg())
				hexColor = GREEN;
			else if (pokemon.getNature().decreasedStat == StatsType.SpecialAttack && !pokemon.isEgg())
				hexColor = RED;
			else
				hexColor = WHITE;
			String strSATK = String.valueOf(pokemon.getStat(StatsType.SpecialAttack));
			if (pokemon.isEgg())
				strSATK = "???";

			RenderUtils.drawStringWithShadow(minecraft.field_71466_p, I18n.func_135052_a("nbt.spattack.name"), 60 + offsetX, 48 + offsetY, hexColor);
			RenderUtils.drawStringWithShadow(minecraft.field_71466_p, strSATK, 200 - 3 * strSATK.length() + offsetX, 48 + offsetY, hexColor);

			// 4
			if (pokemon.getNature().increasedStat == StatsType.SpecialDefence && !pokemon.isEgg())
				hexColor = GREEN;
			else if (pokemon.getNature().decreasedStat == StatsType.SpecialDefence && !pokemon.isEgg())
				hexColor = RED;
			else
				hexColor = WHITE;
			String strSDEF = String.valueOf(pokemon.getStat(StatsType.SpecialDefence));
			if (pokemon.isEgg())
				strSDEF = "???";

			RenderUtils.drawStringWithShadow(minecraft.field_71466_p, I18n.func_135052_a("nbt.spdefense.name"), 60 + offsetX, 69 + offsetY, hexColor);
			RenderUtils.drawStringWithShadow(minecraft.field_71466_p, strSDEF, 200 - 3 * strSDEF.length() + offsetX, 69 + offsetY, hexColor);

			// 5
			if (pokemon.getNature().increasedStat == StatsType.Speed && !pokemon.isEgg())
				hexColor = GREEN;
			else if (pokemon.getNature().decreasedStat == StatsType.Speed && !pokemon.isEgg())
				hexColor = RED;
			else
				hexColor = WHITE;
			String strSPD = String.valueOf(pokemon.getStat(StatsType.Speed));
			if (pokemon.isEgg())
				strSPD = "???";

			RenderUtils.drawStringWithShadow(minecraft.field_71466_p, I18n.func_135052_a("nbt.speed.name"), 60 + offsetX, 88 + offsetY, hexColor);
			RenderUtils.drawStringWithShadow(minecraft.field_71466_p, strSPD, 200 - 3 * strSPD.length() + offsetX, 88 + offsetY, hexColor);

			// Reset to white so the labels below do not inherit the Speed colour.
			hexColor = WHITE;
			RenderUtils.drawStringWithShadow(minecraft.field_71466_p, I18n.func_135052_a("gui.screenpokechecker.happiness"), 72 + offsetX, 115 + offsetY, hexColor);
			RenderUtils.drawStringWithShadow(minecraft.field_71466_p, I18n.func_135052_a("gui.screenpokechecker.nature"), 158 + offsetX, 115 + offsetY, hexColor);
			RenderUtils.drawCenteredStringWithShadow(minecraft.field_71466_p,
					I18n.func_135052_a("gui.screenpokechecker.growth"), 8 + offsetX, 137 + offsetY, hexColor);
			if (!pokemon.isEgg())
			{
				RenderUtils.drawCenteredStringWithShadow(minecraft.field_71466_p, String.valueOf(pokemon.getFriendship()), 95 + offsetX, 130 + offsetY, hexColor);
				// Nature and growth pass -1, which as an ARGB int is opaque white.
				RenderUtils.drawCenteredStringWithShadow(minecraft.field_71466_p, pokemon.getNature().getLocalizedName(), 174 + offsetX, 130 + offsetY, -1);
				RenderUtils.drawCenteredStringWithShadow(minecraft.field_71466_p, pokemon.getGrowth().getLocalizedName(), 8 + offsetX, 150 + offsetY, -1);
			}
			else
			{
				RenderUtils.drawCenteredStringWithShadow(minecraft.field_71466_p, "???", 95 + offsetX, 130 + offsetY, hexColor);
				RenderUtils.drawCenteredStringWithShadow(minecraft.field_71466_p, "???", 174 + offsetX, 130 + offsetY, -1);
				RenderUtils.drawCenteredStringWithShadow(minecraft.field_71466_p, "???", 8 + offsetX, 150 + offsetY, -1);
			}
		}
	}

	// GuiPokemonInfo#PagePane#ExtraPane

	public static class ExtraPane extends PagePane
	{
		// Fields & Constructors

		public ExtraPane(final Pokemon pokemon)
		{
			// Extra page: status icon, then the shared header, then IV and EV panels drawn with
			// the same layout at y 6 and y 100.
			super(pokemon, new ResourceLocation("pixeltrade", "textures/gui/pokeinfo/page.extra.png"));
		}

		@Override
		protected void drawInfo(Minecraft minecraft, Pokemon pokemon, int mouseX, int mouseY, float partialTicks)
		{
			// status
			GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
			// Same status choice as the summary page: the status cell when getTexturePos gives an
			// x other than -1, otherwise the infectious-Pokerus icon, otherwise the default
			// region.
			float[] texturePair = StatusType.getTexturePos(pokemon.getStatus().type);
			float textureX1 = texturePair[0];
			float textureY1 = texturePair[1];

			if (textureX1 != -1.0F)
			{
				minecraft.func_110434_K().func_110577_a(GuiResources.status);
				GuiHelper.drawImageQuad(34, 155, 24, 24.0F, textureX1 / 768.0F, textureY1 / 512.0F, (textureX1 + 240) / 768.0F, (textureY1 + 240) / 512.0F, 0.0F);
			}
			else if (pokemon.getPokerus() != null && pokemon.getPokerus().canInfect())
			{
				minecraft.func_110434_K().func_110577_a(GuiResources.pokerusStatus);
				GuiHelper.drawImageQuad(33, 154, 26, 26.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F);
			}
			else
			{
				minecraft.func_110434_K().func_110577_a(GuiResources.status);
				GuiHelper.drawImageQuad(34, 155, 24, 24.0F, 11 / 32.0F, 33 / 64.0F, 21 / 32.0F, 63 / 64.0F, 0.0F);
			}

			RenderUtils.drawStringWithShadow(minecraft.field_71466_p, I18n.func_135052_a("gui.screenpokechecker.status"), 31, 138, 0xFFFFFF);

			// stats
			super.drawInfo(minecraft, pokemon, mouseX, mouseY, partialTicks);
			// Each panel is skipped when its store is null. Values are passed in the order
			// drawExtraParams declares: hp, attack, defence, speed, special attack, special
			// defence.
			IVStore ivs = pokemon.getIVs();
			if (ivs != null)
				drawExtraParams(101, 6, "IVs", ivs.hp, ivs.attack, ivs.defence, ivs.speed, ivs.specialAttack, ivs.specialDefence);// iv
			EVStore evs = pokemon.getEVs();
			if (evs != null)
				drawExtraParams(101, 100, "EVs", evs.hp, evs.attack, evs.defence, evs.speed, evs.specialAttack, evs.specialDefence);// ev
		}

		// Private Methods

		private void drawExtraParams(int x, int y, String type, int hp, int attack, int defence, int speed, int specialAttack, int specialDefence)
		{
			// Lays out two columns 71 pixels apart, with rows 16 pixels apart at y + 30, + 46 and
			// + 62. HP, attack and defence go on the left; speed and the two special stats go on
			// the right. The title is centred on x + 71.
			FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;

			RenderUtils.drawCenteredStringWithShadow(fontRenderer, type, x + 71, y + 5, 0xFFD5D5BB);

			RenderUtils.drawStringWithShadow(fontRenderer, I18n.func_135052_a("gui.screenpokechecker.extra.hp") + ": " + hp, x + 0, y + 30, 0xFFFFFF);
			RenderUtils.drawStringWithShadow(fontRenderer, I18n.func_135052_a("gui.screenpokechecker.extra.attack") + ": " + attack, x + 0, y + 46, 0xFFFFFF);
			RenderUtils.drawStringWithShadow(fontRenderer, I18n.func_135052_a("gui.screenpokechecker.extra.defence") + ": " + defence, x + 0, y + 62, 0xFFFFFF);
			RenderUtils.drawStringWithShadow(fontRenderer, I18n.func_135052_a("gui.screenpokechecker.extra.speed") + ": " + speed, x + 71, y + 30, 0xFFFFFF);
			RenderUtils.drawStringWithShadow(fontRenderer, I18n.func_135052_a("gui.screenpokechecker.extra.special-attack") + ": " + specialAttack, x + 71, y + 46, 0xFFFFFF);
			RenderUtils.drawStringWithShadow(fontRenderer, I18n.func_135052_a("gui.screenpokechecker.extra.special-defence") + ": " + specialDefence, x + 71, y + 62, 0xFFFFFF);
		}

	}

}
