// Stand-in for Forge 14.23's net.minecraftforge.fml.client.registry.ClientRegistry: not the real class; only what
// this project calls, and what the stand-in host needs (the renderers bound, by tile entity class).
package net.minecraftforge.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry {

    /** Host API: the renderer bound to each tile entity class. */
    public static final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<?>> RENDERERS =
            new LinkedHashMap<Class<? extends TileEntity>, TileEntitySpecialRenderer<?>>();

    public static <T extends TileEntity> void bindTileEntitySpecialRenderer(Class<T> tileEntityClass,
            TileEntitySpecialRenderer<? super T> specialRenderer) {
        RENDERERS.put(tileEntityClass, specialRenderer);
    }

    /** Host API: the renderer of the class or its nearest superclass that has one, else null. */
    public static TileEntitySpecialRenderer<?> getRenderer(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            TileEntitySpecialRenderer<?> renderer = RENDERERS.get(c);
            if (renderer != null)
                return renderer;
        }
        return null;
    }
}
