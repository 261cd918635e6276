/*
 * Builds a store GUI scene around a ContainerStore and chooses its single dialog frame from an
 * integer id. Id 0 gives a destroy confirmation, 1 a management dialog, and 2 a purchase or sale
 * dialog depending on the offer's direction. Dialogs read the container back through getContainer,
 * so the scene is created before the frame that goes into it.
 */
package org.zalvetro.pixeltrade.side.client.gui.store;

import org.zalvetro.pixeltrade.common.inventory.ContainerStore;
import org.zalvetro.pixeltrade.common.trade.Offer;
import org.zalvetro.pixeltrade.side.client.gui.comp.GuiScene;
import org.zalvetro.pixeltrade.side.client.gui.store.dialog.DialogFrame;
import org.zalvetro.pixeltrade.side.client.gui.store.dialog.common.DestroyDialog;
import org.zalvetro.pixeltrade.side.client.gui.store.dialog.common.OfferDialog;
import org.zalvetro.pixeltrade.side.client.gui.store.dialog.manage.ManageDialog;

public class SceneStore extends GuiScene
{

    // ===< Initialization >=====================================================

    public static SceneStore of( ContainerStore container, int id )
    {
        SceneStore scene = new SceneStore( container );
        DialogFrame dialog = null;
        // An unknown id, or id 2 with a direction that is neither SELL nor BUY, leaves dialog
        // null, and then of returns null instead of an empty scene; for example, of(container, 5)
        // yields null.
        switch ( id )
        {
            case 0: dialog = new DestroyDialog( scene ); break;
            case 1: dialog = new ManageDialog( scene ); break;
            case 2:
                if ( container.getOffer().getDirection() == Offer.Direction.SELL )
                    dialog = new OfferDialog.Purchase( scene );
                if ( container.getOffer().getDirection() == Offer.Direction.BUY )
                    dialog = new OfferDialog.Sale( scene );
                break;
        }
        if ( dialog != null )
        {
            scene.setFrame( dialog );
            return scene;
        }
        return null;
    }

    /**
     * Private, so the only way to get a scene is of, and every scene it returns already has a
     * frame set.
     */
    private SceneStore( ContainerStore container )
    {
        super( container );
    }

    // ===< Scene >==============================================================

    public ContainerStore getContainer()
    {
        // The cast relies on the inherited field holding the ContainerStore passed to the
        // constructor.
        return (ContainerStore) super.field_147002_h;
    }

}
