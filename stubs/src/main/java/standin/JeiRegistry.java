// Part of the stand-in host (client side): plays JEI's registry for @JEIPlugin classes and answers whether JEI
// would draw its overlay over a screen. Not JEI's code.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

import mezz.jei.api.IModRegistry;
import mezz.jei.api.gui.IGuiScreenHandler;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;

public final class JeiRegistry implements IModRegistry {

    /** This side's registry: the host passes it to each @JEIPlugin's register. */
    public static final JeiRegistry INSTANCE = new JeiRegistry();

    /** Screen handlers by screen class, in registration order. */
    public final Map<Class<?>, IGuiScreenHandler<?>> handlers = new LinkedHashMap<Class<?>, IGuiScreenHandler<?>>();

    @Override
    public <T extends GuiScreen> void addGuiScreenHandler(Class<T> guiClass, IGuiScreenHandler<T> handler) {
        handlers.put(guiClass, handler);
    }

    /**
     * Whether JEI shows its overlay over the screen: the handler of the screen's class, else of its nearest
     * superclass that has one, decides (null properties: hidden); without one, container screens get it.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public boolean shows(GuiScreen screen) {
        for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
            IGuiScreenHandler handler = handlers.get(c);
            if (handler != null)
                return handler.apply(screen) != null;
        }
        return screen instanceof GuiContainer;
    }
}
