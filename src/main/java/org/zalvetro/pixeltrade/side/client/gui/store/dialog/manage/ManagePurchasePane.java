/*
 * Client pane for creating or editing a store buy offer. The player picks a Pokémon in a chooser,
 * sets a gender with a cycling button, and types a level and a cost. Save then sends a
 * PacketStoreInteract to the server and closes the scene. The constructor keeps the passed offer
 * only when it is a BUY offer and fills the controls from it. Every draw re-runs validate, which
 * recolours both fields and enables or disables save. setTarget keeps the icon and gender box in
 * step with the chosen Pokémon, and drawBackground paints the labels, the species name and the
 * type icons.
 */
package org.zalvetro.pixeltrade.side.client.gui.store.dialog.manage;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.client.gui.GuiHelper;
import com.pixelmonmod.pixelmon.client.gui.GuiResources;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.BaseStats;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.enums.EnumType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;

import org.lwjgl.util.Dimension;
import org.lwjgl.util.Rectangle;
import org.zalvetro.pixeltrade.PixelTradeMod;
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
import org.zalvetro.pixeltrade.side.client.gui.comp.poke.PokemonTooltips;
import org.zalvetro.pixeltrade.side.client.gui.util.Insets;
import org.zalvetro.pixeltrade.side.client.gui.util.RenderUtils;
import org.zalvetro.pixeltrade.side.client.gui.util.Texture;
import org.zalvetro.pixeltrade.side.client.gui.util.Tooltip;

public class ManagePurchasePane extends ManagePane {

    private final GuiPokemonIcon icon;
    private final GuiButton btnChoosePokemon;
    private final GenderBox genderBox;
    private final GuiTextField fieldLevel;
    private final GuiTextField fieldCost;
    private final GuiButton btnSave;
    private final GuiButton btnCancel;


    /**
     * The chosen Pokémon. While it is null the gender box is hidden and validate returns false, so
     * save stays disabled.
     */
    private Pokemon target = null;

    /**
     * Any offer that is null or not BUY reaches the superclass as null, so a non-null getOffer()
     * means editing a buy offer. Save then sends CHANGE_BUY instead of INIT_BUY.
     */
    public ManagePurchasePane(Offer offer) {
        super(Texture.of("pixeltrade", "textures/gui/store/manage/page.purchase.png"),
                offer == null || offer.getDirection() != Offer.Direction.BUY ? null : offer);
        icon = new GuiPokemonIcon() {
            @Override
            protected boolean mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
                // A right-click inside the icon is consumed here and never reaches the base
                // handler; every other click falls through.
                if (isInside(mouseX, mouseY) && mouseButton == 1)
                    return true;
                return super.mouseClicked(mouseX, mouseY, mouseButton);
            }

            @Override
            protected void drawTooltips(int mouseX, int mouseY, float partialTicks) {
                super.drawTooltips(mouseX, mouseY, partialTicks);
                // The tooltip describes the pane's current target. When nothing is chosen, only
                // the base tooltips are drawn.
                Pokemon pokemon = ManagePurchasePane.this.getTarget();
                if (pokemon != null) {
                    PokemonTooltips.drawTooltips(mouseX, mouseY,
                            PokemonTooltips.collectTooltips(null, pokemon, false, false, false));
                }
            }
        };
        icon.getRect().setSize(52, 52);
        icon.getRect().setLocation(15, 25);
        addComponent(icon);

        btnChoosePokemon = new GuiButtonDefault(I18n.func_135052_a("gui.pixelstore.manage.choose")) {
            @Override
            protected void click() {
                super.click();

                GuiFrame frame = GuiFrame.getAncestor(this);
                // The chooser opens in the same scene as this pane's frame and gets that frame as
                // its last frame. Its selected callback routes the pick into setTarget, which also
                // resets the gender to None.
                PokemonChooser chooseFrame = new PokemonChooser(frame.getScene()) {
                    @Override
                    protected void selected(Pokemon pokemon) {
                        setTarget(pokemon);
                    }
                };
                chooseFrame.setLastFrame(frame);
                chooseFrame.show();
            }
        };
        btnChoosePokemon.getRect().setSize(52, 16);
        // Centres the button under the icon: x = 15 + (52 - 52) / 2 = 15, y = 25 + 52 + 6 = 83.
        btnChoosePokemon.getRect().setLocation(
                icon.getRect().getX() + (icon.getRect().getWidth() - btnChoosePokemon.getRect().getWidth()) / 2,
                icon.getRect().getY() + icon.getRect().getHeight() + 6
        );
        addComponent(btnChoosePokemon);


        genderBox = new GenderBox();
        genderBox.setVisible(false);
        addComponent(genderBox);

        // Both fields join one group, and fieldCost registers itself with the group whenever it
        // gains focus.
        GuiTextField.Group group = new GuiTextField.Group();
        fieldLevel = new GuiTextField("") {
            @Override
            protected boolean filterAllowedCharacters(char c) {
                // Only digits pass, on top of the base filter, so a minus sign or spaces can never
                // be typed. With the 4-character limit, the level can parse to at most 9999. Empty
                // text still fails Integer.parseInt, and validate catches that.
                return super.filterAllowedCharacters(c) && ("0123456789".indexOf(c) != -1);
            }
        };
        fieldLevel.setGroup(group);
        fieldLevel.setCanLoseFocus(false);
        fieldLevel.setMaxStringLength(4);
        fieldLevel.getRect().setSize(64, 9);
        // Right-aligned to x = 208, so x = 208 - 64 = 144 and y = 83 - 18 = 65.
        fieldLevel.getRect().setLocation(208 - fieldLevel.getRect().getWidth(), btnChoosePokemon.getRect().getY() - 18);
        fieldLevel.setText("0");
        addComponent(fieldLevel);

        fieldCost = new GuiTextField("") {
            @Override
            protected boolean filterAllowedCharacters(char c) {
                return super.filterAllowedCharacters(c) && ("0123456789".indexOf(c) != -1);
            }

            @Override
            public void setFocused(boolean flag) {
                // Acts only on a real change of focus, so group.set runs once each time the field
                // gains focus.
                if (flag != isFocused()) {
                    super.setFocused(flag);
                    if (flag)
                        group.set(this);
                }
            }
        };
        fieldCost.setGroup(group);
        // Cost starts with focus, and it is set before setCanLoseFocus(false) takes effect.
        fieldCost.setFocused(true);
        fieldCost.setCanLoseFocus(false);
        // At most 8 digits, so the value is at most 99,999,999. That fits in an int, so a
        // digit-only entry never overflows parseInt.
        fieldCost.setMaxStringLength(8);
        fieldCost.getRect().setSize(64, 9);
        // Same right edge as the level field, placed at y = 83 + 5 = 88.
        fieldCost.getRect().setLocation(208 - fieldCost.getRect().getWidth(), btnChoosePokemon.getRect().getY() + 5);
        addComponent(fieldCost);

        btnSave = new GuiButtonDefault(I18n.func_135052_a("gui.pixelstore.manage.save")) {
            @Override
            protected void click() {
                super.click();

                // Validation runs again at click time. Once it passes, both texts are known to
                // parse and the target is non-null, so the packet building below cannot throw.
                if (validate()) {
                    PixelTradeMod.getNetworkManager().getChannel().sendToServer(new PacketStoreInteract()
                            .setAction(getOffer() == null ? PacketStoreInteract.Action.INIT_BUY : PacketStoreInteract.Action.CHANGE_BUY)
                            .setValue(PacketStoreInteract.SPECIES, getTarget().getSpecies())
                            .setValue(PacketStoreInteract.GENDER, genderBox.getGender())
                            .setValue(PacketStoreInteract.LEVEL, Integer.parseInt(fieldLevel.getText()))
                            .setValue(PacketStoreInteract.COST, Integer.parseInt(fieldCost.getText()))
                    );
                    // Closes the whole scene, not just this pane's frame.
                    GuiFrame.getAncestor(this).getScene().close();
                }
            }
        };
        // Disabled at first; draw switches it on once validate passes.
        btnSave.setEnabled(false);
        btnSave.getRect().setSize(70, 18);
        btnSave.getRect().setLocation(210 - btnSave.getRect().getWidth(), 114);
        addComponent(btnSave);

        btnCancel = new GuiButtonDefault(I18n.func_135052_a("gui.pixelstore.manage.cancel")) {
            @Override
            protected void click() {
                super.click();

                // Cancel carries only the action and no offer values. The button is shown only
                // when an existing offer was loaded.
                PixelTradeMod.getNetworkManager().getChannel().sendToServer(new PacketStoreInteract()
                        .setAction(PacketStoreInteract.Action.CANCEL)
                );
                GuiFrame.getAncestor(this).getScene().close();
            }
        };
        btnCancel.setVisible(false);
        btnCancel.getRect().setSize(60, 18);
        // Sits 5 px left of save on the same row: save x = 210 - 70 = 140, cancel x = 140 - (60 +
        // 5) = 75, both at y = 114.
        btnCancel.getRect().setLocation(btnSave.getRect().getX() - (btnCancel.getRect().getWidth() + 5), btnSave.getRect().getY());
        addComponent(btnCancel);

        // setTarget must run before setGender because setTarget resets the gender to None.
        // Reversing the order would lose the offer's gender.
        if (getOffer() != null) {
            setTarget(Pixelmon.pokemonFactory.create(offer.getValue(Offer.SPECIES)));
            genderBox.setGender(offer.getValue(Offer.GENDER));
            fieldLevel.setText(Integer.toString(offer.getValue(Offer.LEVEL)));
            fieldCost.setText(Integer.toString(getOffer().getCost()));
            btnCancel.setVisible(true);
        }
    }

    public Pokemon getTarget() {
        return target;
    }

    public void setTarget(Pokemon target) {
        this.target = target;
        icon.setIcon(GuiPokemonIcon.PokemonIcon.ofPokemon(target));
        // Clearing the target hides the gender box, which keeps its position from the last target.
        if (target == null) {
            genderBox.setVisible(false);
        } else {
            genderBox.setVisible(true);
            genderBox.setGender(Gender.None);
            FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
            String name = target.getSpecies().getLocalizedName();
            // The species name is drawn centred in the 110-wide box starting at x = 95, so its
            // right edge sits near 95 + (110 + width) / 2. The box goes 3 px past that. For a name
            // 40 px wide: 95 + 75 + 3 = 173.
            genderBox.getRect().setLocation(95 + (110 + fontRenderer.func_78256_a(name)) / 2 + 3, 22);
        }
    }

    private boolean validate() {
        // Both fields turn red first and become white only if their own check passes. The cost
        // must parse and be above zero; the level passes with any parsed value, including its
        // initial 0.
        fieldCost.setTextColor(0xFFFFAAAA);
        fieldLevel.setTextColor(0xFFFFAAAA);

        boolean result = true;
        try {
            int cost = Integer.parseInt(fieldCost.getText());
            if (cost > 0)
                fieldCost.setTextColor(0xFFFFFFFF);
            else
                result = false;
        } catch (Exception e) {
            result = false;
        }
        try {
            Integer.parseInt(fieldLevel.getText());
            fieldLevel.setTextColor(0xFFFFFFFF);
        } catch (Exception e) {
            result = false;
        }

        // The target is checked last so the field colours still update when no Pokémon is chosen.
        return result && getTarget() != null;
    }

    @Override
    protected void draw(int mouseX, int mouseY, float partialTicks) {
        // Runs every frame, so the field colours and the save button follow the player's typing
        // straight away.
        btnSave.setEnabled(validate());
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


        String level = I18n.func_135052_a("gui.pixelstore.manage.level") + ":";
        RenderUtils.drawString(minecraft.field_71466_p, level,
                fieldLevel.getRect().getX() - (minecraft.field_71466_p.func_78256_a(level) + 8),
                fieldLevel.getRect().getY(), 0xFFFFFFFF, true);

        String cost = I18n.func_135052_a("gui.pixelstore.manage.cost") + ":";
        RenderUtils.drawString(minecraft.field_71466_p, cost,
                fieldCost.getRect().getX() - (minecraft.field_71466_p.func_78256_a(cost) + 8),
                fieldCost.getRect().getY(), 0xFFFFFFFF, true);

        // Species details sit in a 110×52 box at (95, 23): the name is centred at x = 150, and the
        // type icons go 11 px below it.
        Pokemon pokemon = getTarget();
        if (pokemon != null) {
            Rectangle rect = new Rectangle();
            rect.setSize(110, 52);
            rect.setLocation(95, 23);

            GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
            String name = pokemon.getSpecies().getLocalizedName();
            int y = rect.getY();
            RenderUtils.drawCenteredString(minecraft.field_71466_p,name, rect.getX() + rect.getWidth() / 2, y, 0xFFFFFFFF, true);
            y += 11;

            BaseStats baseStats = pokemon.getSpecies().getBaseStats();
            if (baseStats != null) {
                EnumType type1 = baseStats.getType1();
                EnumType type2 = baseStats.getType2();
                float textureX = type1.textureX;
                float textureY = type1.textureY;
                float textureX1 = 0;
                float textureY1 = 0;
                // With no second type, the second texture offsets stay 0. They are used only in
                // the two-type branch, which type2 == null never reaches.
                if (type2 != null) {
                    textureX1 = type2.textureX;
                    textureY1 = type2.textureY;
                }

                // Horizontal centre of the box: 95 + 110 / 2 = 150.
                int x = rect.getX() + rect.getWidth() / 2;
                GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
                minecraft.func_110434_K().func_110577_a(GuiResources.types);
                // A missing or Mystery second type draws one 21 px icon centred at 150 - 10.
                // Otherwise the first type goes at 150 - 21 and the second at 150 + 1, side by
                // side. Each icon takes a 240-pixel square from the types sheet, with offsets
                // divided by 1792 and 768 to get texture coordinates.
                if (type2 == EnumType.Mystery || type2 == null) {
                    GuiHelper.drawImageQuad(x - 10, y, 21.0D, 21.0F, textureX / 1792.0F, textureY / 768.0F,
                            (textureX + 240.0F) / 1792.0F, (textureY + 240.0F) / 768.0F, 0.0F);
                } else {
                    GuiHelper.drawImageQuad(x + 1, y, 21.0D, 21.0F, textureX1 / 1792.0F, textureY1 / 768.0F,
                            (textureX1 + 240.0F) / 1792.0F, (textureY1 + 240.0F) / 768.0F, 0.0F);
                    GuiHelper.drawImageQuad(x - 21, y, 21.0D, 21.0F, textureX / 1792.0F, textureY / 768.0F,
                            (textureX + 240.0F) / 1792.0F, (textureY + 240.0F) / 768.0F, 0.0F);
                }
            }
        }
    }

    /**
     * Button whose clicks cycle the selected gender through every Gender value. It draws the male
     * symbol, the female symbol or both.
     */
    private static class GenderBox extends GuiButtonDefault {

        /**
         * Starts as None, which shows both symbols.
         */
        private Gender gender = Gender.None;

        public GenderBox() {
            super("", Texture.of("pixeltrade", "textures/gui/store/manage/button.gender.png"),
                    new Dimension(21, 24), new Dimension(21, 12), new Insets(), State.UNSELECTED_DEFAULT, State.UNSELECTED_HOVER);
            getRect().setSize(21, 12);
        }

        public Gender getGender() {
            return gender;
        }

        public void setGender(Gender gender) {
            this.gender = gender;
        }

        @Override
        protected void drawBackground(int mouseX, int mouseY, float partialTicks) {
            super.drawBackground(mouseX, mouseY, partialTicks);
        }

        @Override
        protected void drawContent(int mouseX, int mouseY, float partialTicks) {
            super.drawContent(mouseX, mouseY, partialTicks);

            Minecraft minecraft = Minecraft.func_71410_x();
            GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
            // Centres 8 px tall symbols in the 21×12 box: y = (12 - 8) / 2 = 2. For None, both 5
            // px symbols plus a 1 px gap make 11 px, so x = (21 - 11) / 2 = 5. A single symbol
            // gives x = (21 - 5) / 2 = 8.
            int y = (getRect().getHeight() - 8) / 2;
            int x = (getRect().getWidth() - (getGender() == Gender.None ? 11 : 5)) / 2;
            if (getGender() == Gender.None || getGender() == Gender.Male) {
                minecraft.func_110434_K().func_110577_a(GuiResources.male);
                GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
                RenderUtils.drawTexturedRect(x, y, 5, 8, 0, 0, 1, 1);
                // Moves the female symbol 6 px right so that, for None, it sits after the male
                // one.
                x += 6;
            }
            if (getGender() == Gender.None || getGender() == Gender.Female) {
                minecraft.func_110434_K().func_110577_a(GuiResources.female);
                GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
                RenderUtils.drawTexturedRect(x, y, 5, 8, 0, 0, 1, 1);
            }
        }

        @Override
        protected boolean mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
            // A left click (button 0) moves to the next Gender ordinal, wrapping from the last to
            // the first. Any other button moves back, wrapping from the first to the last. Clicks
            // inside return true to consume them; clicks outside return false without calling the
            // base handler.
            if (isInside(mouseX, mouseY)) {
                int index = getGender().ordinal();
                if (mouseButton == 0) {
                    index++;
                    if (index >= Gender.values().length)
                        index = 0;
                } else {
                    index--;
                    if (index < 0)
                        index = Gender.values().length - 1;
                }
                setGender(Gender.values()[index]);
                return true;
            }
            return false;
        }
    }

    private static abstract class PokemonChooser extends GuiPokemonChooser<Pokemon> {

        /**
         * Static cache holding one Pokémon per EnumSpecies value. It is built when the first
         * chooser opens and every later chooser reuses the same list.
         */
        private static List<Pokemon> POKEMONS = null;

        private static List<Pokemon> getPokemons() {
            if (POKEMONS == null) {
                POKEMONS = new ArrayList<>();
                for (EnumSpecies species : EnumSpecies.values()) {
                    POKEMONS.add(Pixelmon.pokemonFactory.create(species));
                }
            }
            return POKEMONS;
        }

        public PokemonChooser(GuiScene scene) {
            super(scene, getPokemons());
            // Cells show only the title tooltip of their Pokémon. The sprite is bound through
            // GuiHelper, and bindPokemonSprite reports success by returning true.
            getSheet().setRenderer(new PokemonCellRenderer<Pokemon>() {
                @Override
                protected void drawTooltips(GuiSheet<Pokemon> sheet, GuiSheet.Cell<Pokemon> cell, int mouseX, int mouseY, float partialTicks) {
                    List<Tooltip> tips = new ArrayList<>();
                    tips.add(PokemonTooltips.getTitleTooltip(cell.getValue(), false));
                    PokemonTooltips.drawTooltips(mouseX, mouseY, tips);
                }

                @Override
                protected boolean bindPokemonSprite(Pokemon pokemon) {
                    GuiHelper.bindPokemonSprite(pokemon, Minecraft.func_71410_x());
                    return true;
                }
            });
            updateSort();
        }

        @Override
        protected boolean testSort(Pokemon pokemon, String key) {
            // An empty key matches every Pokémon. Otherwise a Pokémon matches when its display
            // name contains the key, ignoring case.
            return key.isEmpty() || pokemon.getDisplayName().toLowerCase().contains(key.toLowerCase());
        }
    }
}
