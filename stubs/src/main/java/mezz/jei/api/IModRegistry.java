// Stand-in for JEI 4's mezz.jei.api.IModRegistry: not the real interface; only what this project calls. The
// stand-in host's implementation is standin.JeiRegistry.
package mezz.jei.api;

import mezz.jei.api.gui.IGuiScreenHandler;
import net.minecraft.client.gui.GuiScreen;

public interface IModRegistry {

    <T extends GuiScreen> void addGuiScreenHandler(Class<T> guiClass, IGuiScreenHandler<T> handler);
}
