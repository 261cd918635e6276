// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.network.NetworkRegistry: not the real class; only what
// this project calls, and what the stand-in host needs (GUI handlers by mod instance).
package net.minecraftforge.fml.common.network;

import java.util.LinkedHashMap;
import java.util.Map;

public enum NetworkRegistry {
    INSTANCE;

    private final Map<Object, IGuiHandler> guiHandlers = new LinkedHashMap<>();

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        guiHandlers.put(mod, handler);
    }

    /** Stand-in host only: mod instance -> its GUI handler. */
    public Map<Object, IGuiHandler> getGuiHandlers() {
        return guiHandlers;
    }
}
