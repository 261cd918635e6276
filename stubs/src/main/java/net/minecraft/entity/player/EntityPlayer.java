// Stand-in for Minecraft 1.12.2's net.minecraft.entity.player.EntityPlayer (with Forge's openGui): not the real class;
// only what this project calls.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {

    private final String name;
    /** The player's own inventory screen container (no slots here). */
    public Container field_71069_bz = new Container() {
        public boolean func_75145_c(EntityPlayer playerIn) { return true; }
    };
    public Container field_71070_bA = field_71069_bz;

    public EntityPlayer(World worldIn, String name) {
        super(worldIn);
        this.name = name;
    }

    @Override
    public String func_70005_c_() { return name; }

    public float func_70047_e() { return 1.62F; }

    /** closeScreen */
    public void func_71053_j() { field_71070_bA = field_71069_bz; }

    /** Forge: opens the mod's GUI id at x, y, z (server: container, then the client's screen; client: screen only). */
    public abstract void openGui(Object mod, int modGuiId, World world, int x, int y, int z);
}
