// Stand-in for Minecraft 1.12.2's net.minecraft.entity.player.EntityPlayerMP: not the real class; only what this
// project calls. GUI opens and closes go to this player's client through standin.Link.
package net.minecraft.entity.player;

import net.minecraft.inventory.Container;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import standin.Link;

public class EntityPlayerMP extends EntityPlayer {

    public NetHandlerPlayServer field_71135_a;
    private int currentWindowId;

    public EntityPlayerMP(WorldServer worldIn, String name) {
        super(worldIn, name);
        // Unlike Minecraft, whose player list builds the connection handler at login, this
        // constructor makes its own, and that handler sets field_71135_a.
        new NetHandlerPlayServer(this);
    }

    public WorldServer func_71121_q() { return (WorldServer) field_70170_p; }

    /** closeScreen: the client closes its screen too. */
    @Override
    public void func_71053_j() {
        Link.send("closeScreen", func_70005_c_());
        func_71128_l();
    }

    /** closeContainer */
    public void func_71128_l() {
        field_71070_bA.func_75134_a(this);
        field_71070_bA = field_71069_bz;
    }

    @Override
    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandlers().get(mod);
        Object element = handler == null ? null : handler.getServerGuiElement(modGuiId, this, world, x, y, z);
        if (element instanceof Container) {
            if (field_71070_bA != field_71069_bz) func_71128_l();
            currentWindowId = currentWindowId % 100 + 1;
            field_71070_bA = (Container) element;
            // Unlike Forge, the opened container gets no listener for this player and no
            // container-open event is posted.
            field_71070_bA.field_75152_c = currentWindowId;
            Link.send("openGui", func_70005_c_(), modGuiId, x, y, z, mod.getClass().getAnnotation(Mod.class).modid(), currentWindowId);
        }
    }
}
