// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.event.FMLPreInitializationEvent: not the real class;
// only what this project calls.
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class FMLPreInitializationEvent {

    public Side getSide() { return FMLCommonHandler.instance().getSide(); }
}
