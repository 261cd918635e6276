/*
 * Wraps a resource location as a bindable texture. The factory holds only the location, and each
 * bind call looks up the client's texture manager again and binds through it.
 */
package org.zalvetro.pixeltrade.side.client.gui.util;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public abstract class Texture {

    public static Texture of(String domain, String path) {
        return of(new ResourceLocation(domain, path));
    }

    public static Texture of(final ResourceLocation resource) {
        return new Texture() {
            @Override
            public void bind() {
                Minecraft.func_71410_x().func_110434_K().func_110577_a(resource);
            }
        };
    }

    public abstract void bind();

}
