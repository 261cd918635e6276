// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.block.model.ModelResourceLocation: not the real
// class; only what this project calls, and what the stand-in host needs.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {

    private final String variant;

    /** "domain:path#variant"; the variant defaults to "normal". */
    public ModelResourceLocation(String name) {
        this(new ResourceLocation(name.indexOf('#') < 0 ? name : name.substring(0, name.indexOf('#'))),
                name.indexOf('#') < 0 ? "normal" : name.substring(name.indexOf('#') + 1));
    }

    public ModelResourceLocation(ResourceLocation location, String variant) {
        super(location.func_110624_b(), location.func_110623_a());
        this.variant = variant.toLowerCase();
    }

    @Override
    public String toString() {
        return super.toString() + "#" + variant;
    }
}
