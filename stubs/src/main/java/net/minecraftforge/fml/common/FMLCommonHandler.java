// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.FMLCommonHandler: not the real class; only what this
// project calls, and what the stand-in host needs (it sets the side of each class loader first).
package net.minecraftforge.fml.common;

import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler {

    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private Side side = Side.SERVER;

    public static FMLCommonHandler instance() { return INSTANCE; }

    public Side getSide() { return side; }

    /** Stand-in host only: the physical side of this class loader. */
    public void setSide(Side side) { this.side = side; }
}
