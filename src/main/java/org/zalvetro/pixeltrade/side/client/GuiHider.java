/*
 * Registers, through the JEIPlugin annotation, a JEI screen handler for GuiScene that reports no
 * GUI properties, so JEI shows no overlay on that screen.
 */
package org.zalvetro.pixeltrade.side.client;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.gui.IGuiProperties;
import mezz.jei.api.gui.IGuiScreenHandler;

import org.zalvetro.pixeltrade.side.client.gui.comp.GuiScene;

@JEIPlugin
public class GuiHider implements IModPlugin {
    @Override
    public void register(IModRegistry registry) {
        registry.addGuiScreenHandler(GuiScene.class, new IGuiScreenHandler<GuiScene>() {
            @Override
            public IGuiProperties apply(GuiScene guiScreen) {
                // Null is returned for every GuiScene, whatever its state.
                return null;
            }
        });
    }
}
