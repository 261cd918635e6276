/*
 * Base frame for the store dialogs. It caches the offer from the scene's container when it is
 * built and centers itself inside the scene in initGui. Subclasses set their rect size in their
 * constructors, and the centering then uses that size.
 */
package org.zalvetro.pixeltrade.side.client.gui.store.dialog;

import org.zalvetro.pixeltrade.common.trade.Offer;
import org.zalvetro.pixeltrade.side.client.gui.comp.GuiFrame;
import org.zalvetro.pixeltrade.side.client.gui.store.SceneStore;
import org.zalvetro.pixeltrade.side.client.gui.util.Icon;
import org.zalvetro.pixeltrade.side.client.gui.util.Texture;

public class DialogFrame extends GuiFrame
{
    public static final Icon ICON_COIN = Icon.of(
        Texture.of( "pixeltrade", "textures/gui/store/economy.coin.png" ) );
    private final Offer offer;

    public DialogFrame( SceneStore scene )
    {
        super( scene );
        // Read once here, so getOffer returns the offer the container held when the dialog was
        // built.
        offer = scene.getContainer().getOffer();
    }

    @Override
    public SceneStore getScene()
    {
        return (SceneStore) super.getScene();
    }

    public Offer getOffer()
    {
        return this.offer;
    }

    @Override
    protected void initGui()
    {
        // Example: a scene 400 wide and a frame 200 wide gives x = 100; integer division drops an
        // odd leftover pixel.
        getRect().setLocation(
            ( getScene().field_146294_l - getRect().getWidth() ) / 2,
            ( getScene().field_146295_m - getRect().getHeight() ) / 2 );
    }
}
