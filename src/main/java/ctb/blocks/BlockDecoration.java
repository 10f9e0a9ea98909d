package ctb.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

/**
 * Plain decoration cube (bricks, burned planks). With random set, each placed block picks one of
 * four numbered textures, as terrain does.
 */
public class BlockDecoration extends Block
{
	boolean rnd = false;

	@SideOnly(Side.CLIENT)
	private IIcon[] icons;

	public BlockDecoration(Material material, boolean random)
	{
		super(material);
		func_149647_a(CTB.tabmisc);
		rnd = random;
		CTB.blockList.add(this);
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
	{
		if (rnd)
			world.func_72921_c(x, y, z, new Random().nextInt(4), 3);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister iconRegister)
	{
		String name = func_149739_a().substring(5);
		this.field_149761_L = iconRegister.func_94245_a("ctb:decor/" + name);
		this.icons = new IIcon[4];
		for (int i = 0; i < icons.length; i++)
			icons[i] = rnd ? iconRegister.func_94245_a("ctb:decor/" + name + "_" + i) : this.field_149761_L;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public IIcon func_149691_a(int side, int meta)
	{
		return meta >= 0 && meta < icons.length ? icons[meta] : this.field_149761_L;
	}
}
