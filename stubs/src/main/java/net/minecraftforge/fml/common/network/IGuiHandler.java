// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.network.IGuiHandler: not the real interface.
package net.minecraftforge.fml.common.network;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public interface IGuiHandler {

    /** A Container on the server, or null for no GUI. */
    Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z);

    /** A GuiScreen on the client, or null for no GUI. */
    Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z);
}
