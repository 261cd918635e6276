// Stand-in for Minecraft 1.12.2's net.minecraft.block.Block (with Forge's additions): not the real class; only what
// this project calls and overrides, and what the stand-in host needs. Each block has a single state.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {

    protected float field_149782_v;
    private CreativeTabs field_149772_a;
    private final IBlockState field_176228_M = new IBlockState() {
        public Block func_177230_c() { return Block.this; }
    };

    public Block(Material materialIn) {
    }

    public final IBlockState func_176223_P() { return field_176228_M; }

    public Block func_149711_c(float hardness) {
        this.field_149782_v = hardness;
        return this;
    }

    /** setBlockUnbreakable: hardness -1. */
    public Block func_149722_s() {
        return func_149711_c(-1.0F);
    }

    public float func_176195_g(IBlockState state, World world, BlockPos pos) { return field_149782_v; }

    public Block func_149752_b(float resistance) {
        return this;
    }

    public Block func_149663_c(String name) {
        return this;
    }

    public Block func_149647_a(CreativeTabs tab) {
        this.field_149772_a = tab;
        return this;
    }

    public CreativeTabs func_149708_J() { return field_149772_a; }

    public boolean hasTileEntity(IBlockState state) { return false; }

    public TileEntity createTileEntity(World world, IBlockState state) { return null; }

    /** onBlockPlacedBy */
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) { }

    /** onBlockActivated: right click. */
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand,
            EnumFacing facing, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** onBlockClicked: left click. */
    public void func_180649_a(World worldIn, BlockPos pos, EntityPlayer playerIn) { }

    /** breakBlock: the server replaces this block; by default its tile entity goes. */
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
        if (hasTileEntity(state)) worldIn.func_175713_t(pos);
    }
}
