/*
 * Shows the invoice page of a finished offer: the traded Pokémon on the left, and the
 * counterparty, date and signed coin balance on the right. The constructor captures the invoice
 * and picks the Pokémon by offer direction. It then places the icon, a summary button below it,
 * and a finish button. Right-clicking the icon and pressing the summary button both open a Pokémon
 * info frame over the enclosing frame. The finish button sends a FINISH store interaction for the
 * offer's id to the server and closes the scene.
 */
package org.zalvetro.pixeltrade.side.client.gui.store.dialog.manage;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;

import org.lwjgl.util.Rectangle;
import org.zalvetro.pixeltrade.PixelTradeMod;
import org.zalvetro.pixeltrade.common.network.PacketStoreInteract;
import org.zalvetro.pixeltrade.common.trade.Invoice;
import org.zalvetro.pixeltrade.common.trade.Offer;
import org.zalvetro.pixeltrade.side.client.gui.comp.GuiButton;
import org.zalvetro.pixeltrade.side.client.gui.comp.GuiFrame;
import org.zalvetro.pixeltrade.side.client.gui.comp.def.GuiButtonDefault;
import org.zalvetro.pixeltrade.side.client.gui.comp.poke.GuiPokemonIcon;
import org.zalvetro.pixeltrade.side.client.gui.comp.poke.GuiPokemonInfo;
import org.zalvetro.pixeltrade.side.client.gui.comp.poke.PokemonTooltips;
import org.zalvetro.pixeltrade.side.client.gui.store.dialog.DialogFrame;
import org.zalvetro.pixeltrade.side.client.gui.util.RenderUtils;
import org.zalvetro.pixeltrade.side.client.gui.util.Texture;

public class ManageInvoicePane extends ManagePane
{
    private final GuiPokemonIcon icon;
    private final GuiButton   btnInfoPokemon;
    private final GuiButton   btnClose;
    private final Invoice     invoice;
    private final Pokemon     pokemon;


    public ManageInvoicePane(final Offer offer){
        super(Texture.of("pixeltrade", "textures/gui/store/manage/page.invoice.png"), offer);
        this.invoice    = offer.getInvoice();
        // BUY shows the Pokémon stored on the invoice, SELL the Pokémon held in the offer's
        // POKEMON value, and any other direction leaves it null. The icon handlers and the summary
        // button all check for that null.
        this.pokemon    = offer.getDirection() == Offer.Direction.BUY ? getInvoice().getPokemon()
                        : offer.getDirection() == Offer.Direction.SELL ? offer.getValue(Offer.POKEMON) : null;

        this.icon       = new GuiPokemonIcon(){
                                @Override
                                protected boolean mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException{
                                    // Mouse button 1 inside the icon is consumed with true even
                                    // when there is no Pokémon, so it never reaches super. Other
                                    // buttons and clicks outside pass through.
                                    if(isInside(mouseX, mouseY) && mouseButton == 1){
                                        Pokemon pokemon = ManageInvoicePane.this.getPokemon();
                                        if(pokemon != null){
                                            GuiFrame frame = GuiFrame.getAncestor(this);
                                            GuiPokemonInfo infoFrame = new GuiPokemonInfo(frame.getScene(), pokemon);
                                            // Links the info frame to the frame that opened it,
                                            // found by walking up from this component.
                                            infoFrame.setLastFrame(frame);
                                            infoFrame.show();
                                        }
                                        return true;
                                    }
                                    return super.mouseClicked(mouseX, mouseY, mouseButton);
                                }
                                @Override
                                protected void drawTooltips(int mouseX, int mouseY, float partialTicks){
                                    // Runs the default tooltips first, so the Pokémon tooltip
                                    // lines are drawn after them.
                                    super.drawTooltips(mouseX, mouseY, partialTicks);
                                    Pokemon pokemon = ManageInvoicePane.this.getPokemon();
                                    if(pokemon != null){
                                        PokemonTooltips.drawTooltips(mouseX, mouseY, PokemonTooltips.collectTooltips(null, pokemon));
                                    }
                                }
                            };
        // Uses the Pokémon chosen above, which is null for directions other than BUY and SELL.
        this.icon.setIcon(GuiPokemonIcon.PokemonIcon.ofPokemon(getPokemon()));
        this.icon.getRect().setSize(52, 52);
        this.icon.getRect().setLocation(15, 25);
        addComponent(icon);

        // Does the same thing as right-clicking the icon, for users who left-click.
        this.btnInfoPokemon = new GuiButtonDefault(I18n.func_135052_a("gui.pixelstore.invoice.summary")){
                                    @Override
                                    protected void click(){
                                        super.click();
                                        Pokemon pokemon = ManageInvoicePane.this.getPokemon();
                                        if(pokemon != null){
                                            GuiFrame frame = GuiFrame.getAncestor(this);
                                            GuiPokemonInfo infoFrame = new GuiPokemonInfo(frame.getScene(), pokemon);
                                            infoFrame.setLastFrame(frame);
                                            infoFrame.show();
                                        }
                                    }
                                };
        this.btnInfoPokemon.getRect().setSize(52, 16);
        // Centres the button under the icon. With both 52 wide, it sits at (15, 83), six pixels
        // below the icon's bottom edge at 77.
        this.btnInfoPokemon.getRect().setLocation(icon.getRect().getX() + (icon.getRect().getWidth() - btnInfoPokemon.getRect().getWidth())/2,
                                                  icon.getRect().getY() + icon.getRect().getHeight() + 6);
        addComponent(btnInfoPokemon);

        this.btnClose   = new GuiButtonDefault(I18n.func_135052_a("gui.pixelstore.invoice.finish")){
                                @Override
                                protected void click(){
                                    super.click();
                                        // The packet goes out before the scene closes, and nothing
                                        // here waits for a reply from the server.
                                        PixelTradeMod.getNetworkManager().getChannel().sendToServer(new PacketStoreInteract().setAction(PacketStoreInteract.Action.FINISH).
                                                                                                                               setValue(PacketStoreInteract.OFFER, offer.getId()));
                                        GuiFrame.getAncestor(this).getScene().close();
                                }
                            };
        this.btnClose.getRect().setSize(70, 18);
        // Right-aligned to x = 210, so the 70-wide button spans 140 to 210 at y = 114.
        this.btnClose.getRect().setLocation(210 - btnClose.getRect().getWidth(), 114);
        addComponent(btnClose);
    }

    @Override
    protected void drawBackground(int mouseX, int mouseY, float partialTicks){
        super.drawBackground(mouseX, mouseY, partialTicks);

        Minecraft minecraft = Minecraft.func_71410_x();

        RenderUtils.drawCenteredString(minecraft.field_71466_p, I18n.func_135052_a("gui.pixelstore.group.pokemon"),
                                       40, 9, 0xFFFFFFFF, true);

        // Any direction other than BUY gets the sale heading, and below it the customer label and
        // a plus sign.
        RenderUtils.drawCenteredString(minecraft.field_71466_p, I18n.func_135052_a("gui.pixelstore.group.info." + (getOffer().getDirection() == Offer.Direction.BUY ? "purchase" : "sale")),
                                       150, 9, 0xFFFFFFFF, true);

        Rectangle rect  = new Rectangle();
        rect.setSize(123, 77);
        // The area spans x = 89 to 212, so its centre of 89 + 123/2 = 150 lines up with the info
        // heading drawn at x = 150.
        rect.setLocation(89, 24);

        int y       = rect.getY();
        RenderUtils.drawCenteredString(minecraft.field_71466_p, I18n.func_135052_a("gui.pixelstore.invoice." + (getOffer().getDirection() == Offer.Direction.BUY ? "vendor" : "customer")),
                                       rect.getX() + rect.getWidth()/2, y + 0, 0xFFE5E5E5, true);
        RenderUtils.drawCenteredString(minecraft.field_71466_p, getInvoice().getUsername(),
                                       rect.getX() + rect.getWidth()/2, y + 12, 0xFFFFFFFF, true);
        // Each row is 26 pixels tall, with the value 12 pixels under its label. The rows start at
        // y = 24, 50 and 76.
        y += 26;
        RenderUtils.drawCenteredString(minecraft.field_71466_p, I18n.func_135052_a("gui.pixelstore.invoice.date"),
                                       rect.getX() + rect.getWidth()/2, y + 0, 0xFFE5E5E5, true);
        RenderUtils.drawCenteredString(minecraft.field_71466_p, getInvoice().getDate(),
                                       rect.getX() + rect.getWidth()/2, y +12, 0xFFFFFFFF, true);
        y += 26;
        RenderUtils.drawCenteredString(minecraft.field_71466_p, I18n.func_135052_a("gui.pixelstore.invoice.balance"),
                                       rect.getX() + rect.getWidth()/2, y + 0, 0xFFE5E5E5, true);
        // BUY offers show the cost as a minus and other directions as a plus, for example "-250"
        // or "+250".
        String balance = (getOffer().getDirection() == Offer.Direction.BUY ? "-" : "+") + Integer.toString(getOffer().getCost());

        // Centres the text plus 14 pixels (a 2-pixel gap and the 12-pixel coin). For a
        // 20-pixel-wide balance: 89 + (123 - 34)/2 = 133.
        int x = rect.getX() + (rect.getWidth() - (minecraft.field_71466_p.func_78256_a(balance) + 14))/2;


        RenderUtils.drawString(minecraft.field_71466_p, balance,
                                x, y + 12,
                                getOffer().getDirection() == Offer.Direction.BUY ? 0xFFFF6666 : 0xFF66FF66, true);
        // The coin follows the text after the 2-pixel gap and is raised 2 pixels to align with it.
        // In the example above it sits at (155, 86).
        DialogFrame.ICON_COIN.draw(x + minecraft.field_71466_p.func_78256_a(balance) + 2, y + 12 - 2, 12, 12);

    }

    public Pokemon getPokemon(){
        return pokemon;
    }
    public Invoice getInvoice(){
        return invoice;
    }
}
