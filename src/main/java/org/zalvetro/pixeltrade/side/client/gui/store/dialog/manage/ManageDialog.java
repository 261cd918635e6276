/*
 * Builds the store's offer-management dialog: a row of tab buttons above a slider that holds one
 * ManagePane page at a time. Each tab button's click calls setTab. setTab moves the selected
 * highlight and uses reflection to build the tab's page class with the dialog's offer. In the
 * constructor, getOffer() picks which tabs stay enabled or visible and which one opens. A finished
 * offer shows only the invoice. An open offer shows the tab that matches its direction. With no
 * offer, the sale tab opens.
 */
package org.zalvetro.pixeltrade.side.client.gui.store.dialog.manage;

import java.util.EnumMap;

import net.minecraft.client.resources.I18n;

import org.lwjgl.util.Dimension;
import org.zalvetro.pixeltrade.common.trade.Offer;
import org.zalvetro.pixeltrade.side.client.gui.comp.GuiButton;
import org.zalvetro.pixeltrade.side.client.gui.comp.GuiSlider;
import org.zalvetro.pixeltrade.side.client.gui.comp.def.GuiButtonDefault;
import org.zalvetro.pixeltrade.side.client.gui.store.SceneStore;
import org.zalvetro.pixeltrade.side.client.gui.store.dialog.DialogFrame;
import org.zalvetro.pixeltrade.side.client.gui.util.Color;
import org.zalvetro.pixeltrade.side.client.gui.util.Icon;
import org.zalvetro.pixeltrade.side.client.gui.util.Insets;
import org.zalvetro.pixeltrade.side.client.gui.util.RenderUtils;
import org.zalvetro.pixeltrade.side.client.gui.util.Texture;

public class ManageDialog extends DialogFrame
{
    private static final Icon ICON_INVOICE        = Icon.of(Texture.of("pixeltrade", "textures/gui/store/manage/icon.invoice.png"));

    private final GuiSlider<ManagePane>               slider;

    /**
     * Each constant names the page class that setTab builds. That class must have a public
     * constructor taking a single Offer, or getConstructor throws and the page is not shown.
     */
    private enum Tab{
        SALE(ManageSalePane.class),
        PURCHASE(ManagePurchasePane.class),
        INVOICE(ManageInvoicePane.class);

        private final Class<? extends ManagePane> pageClass;
        Tab(Class<? extends ManagePane> pageClass){
            this.pageClass  = pageClass;
        }

        private Class<? extends ManagePane> getPageClass(){
            return pageClass;
        }
    }
    /**
     * Filled with one button per Tab in the constructor loop, so getButtonByTab finds every tab
     * once construction is done.
     */
    private final EnumMap<Tab, GuiButton>             btnTabs     = new EnumMap<Tab, GuiButton>(Tab.class);
    /**
     * Null until the first setTab call. The constructor loop uses that null to spot the first
     * enabled tab.
     */
    private Tab                                       tab;

    public ManageDialog(SceneStore scene){
        super(scene);

        // The height of 157 is the slider's offset of 17 plus its height of 140. The 18-pixel tab
        // row overlaps the slider's top pixel.
        getRect().setSize(220, 157);
        slider = new GuiSlider<ManagePane>();
        slider.getRect().setSize(getRect().getWidth(), 140);
        slider.getRect().setLocation(0, 17);
        addComponent(slider);

        // Running left edge for the tabs: SALE at 0, PURCHASE at 82, INVOICE at 164, each with a
        // one-pixel gap.
        int x = 0;
        for(final Tab tab : Tab.values()){
            // The INVOICE tab gets an empty label because drawContent paints the invoice icon in
            // its place.
            GuiButton button = new GuiButtonDefault(tab == Tab.INVOICE ? "" :I18n.func_135052_a("gui.pixelstore.manage.tab." + tab.name().toLowerCase()),
                                                    Texture.of("pixeltrade", "textures/gui/store/manage/tabs.png"),
                                                    new Dimension(256, 72),     // Tex size
                                                    new Dimension(256, 18),     // Disp size
                                                    new Insets(0, 10, 0, 10),
                                                    GuiButton.State.SELECTED_DEFAULT,
                                                    GuiButton.State.UNSELECTED_DEFAULT,
                                                    GuiButton.State.UNSELECTED_HOVER,
                                                    GuiButton.State.DISABLED){
                @Override
                protected void drawContent(int mouseX, int mouseY, float partialTicks){
                    super.drawContent(mouseX, mouseY, partialTicks);
                    // This tab is the captured loop variable, not the dialog's field, so each
                    // button tests its own constant.
                    if(tab == Tab.INVOICE){
                        // Centres the 14x14 icon. On the 30x18 invoice tab it lands at (8, 4).
                        ICON_INVOICE.draw(getRect().getWidth()/2 - 7,
                                         getRect().getHeight()/2 - 5,
                                         14,
                                         14);
                    }
                }
                @Override
                protected void drawText(String text, Color color, int mouseX, int mouseY, float partialTicks){
                    // Centres the text vertically using a font renderer metric minus 4. Unselected
                    // tabs drop one pixel lower than the selected one.
                    int y   = (getRect().getHeight() - (getFontRenderer().field_78288_b - 4))/2 + (isSelected() ? 0 : 1);
                    RenderUtils.drawCenteredString(getFontRenderer(), text,
                                                   getRect().getWidth()/2, y, color.getARGB(), false);

                }
                @Override
                protected void click(){
                    ManageDialog.this.setTab(tab);
                }
            };
            GuiButton.StateMap<Color> textColors  = button.getTextColors();
            textColors.put(GuiButton.State.UNSELECTED_DEFAULT,  Color.getColor(0xFFC9C9C9));
            textColors.put(GuiButton.State.SELECTED_DEFAULT,    Color.getColor(0xFFFFFFFF));
            textColors.put(GuiButton.State.UNSELECTED_HOVER,    Color.getColor(0xFFFFA0));
            // Both hover states share one text colour, so hovering over a selected tab looks the
            // same as hovering over an unselected one.
            textColors.put(GuiButton.State.SELECTED_HOVER,      Color.getColor(0xFFFFA0));
            textColors.put(GuiButton.State.DISABLED,            Color.DARK_GRAY);
            // Text tabs are 81 wide and the icon-only INVOICE tab is 30, so the row ends at x =
            // 194 inside the 220-wide dialog.
            button.getRect().setBounds(x, 0, tab == Tab.INVOICE ? 30 : 81, 18);
            x += button.getRect().getWidth() + 1;
            btnTabs.put(tab, button);
            addComponent(button);
            // Selects the first enabled tab as soon as its button exists, so the slider has a
            // page. The offer checks below may then replace it with another freshly built page.
            if(button.isEnabled() && getTab() == null){
                setTab(tab);
            }

        }
        // A finished offer disables both trading tabs and opens the invoice. An open offer hides
        // the invoice and disables the tab for the other direction.
        if(getOffer() != null){
            if(getOffer().isFinished()){
                getButtonByTab(Tab.PURCHASE).setEnabled(false);
                getButtonByTab(Tab.SALE).setEnabled(false);
                setTab(Tab.INVOICE);
            }else{
                getButtonByTab(Tab.INVOICE).setVisible(false);
                // If the direction is neither SELL nor BUY, neither branch runs and the tab chosen
                // in the loop stays open.
                if(getOffer().getDirection() == Offer.Direction.SELL){
                    getButtonByTab(Tab.PURCHASE).setEnabled(false);
                    setTab(Tab.SALE);
                }
                if(getOffer().getDirection() == Offer.Direction.BUY){
                    getButtonByTab(Tab.SALE).setEnabled(false);
                    setTab(Tab.PURCHASE);
                }
            }
        }else{
            getButtonByTab(Tab.INVOICE).setVisible(false);
            setTab(Tab.SALE);
        }
    }

    public GuiButton getButtonByTab(Tab tab){
        return btnTabs.get(tab);
    }
    public Tab getTab(){
        return tab;
    }
    /**
     * Deselects the old button, selects the new one, and builds a new page instance on every call,
     * even when the same tab is chosen again.
     */
    public void setTab(Tab tab){
        try{
            if(this.tab != null){
                getButtonByTab(this.tab).setSelected(false);
            }
            this.tab    = tab;
            getButtonByTab(this.tab).setSelected(true);
            slider.setContent(this.tab.getPageClass().getConstructor(Offer.class).newInstance(getOffer()));
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
