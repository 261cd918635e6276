/*
 * Client-side pane for putting one Pokémon up for sale or editing the price of an existing sell
 * offer. The player picks a Pokémon in a chooser frame, which sends a storage query packet to the
 * server and fills its list as entries arrive, then types a whole-number cost. Save sends a
 * store-interaction packet and closes the scene. Every draw re-runs validation, which both colours
 * the cost field and enables Save. When built from an existing sell offer, the Pokémon is fixed,
 * the cost is prefilled, and a Cancel button appears that sends a cancel action.
 */
package org.zalvetro.pixeltrade.side.client.gui.store.dialog.manage;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.client.gui.GuiHelper;
import com.pixelmonmod.pixelmon.client.gui.GuiResources;
import com.pixelmonmod.pixelmon.entities.pixelmon.Entity1Base;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;

import org.lwjgl.util.Dimension;
import org.lwjgl.util.Rectangle;
import org.zalvetro.pixeltrade.PixelTradeMod;
import org.zalvetro.pixeltrade.common.network.PacketStorageQuery;
import org.zalvetro.pixeltrade.common.network.PacketStoreInteract;
import org.zalvetro.pixeltrade.common.trade.Offer;
import org.zalvetro.pixeltrade.side.client.gui.comp.GuiButton;
import org.zalvetro.pixeltrade.side.client.gui.comp.GuiFrame;
import org.zalvetro.pixeltrade.side.client.gui.comp.GuiScene;
import org.zalvetro.pixeltrade.side.client.gui.comp.GuiSheet;
import org.zalvetro.pixeltrade.side.client.gui.comp.GuiTextField;
import org.zalvetro.pixeltrade.side.client.gui.comp.def.GuiButtonDefault;
import org.zalvetro.pixeltrade.side.client.gui.comp.poke.GuiPokemonChooser;
import org.zalvetro.pixeltrade.side.client.gui.comp.poke.GuiPokemonIcon;
import org.zalvetro.pixeltrade.side.client.gui.comp.poke.GuiPokemonInfo;
import org.zalvetro.pixeltrade.side.client.gui.comp.poke.PokemonTooltips;
import org.zalvetro.pixeltrade.side.client.gui.util.RenderUtils;
import org.zalvetro.pixeltrade.side.client.gui.util.Texture;
import org.zalvetro.pixeltrade.side.client.storage.PokeData;
import org.zalvetro.pixeltrade.side.client.storage.PokeStorage;

public class ManageSalePane extends ManagePane {
    /**
     * Icon reads the pane's target on every call instead of caching it, so it always follows
     * setTarget; right-click opens a detail frame and hovering adds Pokémon tooltips to the base
     * ones.
     */
    private final GuiPokemonIcon icon = new GuiPokemonIcon() {
        private Pokemon getCurrentPokemon() {
            PokeData target = ManageSalePane.this.getTarget();
            return target == null ? null : target.getPokemon();
        }

        @Override
        protected boolean mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
            // A right-click inside the icon is consumed even when no Pokémon is set, so the base
            // handler never sees it.
            if (isInside(mouseX, mouseY) && mouseButton == 1) {
                Pokemon pokemon = getCurrentPokemon();
                if (pokemon != null) {
                    GuiFrame frame = GuiFrame.getAncestor(this);
                    GuiPokemonInfo infoFrame = new GuiPokemonInfo(frame.getScene(), pokemon);
                    // The detail frame is linked back to the current frame before it is shown.
                    infoFrame.setLastFrame(frame);
                    infoFrame.show();
                }
                return true;
            }
            return super.mouseClicked(mouseX, mouseY, mouseButton);
        }

        @Override
        protected void drawTooltips(int mouseX, int mouseY, float partialTicks) {
            super.drawTooltips(mouseX, mouseY, partialTicks);
            Pokemon pokemon = getCurrentPokemon();
            if (pokemon != null) {
                PokemonTooltips.drawTooltips(mouseX, mouseY, PokemonTooltips.collectTooltips(null, pokemon));
            }
        }
    };
    private final GuiButton btnChoosePokemon;
    private final GuiTextField fieldCost;
    private final GuiButton btnSave;
    private final GuiButton btnCancel;

    /**
     * Null until a Pokémon is chosen or the pane is built from an offer; Save stays disabled while
     * it is null.
     */
    private PokeData target;

    public ManageSalePane(Offer offer) {
        // Only a null offer or a SELL offer is passed on; an offer with any other direction
        // becomes null, so the pane treats it as a new sale.
        super(Texture.of("pixeltrade", "textures/gui/store/manage/page.sale.png"),
                offer != null && offer.getDirection() != Offer.Direction.SELL ? null : offer);

        this.icon.getRect().setSize(52, 52);
        this.icon.getRect().setLocation(15, 25);

        addComponent(this.icon);

        this.btnChoosePokemon = new GuiButtonDefault(I18n.func_135052_a("gui.pixelstore.manage.choose")) {
            @Override
            protected void click() {
                super.click();

                GuiFrame frame = GuiFrame.getAncestor(this);
                PokemonChooser chooseFrame = new PokemonChooser(frame.getScene()) {
                    @Override
                    protected void selected(PokeData data) {
                        ManageSalePane.this.setTarget(data);
                    }
                };
                chooseFrame.setLastFrame(frame);
                chooseFrame.show();
            }
        };
        this.btnChoosePokemon.getRect().setSize(52, 16);
        // Centres the button under the icon: x = 15 + (52 - 52) / 2 = 15, y = 25 + 52 + 6 = 83.
        this.btnChoosePokemon.getRect().setLocation(
                this.icon.getRect().getX() + (this.icon.getRect().getWidth() - this.btnChoosePokemon.getRect().getWidth()) / 2,
                this.icon.getRect().getY() + this.icon.getRect().getHeight() + 6
        );

        addComponent(this.btnChoosePokemon);

        this.fieldCost = new GuiTextField("") {
            @Override
            protected boolean filterAllowedCharacters(char c) {
                // Adds a digits-only check on top of the base filter, so no sign can be typed; an
                // empty field still fails parsing and is handled in validate.
                return super.filterAllowedCharacters(c) && "0123456789".indexOf(c) != -1;
            }
        };
        // Focus is held permanently, so typed keys always go to the cost field.
        this.fieldCost.setFocused(true);
        this.fieldCost.setCanLoseFocus(false);
        // Eight digits cap the value at 99999999, which fits in an int, so Integer.parseInt cannot
        // overflow here.
        this.fieldCost.setMaxStringLength(8);
        this.fieldCost.getRect().setSize(64, 9);
        // Right-aligns the field at x 208, giving x = 144, and places it at y = 83 + 5 = 88, level
        // with the choose button.
        this.fieldCost.getRect().setLocation(208 - this.fieldCost.getRect().getWidth(), this.btnChoosePokemon.getRect().getY() + 5);

        addComponent(this.fieldCost);

        this.btnSave = new GuiButtonDefault(I18n.func_135052_a("gui.pixelstore.manage.save")) {
            @Override
            protected void click() {
                super.click();

                // Re-checked on click so that getTarget() is non-null and the cost parses before
                // either is used below.
                if (ManageSalePane.this.validate()) {
                    PacketStoreInteract packet = new PacketStoreInteract();
                    // A new sale must carry the storage slot of the chosen Pokémon; a change
                    // carries only the new cost.
                    if (ManageSalePane.this.getOffer() == null) {
                        packet.setAction(PacketStoreInteract.Action.INIT_SELL);
                        packet.setValue(PacketStoreInteract.SLOT, ManageSalePane.this.getTarget().getPosition());
                    } else {
                        packet.setAction(PacketStoreInteract.Action.CHANGE_SELL);
                    }
                    packet.setValue(PacketStoreInteract.COST, Integer.parseInt(fieldCost.getText()));
                    PixelTradeMod.getNetworkManager().getChannel().sendToServer(packet);

                    // Closes the whole scene, not just this frame, once the packet is sent.
                    GuiFrame.getAncestor(this).getScene().close();
                }
            }
        };
        // Disabled until the first draw runs validate.
        this.btnSave.setEnabled(false);
        this.btnSave.getRect().setSize(70, 18);
        // Right edge at 210 gives x = 140; Cancel is then placed 5 pixels to its left at x = 140 -
        // 65 = 75.
        this.btnSave.getRect().setLocation(210 - this.btnSave.getRect().getWidth(), 114);

        addComponent(this.btnSave);

        this.btnCancel = new GuiButtonDefault(I18n.func_135052_a("gui.pixelstore.manage.cancel")) {
            @Override
            protected void click() {
                super.click();

                PixelTradeMod.getNetworkManager().getChannel().sendToServer(new PacketStoreInteract()
                        .setAction(PacketStoreInteract.Action.CANCEL));
                GuiFrame.getAncestor(this).getScene().close();
            }
        };
        // Shown only when an existing offer is being edited.
        this.btnCancel.setVisible(false);
        this.btnCancel.getRect().setSize(60, 18);
        this.btnCancel.getRect().setLocation(
                this.btnSave.getRect().getX() - (this.btnCancel.getRect().getWidth() + 5),
                this.btnSave.getRect().getY()
        );

        addComponent(this.btnCancel);

        // Initialize based on offer info.
        if (getOffer() != null) {
            // The PokeData is built from the Pokémon stored in the offer with a null second
            // argument; CHANGE_SELL sends no slot, so no storage position is needed.
            setTarget(new PokeData(getOffer().getValue(Offer.POKEMON), null));
            this.fieldCost.setText(Integer.toString(getOffer().getCost()));
            // The offered Pokémon cannot be swapped for another; only the cost can change.
            this.btnChoosePokemon.setEnabled(false);
            this.btnCancel.setVisible(true);
        }
    }

    /**
     * Returns true only when the cost parses to a positive int and a target with a Pokémon exists.
     * The colour depends only on the cost: "150" with no target turns white but returns false; "0"
     * or "" (NumberFormatException, swallowed) turns pink.
     */
    private boolean validate() {
        try {
            int cost = Integer.parseInt(this.fieldCost.getText());
            if (cost > 0) {
                this.fieldCost.setTextColor(0xFFFFFFFF);
                return getTarget() != null && getTarget().getPokemon() != null;
            }
        } catch (Exception ignored) {
        }
        this.fieldCost.setTextColor(0xFFFFAAAA);
        return false;
    }

    @Override
    protected void draw(int mouseX, int mouseY, float partialTicks) {
        // Runs before the base draw so the button state is current within the same frame.
        this.btnSave.setEnabled(validate());
        super.draw(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void drawBackground(int mouseX, int mouseY, float partialTicks) {
        super.drawBackground(mouseX, mouseY, partialTicks);

        Minecraft minecraft = Minecraft.func_71410_x();
        RenderUtils.drawCenteredString(minecraft.field_71466_p, I18n.func_135052_a("gui.pixelstore.group.pokemon"),
                40, 9, 0xFFFFFFFF, true);
        RenderUtils.drawCenteredString(minecraft.field_71466_p, I18n.func_135052_a("gui.pixelstore.group.info"),
                150, 9, 0xFFFFFFFF, true);

        String cost = I18n.func_135052_a("gui.pixelstore.manage.cost") + ":";
        // Right-aligns the label so it ends 8 pixels before the field's left edge.
        RenderUtils.drawString(minecraft.field_71466_p,
                cost, this.fieldCost.getRect().getX() - (minecraft.field_71466_p.func_78256_a(cost) + 8), this.fieldCost.getRect().getY(),
                0xFFFFFFFF, true);

        // The info panel spans 110x52 at (95, 25), so its centre x is 150, matching the info
        // heading above it.
        Pokemon pokemon = this.target == null ? null : this.target.getPokemon();
        if (pokemon != null) {
            Rectangle rect = new Rectangle();
            rect.setSize(110, 52);
            rect.setLocation(95, 25);

            // Name, Level and caught ball
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
            Gender gender = pokemon.isEgg() ? Gender.None : pokemon.getGender();

            String displayName = pokemon.isEgg() ? Entity1Base.getLocalizedName("Egg") : pokemon.getDisplayName();
            // The species name is shown in brackets only for a nicknamed non-egg; without it the
            // single name line moves down 5 pixels (y 26 + 5 = 31) so it sits centred in the
            // two-line space.
            String originalName = !pokemon.isEgg() && pokemon.getNickname() != null ? pokemon.getSpecies().getLocalizedName() : null;

            int y = rect.getY() + 1;
            if (originalName == null) {
                RenderUtils.drawCenteredString(minecraft.field_71466_p, displayName, rect.getX() + rect.getWidth() / 2,
                        y + 5, 0xFFFFFFFF, true);
            } else {
                RenderUtils.drawCenteredString(minecraft.field_71466_p, displayName, rect.getX() + rect.getWidth() / 2,
                        y, 0xFFFFFFFF, true);
                RenderUtils.drawCenteredString(minecraft.field_71466_p, "(" + originalName + ")", rect.getX() + rect.getWidth() / 2,
                        y + 10, 0xFFE6E6E6, true);
            }

            // The gender symbol sits 3 pixels right of the centred name: a 60% black shadow offset
            // by one pixel is drawn first, then the white symbol on top.
            if (gender != null && gender != Gender.None) {
                Minecraft.func_71410_x().func_110434_K()
                        .func_110577_a(pokemon.getGender() == Gender.Male ? GuiResources.male : GuiResources.female);

                GlStateManager.func_179131_c(0.0F, 0.0F, 0.0F, 0.6F);
                RenderUtils.drawTexturedRect(
                        rect.getX() + rect.getWidth() / 2 + minecraft.field_71466_p.func_78256_a(displayName) / 2 + 3 + 1,
                        y + (originalName == null ? 5 : 0) + 1,
                        5.0F, 8.0F, 0.0F, 0.0F, 1.0F, 1.0F
                );
                GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
                RenderUtils.drawTexturedRect(
                        rect.getX() + rect.getWidth() / 2 + minecraft.field_71466_p.func_78256_a(displayName) / 2 + 3,
                        y + (originalName == null ? 5 : 0),
                        5.0F, 8.0F, 0.0F, 0.0F, 1.0F, 1.0F
                );
            }
            // Level line at y = 26 + 23 = 49; ball and held item row at 49 + 10 = 59.
            y += 23;

            RenderUtils.drawCenteredString(minecraft.field_71466_p, I18n.func_135052_a("gui.screenpokechecker.lvl") + " " + pokemon.getLevel(),
                    rect.getX() + rect.getWidth() / 2, y, 0xFFFFFFFF, true);
            y += 10;

            // Draw pokeball and held item
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);

            // Without a held item the ball is centred (x = 150 - 8 = 142); with one, ball at x 133
            // and item at x 151 sit side by side around the centre.
            if (pokemon.getHeldItem().func_190926_b()) {
                GuiHelper.bindPokeballTexture(pokemon.getCaughtBall());
                RenderUtils.drawTexturedRect(rect.getX() + rect.getWidth() / 2 - 8, y, 16.0F, 16.0F, 0.0F, 0.0F, 1.0F, 1.0F);
            } else {
                GuiHelper.bindPokeballTexture(pokemon.getCaughtBall());
                RenderUtils.drawTexturedRect(rect.getX() + rect.getWidth() / 2 - 17, y, 16.0F, 16.0F, 0.0F, 0.0F, 1.0F, 1.0F);
                Minecraft.func_71410_x().func_175599_af()
                        .func_180450_b(pokemon.getHeldItem(), rect.getX() + rect.getWidth() / 2 + 1, y);
            }

            y += 20;
        }
    }

    public PokeData getTarget() {
        return this.target;
    }

    /**
     * Also updates the icon; a null target clears it.
     */
    public void setTarget(PokeData target) {
        this.target = target;
        this.icon.setIcon(GuiPokemonIcon.PokemonIcon.ofPokemon(target == null ? null : target.getPokemon()));
    }

    /**
     * Subclasses supply selected(); processed stores the list size at the last sort so update can
     * tell when new entries have arrived.
     */
    private static abstract class PokemonChooser extends GuiPokemonChooser<PokeData> {
        private int processed = 0;

        public PokemonChooser(GuiScene scene) {
            // The list starts as a fresh PokeStorage; the constructor then sends a storage query
            // with its id, and entries arrive after the frame is open.
            super(scene, PokeStorage.create());

            // Each cell draws its sprite, adds an 8x8 held-item marker at offset (19, 19) when the
            // Pokémon holds an item, and shows Pokémon tooltips on hover.
            getSheet().setRenderer(new PokemonCellRenderer<PokeData>() {
                @Override
                protected void drawContent(GuiSheet<PokeData> sheet, GuiSheet.Cell<PokeData> cell,
                                           Rectangle rect, int mouseX, int mouseY, float partialTicks) {
                    super.drawContent(sheet, cell, rect, mouseX, mouseY, partialTicks);

                    if (!cell.getValue().getPokemon().getHeldItem().func_190926_b()) {
                        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
                        Minecraft.func_71410_x().func_110434_K().func_110577_a(GuiResources.heldItem);
                        RenderUtils.drawTexturedRect(rect.getX() + 19, rect.getY() + 19, 8.0F, 8.0F, 0.0F, 0.0F, 1.0F, 1.0F);
                    }
                }

                @Override
                protected void drawTooltips(GuiSheet<PokeData> sheet, GuiSheet.Cell<PokeData> cell,
                                            int mouseX, int mouseY, float partialTicks) {
                    PokemonTooltips.drawTooltips(mouseX, mouseY, PokemonTooltips.collectTooltips(null, cell.getValue().getPokemon()));
                }

                @Override
                protected boolean bindPokemonSprite(PokeData data) {
                    GuiHelper.bindPokemonSprite(data.getPokemon(), Minecraft.func_71410_x());
                    return true;
                }
            });

            // Query data
            PixelTradeMod.getNetworkManager().getChannel().sendToServer(new PacketStorageQuery(
                    ((PokeStorage) getDataList()).getId()
            ));
        }

        @Override
        protected PokemonSheet<PokeData> createSheet(Dimension cellSize, int viewRows, int viewCols) {
            return new PokemonSheet<PokeData>(cellSize, viewRows, viewCols) {
                @Override
                protected boolean mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
                    // Acts only when the base sheet consumed the click; a right-click on a
                    // non-empty cell then opens a detail frame, and the base result is returned
                    // either way.
                    if (super.mouseClicked(mouseX, mouseY, mouseButton)) {
                        if (mouseButton == 1) {
                            GuiSheet.Cell<PokeData> cell = getCellAt(mouseX, mouseY);
                            if (cell != null && !cell.isEmpty()) {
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
            // Only the size is compared, so entries replaced without a size change are not
            // re-sorted. Example: processed is 0, six entries arrive, the list is re-sorted once
            // and processed becomes 6, with scroll and selection put back.
            if (getDataList().size() != this.processed) {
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
            // Recording the size here means any re-sort, not just the one from update, resets the
            // counter.
            this.processed = getDataList().size();
        }

        @Override
        protected boolean testSort(PokeData data, String key) {
            // An empty key matches every entry; otherwise the key must appear in the localized
            // species name, ignoring case, so "CHU" and "chu" give the same matches.
            return key.isEmpty() || data.getPokemon().getSpecies().getLocalizedName()
                    .toLowerCase().contains(key.toLowerCase());
        }
    }
}
