/*
 * Base page for the manage dialog's tabs: keeps the offer it was built with and uses the given
 * texture as its background.
 */
package org.zalvetro.pixeltrade.side.client.gui.store.dialog.manage;

import org.zalvetro.pixeltrade.common.trade.Offer;
import org.zalvetro.pixeltrade.side.client.gui.comp.GuiPane;
import org.zalvetro.pixeltrade.side.client.gui.util.Icon;
import org.zalvetro.pixeltrade.side.client.gui.util.Texture;

public class ManagePane extends GuiPane
{
    /**
     * Set once at construction and read by subclasses through getOffer().
     */
    private final Offer offer;

    public ManagePane(Texture texture, Offer offer){
        this.offer  = offer;
        setBackgroundForm(Icon.of(texture));
    }

    public Offer getOffer(){
        return offer;
    }
}
