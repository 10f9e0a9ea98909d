package ctb.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.packet.server.PacketInteract;
import ctb.tileentity.TileBunkerDoor;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Two-block steel door. The metadata follows the vanilla door: the lower half keeps the facing in
 * bits 0-1 and the open flag in bit 4 (closed 0-3, open 4-7); the upper half has bit 8 set. Each
 * half has a TileBunkerDoor holding the lock. A creative player locks or unlocks the door by
 * sneaking and clicking it (PacketInteract); a locked door only opens for creative players.
 */
public class BlockBunkerDoor extends BlockContainer
{
	@SideOnly(Side.CLIENT)
	private IIcon topIcon;

	public BlockBunkerDoor(Material material)
	{
		super(material);
		float f = 0.5F;
		this.func_149676_a(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 1.0F, 0.5F + f);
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
	public int func_149645_b()
	{
		return 7;
	}

	/**
	 * The metadata of both halves in one value: lower half's bits 0-2, upper bit 8 and the upper
	 * half's hinge bit as 16.
	 */
	public int getFullMeta(IBlockAccess world, int x, int y, int z)
	{
		int meta = world.func_72805_g(x, y, z);
		boolean top = (meta & 8) != 0;
		int lower, upper;

		if (top)
		{
			lower = world.func_72805_g(x, y - 1, z);
			upper = meta;
		}
		else
		{
			lower = meta;
			upper = world.func_72805_g(x, y + 1, z);
		}

		boolean hinge = (upper & 1) != 0;
		return lower & 7 | (top ? 8 : 0) | (hinge ? 16 : 0);
	}

	public boolean isOpen(IBlockAccess world, int x, int y, int z)
	{
		return (this.getFullMeta(world, x, y, z) & 4) != 0;
	}

	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		this.func_149719_a(world, x, y, z);
		return super.func_149668_a(world, x, y, z);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public AxisAlignedBB func_149633_g(World world, int x, int y, int z)
	{
		this.func_149719_a(world, x, y, z);
		return super.func_149633_g(world, x, y, z);
	}

	@Override
	public void func_149719_a(IBlockAccess world, int x, int y, int z)
	{
		this.setBoundsForMeta(this.getFullMeta(world, x, y, z));
	}

	/**
	 * A 3/16 slab on the edge given by the facing; when open it swings a quarter turn to the hinge
	 * side.
	 */
	private void setBoundsForMeta(int full)
	{
		float t = 0.1875F;
		int facing = full & 3;
		boolean open = (full & 4) != 0;
		boolean hinge = (full & 16) != 0;

		int side = facing;
		if (open)
			side = hinge ? (facing + 3) & 3 : (facing + 1) & 3;

		if (side == 0)
			this.func_149676_a(0.0F, 0.0F, 0.0F, t, 1.0F, 1.0F);
		else if (side == 1)
			this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, t);
		else if (side == 2)
			this.func_149676_a(1.0F - t, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
		else
			this.func_149676_a(0.0F, 0.0F, 1.0F - t, 1.0F, 1.0F, 1.0F);
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		int full = this.getFullMeta(world, x, y, z);
		int lowerY = (full & 8) == 0 ? y : y - 1;
		TileEntity te = world.func_147438_o(x, lowerY, z);
		boolean locked = te instanceof TileBunkerDoor && ((TileBunkerDoor) te).locked;

		// Creative players lock and unlock by sneaking; the client asks the server to set both
		// halves.
		if (player.field_71075_bZ.field_75098_d && player.func_70093_af())
		{
			if (world.field_72995_K)
			{
				CTB.ctbChannel.sendToServer(new PacketInteract(player, x, y, z, !locked, world.func_72805_g(x, y, z)));
				player.func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW + (locked ? "Door unlocked" : "Door locked")));
			}
			return true;
		}

		if (locked && !player.field_71075_bZ.field_75098_d)
		{
			if (!world.field_72995_K)
				player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "This door is locked"));
			return true;
		}

		int lower = full & 7 ^ 4;
		world.func_72921_c(x, lowerY, z, lower, 2);
		world.func_147471_g(x, lowerY + 1, z);
		return true;
	}

	@Override
	public void func_149695_a(World world, int x, int y, int z, Block block)
	{
		int meta = world.func_72805_g(x, y, z);

		// A half whose partner is gone goes too; only the lower half drops the door item.
		if ((meta & 8) == 0)
		{
			if (world.func_147439_a(x, y + 1, z) != this)
			{
				world.func_147468_f(x, y, z);
				if (!world.field_72995_K)
					world.func_72838_d(new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, new ItemStack(this.func_149650_a(meta, world.field_73012_v, 0))));
			}
		}
		else if (world.func_147439_a(x, y - 1, z) != this)
		{
			world.func_147468_f(x, y, z);
		}
	}

	public Item func_149650_a(int meta, Random rand, int fortune)
	{
		if ((meta & 8) != 0)
			return null;
		return this == CTB.heavyBunkerDoor ? CTB.itemHeavyBunkerDoor : CTB.itemBunkerDoor;
	}

	@Override
	public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z, EntityPlayer player)
	{
		return new ItemStack(this == CTB.heavyBunkerDoor ? CTB.itemHeavyBunkerDoor : CTB.itemBunkerDoor);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileBunkerDoor();
	}

	@SideOnly(Side.CLIENT)
	@Override
	public IIcon func_149691_a(int side, int meta)
	{
		return (meta & 8) != 0 ? this.topIcon : this.field_149761_L;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister iconRegister)
	{
		String name = func_149739_a().substring(5);
		this.field_149761_L = iconRegister.func_94245_a("ctb:" + name + "_lower");
		this.topIcon = iconRegister.func_94245_a("ctb:" + name + "_upper");
	}
}
