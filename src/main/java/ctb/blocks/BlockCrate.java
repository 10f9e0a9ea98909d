package ctb.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.tileentity.TileCrate;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

/**
 * Supply crate holding 27 stacks (GUI 1). Wooden and steel crates share this class; the icons
 * below are shared by all crates so the inventory renderer can draw either kind.
 */
public class BlockCrate extends BlockContainer
{
	@SideOnly(Side.CLIENT)
	public static IIcon sideIconWood, edgeIconWood, sideIconSteel, edgeIconSteel;

	public BlockCrate(Material material)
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
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		if (!world.field_72995_K)
		{
			player.openGui(CTB.instance, 1, world, x, y, z);
		}
		return true;
	}

	/**
	 * The contents spill out when the crate is broken.
	 */
	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
	{
		TileEntity te = world.func_147438_o(x, y, z);
		if (te instanceof IInventory && !world.field_72995_K)
		{
			IInventory inv = (IInventory) te;
			for (int i = 0; i < inv.func_70302_i_(); i++)
			{
				ItemStack stack = inv.func_70301_a(i);
				if (stack != null)
				{
					EntityItem item = new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, stack.func_77946_l());
					world.func_72838_d(item);
					inv.func_70299_a(i, null);
				}
			}
		}
		if (te instanceof TileCrate)
			((TileCrate) te).dead = true;
		super.func_149749_a(world, x, y, z, block, meta);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileCrate();
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister iconRegister)
	{
		this.field_149761_L = iconRegister.func_94245_a("ctb:" + func_149739_a().substring(5));
		sideIconWood = iconRegister.func_94245_a("ctb:crateWood_side");
		edgeIconWood = iconRegister.func_94245_a("ctb:crateWood_edge");
		sideIconSteel = iconRegister.func_94245_a("ctb:crateSteel_side");
		edgeIconSteel = iconRegister.func_94245_a("ctb:crateSteel_edge");
	}
}
