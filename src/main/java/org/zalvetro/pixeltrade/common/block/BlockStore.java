/*
 * Defines the store block, a lazily created single instance that registers itself and its tile
 * entity class under one name. Each placed block carries a TileEntityStore. When the block is
 * placed, the placer's name is stored as its owner. Later clicks compare the acting player's name
 * with that owner to choose which store GUI to open through the mod instance. These handlers open
 * no GUI on the client side.
 */
package org.zalvetro.pixeltrade.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.registries.IForgeRegistry;

import org.zalvetro.pixeltrade.PixelTradeMod;
import org.zalvetro.pixeltrade.common.proxy.Proxy;
import org.zalvetro.pixeltrade.common.tileentity.TileEntityStore;

/**
 * The store block. It can't be mined; on the server it records its owner when placed and opens
 * the store GUIs (ids as in SceneStore.of: 0 destroy, 1 manage, 2 offer).
 */
public class BlockStore extends Block {

    /**
     * Stays null until initialize runs, so getInstance returns null before that.
     */
    private static BlockStore instance = null;

    public static BlockStore getInstance() {
        return instance;
    }

    /**
     * Repeated calls do nothing once the instance exists. The tile entity class is registered
     * under the block's name.
     */
    public static void initialize(IForgeRegistry<Block> registry) {
        // Once instance is set, later calls skip registration entirely.
        if (BlockStore.instance == null) {
            try {
                ResourceLocation name = new ResourceLocation(PixelTradeMod.MODID, "pixelstore");
                // The block comes from Proxy.getInstance rather than a constructor call, and it is
                // assigned to instance before it is named and registered.
                registry.register(
                        (BlockStore.instance = Proxy.getInstance(BlockStore.class))
                                .setRegistryName(name).func_149663_c(name.func_110623_a())
                );
                // Uses the same class that createTileEntity instantiates, under the block's own
                // resource name.
                GameRegistry.registerTileEntity(TileEntityStore.getTileClass(), name);
            } catch (Exception e) {
                // Any failure is printed and swallowed, so startup carries on.
                e.printStackTrace();
            }
        }
    }

    public BlockStore() {
        super(Material.field_151576_e);
        func_149722_s();
        func_149752_b(6000000.0F);
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        // Every store block has a tile entity; the owner and the offer live there, not in the
        // block state.
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        try {
            // newInstance needs a public no-argument constructor; on failure null is returned, and
            // the instanceof checks in the handlers below then skip the block.
            return TileEntityStore.getTileClass().newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        TileEntity tileEntity = worldIn.func_175625_s(pos);
        // Only a TileEntityStore found at the position gets an owner, set from the placer's name,
        // which the other handlers compare with equals.
        if (!worldIn.field_72995_K && tileEntity instanceof TileEntityStore) {
            ((TileEntityStore) tileEntity).setOwner(placer.func_70005_c_());
            ((TileEntityStore) tileEntity).markBlockForUpdate();
        }
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand,
            EnumFacing facing, float hitX, float hitY, float hitZ) {
        TileEntity tileEntity = worldIn.func_175625_s(pos);
        if (!worldIn.field_72995_K && tileEntity instanceof TileEntityStore) {
            TileEntityStore store = (TileEntityStore) tileEntity;
            // The owner always gets manage (1), whatever the offer state; anyone else gets offer
            // (2) only while an offer exists and is unfinished, and otherwise nothing opens.
            if (store.getOwner().equals(playerIn.func_70005_c_())) {
                openGui(playerIn, 1, worldIn, pos);
            } else if (store.hasOffer() && !store.getOffer().isFinished()) {
                openGui(playerIn, 2, worldIn, pos);
            }
        }
        // Returns true in every branch and on both sides, so the click counts as handled even when
        // no GUI opens.
        return true;
    }

    @Override
    public void func_180649_a(World worldIn, BlockPos pos, EntityPlayer playerIn) {
        TileEntity tileEntity = worldIn.func_175625_s(pos);
        // Only the owner gets the destroy screen (0); removing the block is left to the server's
        // DESTROY action.
        if (!worldIn.field_72995_K && tileEntity instanceof TileEntityStore
                && ((TileEntityStore) tileEntity).getOwner().equals(playerIn.func_70005_c_())) {
            openGui(playerIn, 0, worldIn, pos);
        }
    }

    private static void openGui(EntityPlayer player, int id, World world, BlockPos pos) {
        // Passes the block coordinates so the GUI handler can find the tile entity again, as
        // getServerGuiElement does.
        player.openGui(PixelTradeMod.getInstance(), id, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

}
