// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.ScaledResolution: not the real class; only what this
// project calls. The display is 854x480 at GUI scale 2.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {

    public ScaledResolution(Minecraft minecraft) {
    }

    public int func_78326_a() {
        return 427;
    }

    public int func_78328_b() {
        return 240;
    }
}
