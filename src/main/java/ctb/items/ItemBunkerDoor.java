package ctb.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * Places a two-block bunker door on top of the clicked block: the lower half holds the facing
 * (0-3), the upper half metadata 8.
 */
public class ItemBunkerDoor extends Item
{
	private Block door;

	public ItemBunkerDoor(Block door)
	{
		this.door = door;
		this.field_77777_bU = 1;
		this.func_77637_a(CTB.tabmisc);
		CTB.itemList.add(this);
	}

	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		if(side != 1)
			return false;

		++y;

		if(!player.func_82247_a(x, y, z, side, stack) || !player.func_82247_a(x, y + 1, z, side, stack))
			return false;

		if(!world.func_147437_c(x, y, z) || !world.func_147437_c(x, y + 1, z))
			return false;

		int facing = MathHelper.func_76128_c((double)((player.field_70177_z + 180.0F) * 4.0F / 360.0F) - 0.5D) & 3;
		world.func_147465_d(x, y, z, door, facing, 2);
		world.func_147465_d(x, y + 1, z, door, 8, 2);
		--stack.field_77994_a;
		return true;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister iconRegister)
	{
		this.field_77791_bV = iconRegister.func_94245_a("ctb:" + this.func_77658_a().substring(5));
	}
}
