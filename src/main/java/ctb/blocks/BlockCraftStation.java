package ctb.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.gui.GuiCraftStation;
import ctb.tileentity.TileCraftStation;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Crafting station. country is the index into CTB.nations of the nation whose recipes it offers,
 * or -1 for the general station. Clicking it opens GuiCraftStation (GUI 15) for that nation.
 */
public class BlockCraftStation extends BlockContainer
{
	public int country;

	public BlockCraftStation(Material material, int country)
	{
		super(material);
		this.country = country;
		func_149647_a(CTB.tabmisc);
		CTB.blockList.add(this);
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		if (world.field_72995_K)
		{
			setGuiCountry();
			player.openGui(CTB.instance, 15, world, x, y, z);
		}
		return true;
	}

	@SideOnly(Side.CLIENT)
	private void setGuiCountry()
	{
		GuiCraftStation.country = this.country;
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
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileCraftStation();
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister iconRegister)
	{
		this.field_149761_L = iconRegister.func_94245_a("ctb:" + func_149739_a().substring(5));
	}
}
