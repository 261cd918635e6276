/*
 * Asks the player to confirm destroying the store. A localized warning is split into lines and
 * drawn centered over a stretched background, with confirm and cancel buttons along the bottom.
 * Confirm sends a DESTROY store-interaction packet to the server and closes the scene, while
 * cancel only closes it. Both button positions are computed from the frame size, so the size has
 * to be set before the buttons.
 */
package org.zalvetro.pixeltrade.side.client.gui.store.dialog.common;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.resources.I18n;

import org.lwjgl.util.Dimension;
import org.zalvetro.pixeltrade.PixelTradeMod;
import org.zalvetro.pixeltrade.common.network.PacketStoreInteract;
import org.zalvetro.pixeltrade.side.client.gui.comp.GuiButton;
import org.zalvetro.pixeltrade.side.client.gui.comp.GuiFrame;
import org.zalvetro.pixeltrade.side.client.gui.comp.def.GuiButtonDefault;
import org.zalvetro.pixeltrade.side.client.gui.store.SceneStore;
import org.zalvetro.pixeltrade.side.client.gui.store.dialog.DialogFrame;
import org.zalvetro.pixeltrade.side.client.gui.util.Icon;
import org.zalvetro.pixeltrade.side.client.gui.util.Insets;
import org.zalvetro.pixeltrade.side.client.gui.util.RenderUtils;
import org.zalvetro.pixeltrade.side.client.gui.util.Sprite;
import org.zalvetro.pixeltrade.side.client.gui.util.Texture;

public class DestroyDialog extends DialogFrame
{

    /**
     * The regex matches a literal backslash followed by n, not a real newline, so the translation
     * text marks its line breaks with that two-character escape.
     */
    private final String[] message = I18n.func_135052_a( "message.pixelstore.warn.destroy" ).split( "\\\\n" );

    private final GuiButton btnConfirm, btnCancel;

    public DestroyDialog( SceneStore scene )
    {
        super( scene );
        
        // Set a rect size.
        getRect().setSize( 200, Math.max( 2, message.length ) * 10 + 60 );
        
        // Set a background.
        setBackgroundForm( Icon.ofStretched(
            Texture.of( "pixeltrade", "textures/gui/store/dialog/frame.destroy.png" ),
            Sprite.full(), new Dimension( 256, 256 ), new Insets( 8 ) ) );
        
        // Init confirm button.
        btnConfirm = new GuiButtonDefault( I18n.func_135052_a( "gui.pixelstore.dialog.destroy.confirm" ) )
        {
            @Override
            protected void click()
            {
                super.click();
                // The packet is sent before the scene closes, so the request leaves even though
                // the dialog disappears.
                PixelTradeMod.getNetworkManager().getChannel().sendToServer(
                    new PacketStoreInteract().setAction( PacketStoreInteract.Action.DESTROY ) );
                GuiFrame.getAncestor( this ).getScene().close();
            }
        };
        btnConfirm.getRect().setSize( 70, 18 );
        // Confirm sits 3 pixels right of center, with its bottom 12 pixels above the frame's
        // bottom. With one message line the height is max(2,1)*10+60 = 80, so y = 80-(18+12) = 50
        // and x = 103 in a 200-wide frame.
        btnConfirm.getRect().setLocation(
            getRect().getWidth() / 2 + 3,
            getRect().getHeight() - ( btnConfirm.getRect().getHeight() + 12 ) );
        addComponent( btnConfirm );
        
        btnCancel = new GuiButtonDefault( I18n.func_135052_a( "gui.pixelstore.dialog.destroy.cancel" ) )
        {
            @Override
            protected void click()
            {
                super.click();
                GuiFrame.getAncestor( this ).getScene().close();
            }
        };
        btnCancel.getRect().setSize( 60, 18 );
        // Mirrors confirm to the left: x = 100-(60+3) = 37, so cancel ends at 97, leaving a
        // 6-pixel gap around center. It reuses confirm's y, so confirm must be placed first.
        btnCancel.getRect().setLocation( 
            getRect().getWidth() / 2 - ( btnCancel.getRect().getWidth() + 3 ), 
            btnConfirm.getRect().getY() );
        addComponent( btnCancel );
        
    }

    @Override
    protected void drawBackground( int mouseX, int mouseY, float partialTicks )
    {
        // The parent draws the background first, so the text is painted on top of it.
        super.drawBackground( mouseX, mouseY, partialTicks );
        FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
        // Lines start at y 15 and step by 10. With three lines the last sits at 35, and the height
        // becomes max(2,3)*10+60 = 90, which puts the buttons at y 60.
        for ( int i = 0; i < message.length; i++ )
        {
            RenderUtils.drawCenteredString( fontRenderer, message[ i ],
                getRect().getWidth() / 2,
                15 + i * 10, 0xFFFFFFFF, true );
        }
    }
}
