// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.texture.TextureManager: not the real class; only
// what this project calls, and what the stand-in host needs. Binding records the location and whether its file
// (assets/<domain>/<path>) is on the class path.
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class TextureManager {

    /** One bind: the location and whether its file was found. */
    public static final class Bound {
        public final ResourceLocation location;
        public final boolean found;

        Bound(ResourceLocation location, boolean found) {
            this.location = location;
            this.found = found;
        }
    }

    /** Host API: every bind on this side since the host last cleared it. */
    public static final List<Bound> BOUND = new ArrayList<Bound>();

    /** bindTexture */
    public void func_110577_a(ResourceLocation location) {
        BOUND.add(new Bound(location, exists(location)));
    }

    /** Host API: whether assets/<domain>/<path> is on this side's class path. */
    public static boolean exists(ResourceLocation location) {
        if (location == null)
            return false;
        String name = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        ClassLoader loader = TextureManager.class.getClassLoader();
        if (loader == null)
            loader = Thread.currentThread().getContextClassLoader();
        return loader != null && loader.getResource(name) != null;
    }
}
