/*
 * Shows a store dialog for one trade offer: a centered Pokémon icon, a confirm button, and
 * foreground drawn every frame with the name and gender, type badges, level and ball, cost with
 * coin, and any held item. The abstract base lays out the frame in its constructor and gets the
 * confirm button from the subclass through createConfirmButton. drawCost calls validate each
 * frame, so the cost color, and in Purchase the button's enabled state, track the player's
 * balance. Purchase shows the offered Pokémon and sends a confirm packet with the offer id. Sale
 * builds a display Pokémon from the offered species, then opens a chooser over the player's
 * storage and sends the chosen slot with the confirm.
 */
package org.zalvetro.pixeltrade.side.client.gui.store.dialog.common;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.client.gui.GuiHelper;
import com.pixelmonmod.pixelmon.client.gui.GuiResources;
import com.pixelmonmod.pixelmon.entities.pixelmon.Entity1Base;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.BaseStats;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.enums.EnumType;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;

import org.lwjgl.util.Dimension;
import org.lwjgl.util.Rectangle;
import org.zalvetro.economy.mod.EconomyMod;
import org.zalvetro.pixeltrade.PixelTradeMod;
import org.zalvetro.pixeltrade.common.network.PacketStorageQuery;
import org.zalvetro.pixeltrade.common.network.PacketStoreInteract;
import org.zalvetro.pixeltrade.common.trade.Offer;
import org.zalvetro.pixeltrade.side.client.gui.comp.GuiButton;
import org.zalvetro.pixeltrade.side.client.gui.comp.GuiFrame;
import org.zalvetro.pixeltrade.side.client.gui.comp.GuiScene;
import org.zalvetro.pixeltrade.side.client.gui.comp.GuiSheet;
import org.zalvetro.pixeltrade.side.client.gui.comp.def.GuiButtonDefault;
import org.zalvetro.pixeltrade.side.client.gui.comp.poke.GuiPokemonChooser;
import org.zalvetro.pixeltrade.side.client.gui.comp.poke.GuiPokemonIcon;
import org.zalvetro.pixeltrade.side.client.gui.comp.poke.GuiPokemonInfo;
import org.zalvetro.pixeltrade.side.client.gui.comp.poke.PokemonTooltips;
import org.zalvetro.pixeltrade.side.client.gui.store.SceneStore;
import org.zalvetro.pixeltrade.side.client.gui.store.dialog.DialogFrame;
import org.zalvetro.pixeltrade.side.client.gui.util.Icon;
import org.zalvetro.pixeltrade.side.client.gui.util.RenderUtils;
import org.zalvetro.pixeltrade.side.client.gui.util.Texture;
import org.zalvetro.pixeltrade.side.client.storage.PokeData;
import org.zalvetro.pixeltrade.side.client.storage.PokeStorage;

/**
 * Base dialog with a fixed 160x210 frame; subclasses supply the confirm button and may narrow
 * validate.
 */
public abstract class OfferDialog extends DialogFrame {
	
	/**
	 * Frame drawn behind the held item in the icon's bottom-right corner, scaled 2x in
	 * drawHeldItem.
	 */
	protected static final Texture TEXTURE_HELDITEM = Texture.of("pixeltrade", "textures/gui/store/dialog/pokemon.helditem.png");
	
	protected final GuiPokemonIcon icon;
	protected final GuiButton btnConfirm;
	protected final Pokemon pokemon;
	
	public OfferDialog(SceneStore scene, Texture texture, Pokemon pokemon) {
		super(scene);
		this.pokemon = pokemon;
		
		setBackgroundForm(Icon.of(texture));
		getRect().setSize(160, 210);
		
		icon = new GuiPokemonIcon();
		icon.setIcon(GuiPokemonIcon.PokemonIcon.ofPokemon(pokemon, false));
		icon.getRect().setSize(104, 104);
		// Centers the 104-pixel icon horizontally, so x = (160-104)/2 = 28, 18 pixels from the
		// top.
		icon.getRect().setLocation((getRect().getWidth()-icon.getRect().getWidth())/2, 18);
		addComponent(icon);
		
		// createConfirmButton runs inside this superclass constructor, before subclass field
		// initializers, so implementations must not read their own fields.
		btnConfirm = createConfirmButton();
		btnConfirm.getRect().setSize(90, 20);
		// Centers the button and keeps a 10-pixel bottom margin: x = (160-90)/2 = 35, y =
		// 210-(20+10) = 180.
		btnConfirm.getRect().setLocation((getRect().getWidth()-btnConfirm.getRect().getWidth())/2, getRect().getHeight()-(btnConfirm.getRect().getHeight()+10));
		addComponent(btnConfirm);
	}
	
	protected abstract GuiButton createConfirmButton();
	
	public Pokemon getPokemon() {
		return pokemon;
	}
	
	/**
	 * Default accepts every offer; drawCost and the confirm buttons rely on this answer.
	 */
	protected boolean validate() {
		return true;
	}
	
	@Override
	protected void drawForeground(int mouseX, int mouseY, float partialTicks) {
		super.drawForeground(mouseX, mouseY, partialTicks);
		Minecraft minecraft = Minecraft.func_71410_x();
		Pokemon pokemon = getPokemon();
		
		// With a null Pokémon, only the frame drawn by super is shown.
		if(pokemon != null) {
			GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
			drawTitle(minecraft, pokemon, 10);
			drawStats(minecraft, pokemon, 24);
			// Places the level row below the icon: 18+104+7 = 129, between the icon and the cost
			// at 155.
			drawAdvanced(minecraft, pokemon, icon.getRect().getY()+icon.getRect().getHeight()+7);
			drawCost(minecraft, 155);
			if(!pokemon.getHeldItem().func_190926_b()) {
				drawHeldItem(minecraft, pokemon);
			}
		}
	}
	
	protected void drawTitle(Minecraft minecraft, Pokemon pokemon, int y) {
		// An egg shows the localized egg name and no gender symbol, so its real species and gender
		// stay hidden.
		Gender gender = pokemon.isEgg()?Gender.None:pokemon.getGender();
		String displayName = pokemon.isEgg()?Entity1Base.getLocalizedName("Egg"):pokemon.getDisplayName();
		RenderUtils.drawCenteredString(minecraft.field_71466_p, displayName, getRect().getWidth()/2, y+0, 0xFFFFFFFF, true);
		if(gender!=null && gender!=Gender.None){
			// gender is already known to be non-None here, so anything other than Male binds the
			// female symbol.
			Minecraft.func_71410_x().func_110434_K().func_110577_a(pokemon.getGender()==Gender.Male?GuiResources.male:GuiResources.female);
			GlStateManager.func_179131_c(0f, 0f, 0f, 0.6f);
			// The symbol sits 3 pixels right of the centered name's end; a translucent black copy
			// 1 pixel right and down is drawn first as a shadow, then the color is reset before
			// the real symbol.
			RenderUtils.drawTexturedRect(getRect().getWidth()/2+minecraft.field_71466_p.func_78256_a(displayName)/2+3+1, y+1, 5f, 8f, 0f, 0f, 1f, 1f);
			GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
			RenderUtils.drawTexturedRect(getRect().getWidth()/2+minecraft.field_71466_p.func_78256_a(displayName)/2+3, y+0, 5f, 8f, 0f, 0f, 1f, 1f);
		}
	}
	
	protected void drawStats(Minecraft minecraft, Pokemon pokemon, int y) {
		BaseStats baseStats = pokemon.getBaseStats();
		if(baseStats != null){
			EnumType type1 = baseStats.getType1();
			EnumType type2 = baseStats.getType2();
			float type1tX = type1.textureX;
			float type1tY = type1.textureY;
			float type2tX = 0f;
			float type2tY = 0f;
			if (type2 != null) {
				type2tX = type2.textureX;
				type2tY = type2.textureY;
			}
			int x = getRect().getWidth()/2;
			GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
			minecraft.func_110434_K().func_110577_a(GuiResources.types);
			// A missing or Mystery second type is treated as a single type: one 21-pixel badge
			// centered at x-10. Two types sit side by side, type1 at x-21 and type2 at x+1.
			if (type2 == EnumType.Mystery || type2 == null) {
				// Texture coordinates are the type's pixel offsets divided by 1792 and 768, and
				// each badge spans 240 pixels of the sheet.
				GuiHelper.drawImageQuad(x-10, y, 21, 21, type1tX / 1792f, type1tY / 768f, (type1tX + 240f) / 1792f, (type1tY + 240f) / 768f, 0f);
			} else {
				GuiHelper.drawImageQuad(x+1, y, 21, 21, type2tX / 1792f, type2tY / 768f, (type2tX + 240f) / 1792f, (type2tY + 240f) / 768f, 0f);
				GuiHelper.drawImageQuad(x-21, y, 21, 21, type1tX / 1792f, type1tY / 768f, (type1tX + 240f) / 1792f, (type1tY + 240f) / 768f, 0f);
			}
		}
	}
	
	protected void drawAdvanced(Minecraft minecraft, Pokemon pokemon, int y) {
		String lvl = I18n.func_135052_a("gui.screenpokechecker.lvl") +" "+pokemon.getLevel();
		// Centers the level text together with a 3-pixel gap and the 16-pixel ball icon
		// (width+19). For example, 30-pixel text gives x = (160-49)/2 = 55.
		int x = (getRect().getWidth()-(minecraft.field_71466_p.func_78256_a(lvl)+19))/2;
		RenderUtils.drawString(minecraft.field_71466_p, lvl, x, y, 0xFFFFFFFF, true);
		x += minecraft.field_71466_p.func_78256_a(lvl)+3;
		GuiHelper.bindPokeballTexture(pokemon.getCaughtBall());
		// The ball is raised 4 pixels relative to the text baseline y.
		RenderUtils.drawTexturedRect(x, y-4, 16f,16f, 0f,0f,1f,1f);
	}
	
	protected void drawCost(Minecraft minecraft, int y) {
		String cost = Integer.toString(getOffer().getCost());
		// Centers the number plus a 2-pixel gap and the 12-pixel coin (width+14).
		int x = (getRect().getWidth()-(minecraft.field_71466_p.func_78256_a(cost)+14))/2;
		// Calling validate here runs it every frame, so in Purchase the button's enabled state is
		// refreshed while the dialog is drawn.
		RenderUtils.drawString(minecraft.field_71466_p, cost, x, y, validate()?0xFFFFFFFF:0xFFFF6666, true);
		ICON_COIN.draw(x+minecraft.field_71466_p.func_78256_a(cost)+2, y-2, 12, 12);
	}
	
	protected void drawHeldItem(Minecraft minecraft, Pokemon pokemon) {
		GlStateManager.func_179131_c(1f, 1f, 1f, 1f);	
		// Push and pop keep the translation and 2x scale from leaking into later drawing.
		GlStateManager.func_179094_E();
		// The 18-pixel frame scaled 2x covers 36 pixels, so offsetting by 36 aligns it with the
		// icon's bottom-right corner.
		GlStateManager.func_179109_b(icon.getRect().getX()+icon.getRect().getWidth()-36, icon.getRect().getY()+icon.getRect().getHeight()-36, 0);
		GlStateManager.func_179152_a(2,2,2);
		TEXTURE_HELDITEM.bind();
		RenderUtils.drawTexturedRect(0f,0f,18f,18f,0f,0f,1f,1f);
		// The item is drawn at (1,1) in scaled space, inside the frame's border.
		Minecraft.func_71410_x().func_175599_af().func_180450_b(pokemon.getHeldItem(), 1, 1);
		GlStateManager.func_179121_F();
	}
	
	/**
	 * Dialog for buying the Pokémon stored in the scene's current offer, with an extra summary
	 * button.
	 */
	public static class Purchase extends OfferDialog {
		
		private final GuiButton btnSummary;
		
		public Purchase(SceneStore scene) {
			super(scene, Texture.of("pixeltrade", "textures/gui/store/dialog/frame.purchase.png"), scene.getContainer()
					.getOffer()
					.getValue(Offer.POKEMON));
			// Summary button opens a GuiPokemonInfo for the offered Pokémon and passes this
			// dialog's frame as its last frame.
			btnSummary = new GuiButtonDefault("", 
					Texture.of("pixeltrade", "textures/gui/store/dialog/button.summary.png"),
					new Dimension(16,32),
					new Dimension(16,16),
					GuiButton.State.UNSELECTED_DEFAULT,
					GuiButton.State.UNSELECTED_HOVER) {
				
				@Override
				protected void click() {
					super.click();
					Pokemon pokemon = Purchase.this.getPokemon();
					if(pokemon != null) {
						GuiFrame frame = GuiFrame.getAncestor(this);
						GuiPokemonInfo infoFrame = new GuiPokemonInfo(frame.getScene(), pokemon);
						infoFrame.setLastFrame(frame);
						infoFrame.show();
					}
				}
			};
			btnSummary.getRect().setSize(16, 16);
			// Top-right corner: x = 160-24 = 136, y = 8.
			btnSummary.getRect().setLocation(getRect().getWidth()-24, 8);
			addComponent(btnSummary);
		}
		
		@Override
		protected GuiButton createConfirmButton() {
			return new GuiButtonDefault(I18n.func_135052_a("gui.pixelstore.dialog.purchase.confirm"), 
					Texture.of("pixeltrade", "textures/gui/store/dialog/button.purchase.png"), 
					new Dimension(90, 80), 
					new Dimension(90, 20),
					GuiButton.State.UNSELECTED_DEFAULT,
					GuiButton.State.UNSELECTED_HOVER,
					GuiButton.State.DISABLED) {
				@Override
				protected void click() {
					super.click();
					// Checks the balance again at click time, because the last frame's check could
					// be stale.
					if(Purchase.this.validate()) {
						// Only the offer id is sent; the scene is closed right after sending,
						// without waiting for a reply.
						PixelTradeMod.getNetworkManager().getChannel().sendToServer(new PacketStoreInteract().setAction(PacketStoreInteract.Action.CONFIRM).setValue(PacketStoreInteract.OFFER, Purchase.this.getOffer().getId()));
						GuiFrame.getAncestor(this).getScene().close();
					}
				}
			};
		}
		
		@Override
		protected boolean validate() {
			// A balance equal to the cost is enough. The button's enabled state is changed as a
			// side effect of each call.
			if(EconomyMod.getProxy().getAccountManager().getAccount("").getBalance() >= getOffer().getCost()) {
				btnConfirm.setEnabled(true);
				return true;
			}

			btnConfirm.setEnabled(false);
			return false;
		}
	}

	/**
	 * Dialog for selling a Pokémon the offer asks for; the shown Pokémon is freshly created from
	 * the offered species for display only, and the required gender and level come from the offer.
	 */
	public static class Sale extends OfferDialog {
		
		public Sale(SceneStore scene) {
			super(scene, Texture.of("pixeltrade", "textures/gui/store/dialog/frame.sale.png"), Pixelmon.pokemonFactory.create(scene.getContainer()
					.getOffer()
					.getValue(Offer.SPECIES)));
		}
		
		@Override
		protected GuiButton createConfirmButton() {
			return new GuiButtonDefault(I18n.func_135052_a("gui.pixelstore.dialog.sale.confirm"), 
					Texture.of("pixeltrade", "textures/gui/store/dialog/button.sale.png"), 
					new Dimension(90, 80), 
					new Dimension(90, 20),
					GuiButton.State.UNSELECTED_DEFAULT,
					GuiButton.State.UNSELECTED_HOVER,
					GuiButton.State.DISABLED) {
				@Override
				protected void click() {
					super.click();
					// Sale keeps the base validate, so this test always passes.
					if(Sale.this.validate()) {
						// These offer values are captured once and used by the chooser's isSimilar
						// for every candidate.
						EnumSpecies species = Sale.this.getOffer().getValue(Offer.SPECIES);
						Gender gender = Sale.this.getOffer().getValue(Offer.GENDER);
						int level = Sale.this.getOffer().getValue(Offer.LEVEL);
						
						GuiFrame frame = GuiFrame.getAncestor(this);
						PokemonChooser chooserFrame = new PokemonChooser(frame.getScene(), Sale.this.getPokemon().getSpecies()) {
							
							@Override
							protected boolean isSimilar(Pokemon pokemon) {
								// A candidate must match the species, be at least the offer level,
								// and match the gender unless the offer's gender is None. With an
								// offer of level 20 and gender None, a level 25 female passes but
								// a level 19 one does not.
								return (pokemon.getSpecies() == species) 
										&& pokemon.getLevel() >= level
										&& (gender==Gender.None || gender == pokemon.getGender());
							}
							
							@Override
							protected void selected(PokeData data) {
								// Sends the offer id together with the storage position of the
								// chosen Pokémon, then closes the whole scene.
								PixelTradeMod.getNetworkManager()
									.getChannel()
									.sendToServer(new PacketStoreInteract()
											.setAction(PacketStoreInteract.Action.CONFIRM)
											.setValue(PacketStoreInteract.OFFER, Sale.this.getOffer().getId())
											.setValue(PacketStoreInteract.SLOT, data.getPosition()));
								getScene().close();
							}
						};
						chooserFrame.setLastFrame(frame);
						chooserFrame.show();
					}
				}
			};
		}

		@Override
		protected void drawTitle(Minecraft minecraft, Pokemon pokemon, int y) {
			// Gender comes from the offer, not from the generated Pokémon. None shows both
			// symbols, meaning either gender is accepted.
			Gender gender = getOffer().getValue(Offer.GENDER);
			String displayName = pokemon.isEgg()?Entity1Base.getLocalizedName("Egg"):pokemon.getDisplayName();
			// x starts at the left edge of the centered name and then moves 3 pixels past its end.
			int x = (getRect().getWidth()-minecraft.field_71466_p.func_78256_a(displayName))/2;
			RenderUtils.drawCenteredString(minecraft.field_71466_p, displayName, getRect().getWidth()/2, y+0, 0xFFFFFFFF, true);
			x+=minecraft.field_71466_p.func_78256_a(displayName)+3;
			GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
			if(gender==Gender.None||gender==Gender.Male){
				Minecraft.func_71410_x().func_110434_K().func_110577_a(GuiResources.male);
				GlStateManager.func_179131_c(0f, 0f, 0f, 0.6f);
				RenderUtils.drawTexturedRect(x, y+1, 5f, 8f, 0f, 0f, 1f, 1f);
				GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
				RenderUtils.drawTexturedRect(x, y+0, 5f, 8f, 0f, 0f, 1f, 1f);
				// Moves past the 5-pixel symbol plus a 1-pixel gap, so the female symbol follows
				// the male one.
				x+=6;
			}
			if(gender==Gender.None||gender==Gender.Female){
				Minecraft.func_71410_x().func_110434_K().func_110577_a(GuiResources.female);
				GlStateManager.func_179131_c(0f, 0f, 0f, 0.6f);
				RenderUtils.drawTexturedRect(x, y+1, 5f, 8f, 0f, 0f, 1f, 1f);
				GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
				RenderUtils.drawTexturedRect(x, y+0, 5f, 8f, 0f, 0f, 1f, 1f);
			}
		}
		
		@Override
		protected void drawAdvanced(Minecraft minecraft, Pokemon pokemon, int y) {
			// Shows the minimum level with a trailing '+', for example "20+", and draws no ball,
			// because no real Pokémon is offered.
			String lvl = I18n.func_135052_a("gui.screenpokechecker.lvl") +" "+getOffer().getValue(Offer.LEVEL)+'+';
			RenderUtils.drawCenteredString(minecraft.field_71466_p, lvl, getRect().getWidth()/2, y, 0xFFFFFFFF, true);
		}
		
		/**
		 * Storage chooser that lists the player's Pokémon, shades any that do not meet the offer,
		 * and leaves isSimilar to the caller.
		 */
		private static abstract class PokemonChooser extends GuiPokemonChooser<PokeData> {
			
			private static final Texture TEXTURE_BLOCK = Texture.of("pixeltrade", "textures/gui/pokechooser/sheet.cells.block.png");
			
			/**
			 * Data-list size at the last sort; update compares against it to notice entries that
			 * arrived from the server.
			 */
			private int processed = 0;
			
			public PokemonChooser(GuiScene scene, EnumSpecies species) {
				super(scene, PokeStorage.create());
				// Prefills the filter with the species name, so testSort first shows only names
				// containing it.
				getFieldSort().setText(species.getLocalizedName());
				
				getSheet().setRenderer(new PokemonCellRenderer<PokeData>() {
					
					@Override
					protected void drawContent(GuiSheet<PokeData> sheet, GuiSheet.Cell<PokeData> cell, Rectangle rect, int mouseX, int mouseY, float partialTicks) {
						super.drawContent(sheet, cell, rect, mouseX, mouseY, partialTicks);
						// Held-item marker in the cell's lower right area, at offset 19,19.
						if(!cell.getValue().getPokemon().getHeldItem().func_190926_b()) {
							GlStateManager.func_179131_c(1f, 1f, 1f, 1f);	
							Minecraft.func_71410_x().func_110434_K().func_110577_a(GuiResources.heldItem);
							RenderUtils.drawTexturedRect(rect.getX() + 19, rect.getY() + 19, 8f, 8f, 0f, 0f, 1f, 1f);
						}
						// Ineligible Pokémon are covered with the block texture but stay listed.
						if(!PokemonChooser.this.isSimilar(cell.getValue().getPokemon())) {
							GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
							TEXTURE_BLOCK.bind();
							RenderUtils.drawTexturedRect(rect.getX(), rect.getY(), rect.getWidth(),rect.getHeight(), 0f, 0f, 1f, 1f);
						}
					}

					@Override
					protected void drawTooltips(GuiSheet<PokeData> sheet, GuiSheet.Cell<PokeData> cell, int mouseX, int mouseY, float partialTicks) {
						PokemonTooltips.drawTooltips(mouseX, mouseY, PokemonTooltips.collectTooltips(null, cell.getValue().getPokemon()));
					}
					
					@Override
					protected boolean bindPokemonSprite(PokeData data) {
						GuiHelper.bindPokemonSprite(data.getPokemon(), Minecraft.func_71410_x());
						return true;
					}
				});
				// Asks the server for this storage's contents; entries arrive later, and update
				// picks them up.
				PixelTradeMod.getNetworkManager().getChannel().sendToServer(new PacketStorageQuery(((PokeStorage) getDataList()).getId()));
			}
			
			@Override
			protected PokemonSheet<PokeData> createSheet(Dimension cellSize, int viewRows, int viewCols) {
				return new PokemonSheet<PokeData>(cellSize, viewRows, viewCols) {
					
					@Override
					protected boolean mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
						// The right-click summary is handled only when the sheet itself accepted
						// the click.
						if(super.mouseClicked(mouseX, mouseY, mouseButton)) {
							// right click opens the summary of the clicked pokemon
							if(mouseButton == 1) {
								GuiSheet.Cell<PokeData> cell = getCellAt(mouseX, mouseY);
								if(cell != null && !cell.isEmpty()) {
									GuiFrame frame = GuiFrame.getAncestor(this);
									GuiPokemonInfo infoFrame = new GuiPokemonInfo(frame.getScene(), cell.getValue().getPokemon());
									infoFrame.setLastFrame(frame);
									infoFrame.show();
								}
							}
							return true;
						}
						return false;
					}
				};
			}
			
			@Override
			public void update() {
				super.update();
				// When the list size changes, re-sorts and restores the view and selection saved
				// beforehand, so incoming data does not move the player's place.
				if(getDataList().size() != processed) {
					GuiSheet.CellPosition viewPos = getSheet().getViewPosition();
					GuiSheet.CellPosition selectPos = getSheet().getSelectedPosition();
					updateSort();
					getSheet().setViewPosition(viewPos);
					getSheet().setSelectedPosition(selectPos);
				}
			}
			
			@Override
			public void updateSort() {
				super.updateSort();
				// Recording the size here stops update from re-sorting on every tick.
				processed = getDataList().size();
			}

			protected abstract boolean isSimilar(Pokemon pokemon);
			
			@Override
			protected boolean validate() {
				// True only when a selected cell holds a Pokémon that passes isSimilar.
				if(getSheet().getSelectedPosition() != null) {
					GuiSheet.Cell<PokeData> cell = getSheet().getSelectedCell();
					if(cell != null && isSimilar(cell.getValue().getPokemon())) {
						return true;
					}
				}		
				return false;
			}

			@Override
			protected boolean testSort(PokeData data, String key) {
				// An empty key matches everything. Otherwise this is a case-insensitive substring
				// test on the localized species name, so "bul" matches any species whose name
				// contains it.
				return key.isEmpty()?true:data.getPokemon().getSpecies().getLocalizedName().toLowerCase().contains(key.toLowerCase());
			}
		}
	}
}
