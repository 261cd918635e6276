/*
 * Draws a floating sprite at each store block that holds an offer. While the offer is open, the
 * sprite shows its Pokémon. Once the offer is finished, it shows a notification image, but only if
 * the local player owns the store. The sprite is a flat quad turned toward the camera every frame.
 * Each offer's icon is built once and cached in the offer's own data map.
 */
package org.zalvetro.pixeltrade.side.client.render;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.client.gui.GuiHelper;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;

import org.lwjgl.opengl.GL11;
import org.zalvetro.pixeltrade.common.tileentity.TileEntityStore;
import org.zalvetro.pixeltrade.common.trade.Offer;
import org.zalvetro.pixeltrade.common.uril.DataMap;
import org.zalvetro.pixeltrade.side.client.gui.util.Texture;
import org.zalvetro.pixeltrade.side.client.tileentity.CTileEntityStore;

public class TileEntityStoreRenderer extends TileEntitySpecialRenderer<TileEntityStore> {

	private static final Texture NOTIFICATION = Texture.of("pixeltrade", "textures/gui/overlay/notification.png");
	private static final DataMap.Key<Optional<Pokemon>> ICON = DataMap.createKey("icon");

	public static Optional<Pokemon> getOfferIcon(Offer offer) {
		Optional<Pokemon> icon = offer.getValue(ICON);
		// No cached value yet. SELL offers show the actual Pokémon on offer. BUY offers only name
		// a species, so a new Pokémon of that species is created just for its sprite.
		if (icon == null) {
			switch (offer.getDirection()) {
				case SELL:
					icon = Optional.of(offer.getValue(Offer.POKEMON));
					break;
				case BUY:
					icon = Optional.of(Pixelmon.pokemonFactory.create(offer.getValue(Offer.SPECIES)));
					break;
			}
			offer.setValue(ICON, icon);
		}
		return icon;
	}

	private final Minecraft minecraft;

	public TileEntityStoreRenderer(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	@Override
	public void func_192841_a(TileEntityStore te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
		super.func_192841_a(te, x, y, z, partialTicks, destroyStage, alpha);

		if (te.hasOffer()) {
			Offer offer = te.getOffer();
			// Finished offers never get an icon, so they are drawn only through the ownership
			// check below.
			Optional<Pokemon> pokemon = offer.isFinished() ? Optional.empty() : getOfferIcon(offer);

			if (pokemon.isPresent() || (offer.isFinished() && ((CTileEntityStore) te).isOwnedByClient())) {
				if (pokemon.isPresent())
					GuiHelper.bindPokemonSprite(pokemon.get(), minecraft);
				else
					NOTIFICATION.bind();

				GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
				GlStateManager.func_179091_B();
				// Pixels with alpha of 0.1 or less are discarded, so the transparent border of the
				// sprite is not drawn as a box.
				GlStateManager.func_179092_a(GL11.GL_GREATER, .1F);
				GlStateManager.func_179147_l();
				GlStateManager.func_179129_p();
				GlStateManager.func_179140_f();
				GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);

				GlStateManager.func_179094_E();
				// Centres the sprite on the block. At a scale of 0.03125 (1/32), the 26-unit quad
				// drawn from -13 to 13 spans 26/32 = 0.8125 of a block.
				GlStateManager.func_179137_b(x + 0.5, y + 0.5, z + 0.5);
				float scale = 0.03125F;
				GlStateManager.func_179152_a(scale, scale, scale);
				// Rotating by the camera's yaw and then its pitch keeps the quad facing the
				// viewer.
				GL11.glRotatef(-minecraft.func_175598_ae().field_78735_i, 0.0f, 1.0f, 0.0f);
				GL11.glRotatef(minecraft.func_175598_ae().field_78732_j, 1.0f, 0.0f, 0.0f);
				GuiHelper.drawImageQuad(-13.0d, -13.0d, 26.0d, 26.0F, 1.0d, 1.0d, 0.0d, 0.0d, 0.0f);

				GlStateManager.func_179121_F();

				// Reverses the earlier state changes so that later rendering gets its usual blend,
				// cull and lighting settings back.
				GlStateManager.func_179101_C();
				GlStateManager.func_179084_k();
				GlStateManager.func_179089_o();
				GlStateManager.func_179145_e();
			}
		}
	}

	public boolean shouldSpreadItems() {
		return true;
	}

	public boolean shouldBob() {
		return false;
	}
}
