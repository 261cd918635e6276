// Stand-in for Minecraft 1.12.2's net.minecraft.client.entity.EntityPlayerSP: not the real class; only what this
// project calls. closeScreen tells the server through standin.Link.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import standin.Link;

public class EntityPlayerSP extends EntityPlayer {

    public EntityPlayerSP(World worldIn, String name) { super(worldIn, name); }

    /** closeScreen: the server closes the container, then the screen goes. */
    @Override
    public void func_71053_j() {
        Link.send("closeWindow", func_70005_c_());
        func_175159_q();
    }

    /** closeScreenAndDropStack: closes the screen without telling the server (it asked, or knows). */
    public void func_175159_q() {
        super.func_71053_j();
        Minecraft.func_71410_x().func_147108_a(null);
    }

    /** Forge on a client: the GUI handler's client element becomes the screen (null closes it). */
    @Override
    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandlers().get(mod);
        Object gui = handler == null ? null : handler.getClientGuiElement(modGuiId, this, world, x, y, z);
        Minecraft.func_71410_x().func_147108_a((GuiScreen) gui);
    }
}
