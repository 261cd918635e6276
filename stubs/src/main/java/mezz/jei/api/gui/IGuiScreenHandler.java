// Stand-in for JEI 4's mezz.jei.api.gui.IGuiScreenHandler: not the real interface; only what this project calls.
package mezz.jei.api.gui;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiScreen;

@FunctionalInterface
public interface IGuiScreenHandler<T extends GuiScreen> {

    /** The screen's properties for JEI's overlay; null means JEI shows nothing over it. */
    @Nullable
    IGuiProperties apply(T guiScreen);
}
