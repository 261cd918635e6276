/*
 * Draws a floating HUD card describing a store's current offer whenever the client's crosshair
 * rests on a TileEntityStore block. Each post-overlay event for the ALL element runs a block ray
 * trace from the player's eyes. If the hit block holds a store with an unfinished offer that
 * yields a Pokémon icon, the card is drawn. The card shows the owner, the buy or sell action, the
 * sprite with a held-item badge, name, gender marks, level, cost and a small hint strip, all
 * placed relative to one translated rectangle.
 */
package org.zalvetro.pixeltrade.side.client.gui.overlay;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.client.gui.GuiHelper;
import com.pixelmonmod.pixelmon.client.gui.GuiResources;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.GlStateManager.DestFactor;
import net.minecraft.client.renderer.GlStateManager.SourceFactor;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.RayTraceResult.Type;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.client.event.RenderGameOverlayEvent.Post;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.Rectangle;
import org.zalvetro.pixeltrade.common.tileentity.TileEntityStore;
import org.zalvetro.pixeltrade.common.trade.Offer;
import org.zalvetro.pixeltrade.common.trade.Offer.Direction;
import org.zalvetro.pixeltrade.side.client.gui.store.dialog.DialogFrame;
import org.zalvetro.pixeltrade.side.client.gui.util.Color;
import org.zalvetro.pixeltrade.side.client.gui.util.Icon;
import org.zalvetro.pixeltrade.side.client.gui.util.RenderUtils;
import org.zalvetro.pixeltrade.side.client.gui.util.Texture;
import org.zalvetro.pixeltrade.side.client.render.TileEntityStoreRenderer;

public class OverlayStore {
	
	private static final Icon ICON_USER = Icon.of(Texture.of("economy_mod", "textures/gui/hint/user.png"));
	
	private static final Icon ICON_SELL = Icon.of(Texture.of("pixeltrade", "textures/gui/overlay/icon.sell.png"));
	private static final Icon ICON_BUY = Icon.of(Texture.of("pixeltrade", "textures/gui/overlay/icon.buy.png"));
	private static final Icon ICON_HELDITEM = Icon.of(Texture.of(GuiResources.heldItem));
	
	private final Minecraft minecraft;
	
	public OverlayStore() {
		this.minecraft = Minecraft.func_71410_x();
	}
	
	@SubscribeEvent
	public void onRenderGameOverlay(Post event) {
		// Filtering on ALL makes the card draw once per frame, after the full overlay, rather than
		// once for every HUD element.
		if(event.getType() == ElementType.ALL)
			draw(event.getResolution(), event.getPartialTicks());
	}
	
	private void draw(ScaledResolution resolution, float partialTicks) {
		EntityPlayer player = minecraft.field_71439_g;
		World world = minecraft.field_71441_e;
		
		RayTraceResult rayTraceResult = getRayTrace(world, player, false);
		
		// Only block hits are considered; a miss, or an entity hit, draws nothing.
		if(rayTraceResult != null && rayTraceResult.field_72313_a == Type.BLOCK) {
			TileEntity tileEntity = world.func_175625_s(rayTraceResult.func_178782_a());
			
			if(tileEntity instanceof TileEntityStore)
				draw((TileEntityStore)tileEntity, resolution, partialTicks);
		}
	}
	
	private void draw(TileEntityStore tileEntity, ScaledResolution resolution, float partialTicks) {
		Offer offer = tileEntity.getOffer();
		
		// Nothing is drawn for an empty or finished offer, or, below, when no Pokémon can be built
		// for its icon, so the GL state changes after this point run only when the card is
		// actually drawn.
		if(offer == null || offer.isFinished())
			return;
		
		Optional<Pokemon> optional = TileEntityStoreRenderer.getOfferIcon(offer);
		
		if(!optional.isPresent())
			return;
		
		Pokemon pokemon = optional.get();
		
        GlStateManager.func_179140_f();
    	GlStateManager.func_179147_l();
    	// Alpha blending and an alpha test of greater than 0.0 let translucent card backgrounds
    	// and sprite edges blend instead of being cut off.
    	GlStateManager.func_187401_a(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA);
    	GlStateManager.func_179092_a(GL11.GL_GREATER, 0.0F);
    	GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
    	
    	int width = resolution.func_78326_a();
    	int height = resolution.func_78328_b();
    	
		FontRenderer fontRenderer = minecraft.field_71466_p;
    	
		Rectangle rect = new Rectangle();
		rect.setSize(120, 126);
		
		// The 120x126 card is centred horizontally and raised above screen centre; for a 480x270
		// scaled screen it lands at x = (480-120)/2 = 180, y = (270-60)/2 - 72 = 33.
		rect.setLocation((width - rect.getWidth()) / 2, (height - 60) / 2 - 72);
		
		GlStateManager.func_179094_E();
		// Every coordinate after this point is relative to the card's top-left corner until the
		// matrix pushed here is popped at the end.
		GlStateManager.func_179109_b(rect.getX(), rect.getY(), 0F);
		
		GlStateManager.func_179090_x();
		GlStateManager.func_187428_a(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ONE, DestFactor.ZERO);
        // Smooth shading lets the gradient fill run between its two corner colours; flat shading
        // and texturing are switched back on straight after the two background rectangles.
        GlStateManager.func_179103_j(GL11.GL_SMOOTH);
        
        RenderUtils.drawGradientRect(0, 0, rect.getWidth(), rect.getHeight(), Color.getColor(0xC0101010), Color.getColor(0xD0101010));
		// A thin 8-pixel strip sits 4 pixels below the main card and later holds the half-scale
		// hint text.
		RenderUtils.drawGradientRect(0, rect.getHeight() + 4, rect.getWidth(), 8, Color.getColor(0xC0101010), Color.getColor(0xD0101010));
        
        GlStateManager.func_187401_a(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA);
        GlStateManager.func_179103_j(GL11.GL_FLAT);
        GlStateManager.func_179098_w();
        
		int x, y;
		
		// The owner name plus 12 pixels for the user icon and its gap is centred as one unit, so
		// the icon sits just left of the text.
		x = (rect.getWidth() - (fontRenderer.func_78256_a(tileEntity.getOwner()) + 12)) / 2;
		y = 8;

		ICON_USER.draw(x, y - 2, 10, 10);
		
		RenderUtils.drawString(fontRenderer, tileEntity.getOwner(), x + 12, y, 0xFFFFFFFF, true);
		
		y += 16;

		// The action label's translation key ends in the offer direction's lowercased enum name,
		// so each direction needs its own key.
		String action = I18n.func_135052_a("gui.pixelstore.overlay.offer." + offer.getDirection().name().toLowerCase());
		
		// Only the label is centred; the 14-pixel direction icon is then drawn 16 pixels to its
		// left, outside the centred width.
		x = (rect.getWidth() - fontRenderer.func_78256_a(action)) / 2;
		
		(offer.getDirection() == Direction.BUY ? ICON_BUY : ICON_SELL).draw(x - 16, y - 3, 14, 14);
		
		
		RenderUtils.drawString(fontRenderer, action, x, y, 0xFFA0A0A0, true);
		
		y += 14;
		
		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
		
		// draw pokemon icon
		GuiHelper.bindPokemonSprite(pokemon, minecraft);
		
		// The 52-pixel sprite is centred at x = (120-52)/2 = 34, six pixels below the name line,
		// which is drawn at the same y over the sprite's top.
		RenderUtils.drawTexturedRect((rect.getWidth() - 52) / 2, y + 6, 52, 52, 0F, 0F, 1F, 1F);
		
		// The held-item badge sits in the sprite's bottom-right corner, at x = 34+34 = 68 and y +
		// 40.
		if(!pokemon.getHeldItem().func_190926_b())
			ICON_HELDITEM.draw((rect.getWidth() - 52) / 2 + 52 - 18, y + 52 - 18 + 6, 18, 18);
			
		String name = pokemon.getSpecies().getLocalizedName();
		
		x = (rect.getWidth() - minecraft.field_71466_p.func_78256_a(name)) / 2;
		
		RenderUtils.drawString(fontRenderer, name, x, y, 0xFFFFFFFF, true);
		
		x += minecraft.field_71466_p.func_78256_a(name) + 3;
		
		// gender stuff

		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);

		// A sell offer shows the Pokémon's own gender, while a buy offer shows the gender it asks
		// for.
		Gender gender = offer.getDirection() == Direction.SELL ? pokemon.getGender() : offer.getValue(Offer.GENDER);
		
        // The condition groups as (BUY and None) or Male, so a buy offer accepting any gender gets
        // both the male and female marks. A sell offer of a genderless Pokémon gets neither mark.
        if(offer.getDirection() == Direction.BUY && gender == Gender.None || gender == Gender.Male) {
        	Minecraft.func_71410_x().func_110434_K().func_110577_a(GuiResources.male);
        	
            // Each mark is drawn twice, first as a 60%-alpha black copy one pixel lower to act as
            // a shadow, then in full colour on top.
            GlStateManager.func_179131_c(0.0F, 0.0F, 0.0F, 0.6F);
            RenderUtils.drawTexturedRect(x, y + 1, 5, 8, 0F, 0F, 1F, 1F);
            
            GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
            RenderUtils.drawTexturedRect(x, y + 0, 5, 8, 0F, 0F, 1F, 1F);
            
            x += 6;
        } 
        
        if(offer.getDirection() == Direction.BUY && gender == Gender.None || gender == Gender.Female) {
        	Minecraft.func_71410_x().func_110434_K().func_110577_a(GuiResources.female);
        	
            GlStateManager.func_179131_c(0.0F, 0.0F, 0.0F, 0.6F);
            RenderUtils.drawTexturedRect(x, y + 1, 5, 8, 0F, 0F, 1F, 1F);
            
            GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
            RenderUtils.drawTexturedRect(x, y + 0, 5, 8, 0F, 0F, 1F, 1F);
        }
		
		GlStateManager.func_179094_E();
		// This nested matrix centres the level text under the sprite at 0.675 scale and is popped
		// right after, so the following lines use unscaled card coordinates again.
		GlStateManager.func_179109_b(rect.getWidth() / 2, y + 60, 0F);
		GlStateManager.func_179152_a(0.675F, 0.675F, 0.675F);
		
		// A buy offer shows its minimum level with a trailing "+", whereas a sell offer shows the
		// Pokémon's actual level.
		RenderUtils.drawCenteredString(fontRenderer, I18n.func_135052_a("gui.screenpokechecker.lvl") + " " + (offer.getDirection() == Direction.BUY ? offer.getValue(Offer.LEVEL) + "+" : pokemon.getLevel()), 0, 0, 0xFFC4C4FF, true);
		GlStateManager.func_179121_F();
		
		// The running y values are 8, 24, 38 and then 110 here, which keeps the cost line inside
		// the 126-pixel card.
		y += 72;
		
		String cost = I18n.func_135052_a("gui.pixelstore.overlay.offer.cost", Integer.toString(offer.getCost()));
		
		// Sixteen extra pixels are reserved in the centring width so the coin icon drawn 4 pixels
		// after the text stays centred with it.
		x = (rect.getWidth() - (fontRenderer.func_78256_a(cost) + 16)) / 2;
		
		RenderUtils.drawString(fontRenderer, cost, x, y, 0xFFFFFFFF, true);
			
		DialogFrame.ICON_COIN.draw(x + minecraft.field_71466_p.func_78256_a(cost) + 4, y - 2, 12, 12);
		
		// additional info
		
		GlStateManager.func_179109_b(rect.getWidth() / 2, rect.getHeight() + 6, 0F);
		// This translation stacks on the card translation without its own push, centring the
		// half-scale hint in the lower strip; the pop below removes it together with the matrix
		// pushed at the start.
		GlStateManager.func_179152_a(0.5F, 0.5F, 0.5F);
		
		RenderUtils.drawCenteredStringWithShadow(minecraft.field_71466_p, I18n.func_135052_a("gui.pixelstore.overlay.info"), 0, 0, 0xFFFFFFFF);
		
		GlStateManager.func_179121_F();
		
		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
    	
    	// The card exits with an alpha test threshold of 0.1, unlike the 0.0 it drew with.
    	GlStateManager.func_179092_a(GL11.GL_GREATER, 0.1F);
    	GlStateManager.func_179140_f();
    	GlStateManager.func_179098_w();
	}
	
	
	/**
	 * Casts a ray from the player's eye position along the view direction up to reach distance and
	 * returns the world's first hit, or null.
	 */
	private RayTraceResult getRayTrace(World world, EntityPlayer player, boolean stopOnLiquid) {
		// A partial tick of 1.0 makes each interpolation below pick the current rotation and
		// position rather than a blend with the previous tick.
		float partialTicks = 1.0F;
		
		float pitch = player.field_70127_C + (player.field_70125_A - player.field_70127_C) * partialTicks;
		float yaw = player.field_70126_B + (player.field_70177_z - player.field_70126_B) * partialTicks;
		
		
		double posX = player.field_70169_q + (player.field_70165_t - player.field_70169_q) * partialTicks;
		double posY = player.field_70167_r + (player.field_70163_u - player.field_70167_r) * partialTicks + player.func_70047_e();
		double posZ = player.field_70166_s + (player.field_70161_v - player.field_70166_s) * partialTicks;
		
		Vec3d start = new Vec3d(posX, posY, posZ);
		
		// Yaw and pitch are turned into radians with the pi/180 factor, and then into a unit view
		// vector; at yaw 0 and pitch 0 it gives dirX = 0 and dirZ = 1, pointing along +Z.
		float cosYaw = MathHelper.func_76134_b(-yaw * 0.017453292F - (float)Math.PI);
		float sinYaw = MathHelper.func_76126_a(-yaw * 0.017453292F - (float)Math.PI);
		float negCosPitch = -MathHelper.func_76134_b(-pitch * 0.017453292F);
		float sinPitch = MathHelper.func_76126_a(-pitch * 0.017453292F);
		float dirX = sinYaw * negCosPitch;
		float dirZ = cosYaw * negCosPitch;
		
		// The default reach of 5 is replaced by the player controller's block reach for the
		// client's own player.
		double reach = 5.0D;
		
		// Only the client's own player type gets the controller's reach; any other player keeps
		// the fixed 5.0.
		if(player instanceof EntityPlayerSP) {
			reach = minecraft.field_71442_b.func_78757_d();
		}
		
		Vec3d end = start.func_72441_c(dirX * reach, sinPitch * reach, dirZ * reach);
		
		return world.func_72901_a(start, end, stopOnLiquid);
	}

}
