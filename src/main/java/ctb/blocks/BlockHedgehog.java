package ctb.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.tileentity.TileHedgehog;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Czech hedgehog tank trap. Its steel beams reach above the block, so placing one also puts an
 * invisible hitbox block on top (which breaks itself once the trap below is gone). Drawn by the
 * chunk tile renderer from TileHedgehog.
 */
public class BlockHedgehog extends BlockContainer
{
	public BlockHedgehog(Material material)
	{
		super(material);
		func_149647_a(CTB.tabmisc);
		CTB.blockList.add(this);
	}

	@Override
	public int func_149645_b()
	{
		return -1;
	}

	@Override
	public boolean func_149686_d()
	{
		return false;
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
	{
		// The hitbox only takes free space; a roof right above leaves the top part open.
		if (!world.field_72995_K && world.func_147439_a(x, y + 1, z) == Blocks.field_150350_a)
		{
			world.func_147449_b(x, y + 1, z, CTB.hitbox);
		}
	}

	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
	{
		if (world.func_147439_a(x, y + 1, z) == CTB.hitbox)
		{
			world.func_147468_f(x, y + 1, z);
		}
		super.func_149749_a(world, x, y, z, block, meta);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileHedgehog();
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister iconRegister)
	{
		this.field_149761_L = iconRegister.func_94245_a("ctb:hedgehog");
	}
}
