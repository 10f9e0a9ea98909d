/*
 * A sandbag container block backed by TileSandbag. The full variant is full height; the other is a
 * half-height piece placed low or high. Metadata bit 0 gives the orientation, and for the half
 * variant +8 marks the upper position. func_149660_a picks the upper or lower position when the
 * block is placed, then func_149689_a adds the orientation from the placer's heading. Bounds are
 * refreshed from metadata before collision checks, so collision matches the shape. Breaking the
 * block marks its tile dead and tells all clients.
 */
package ctb.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.loading.Settings;
import ctb.packet.PacketTileClient;
import ctb.renders.tile.RenderTileInInventory;
import ctb.tileentity.TileSREntity;
import ctb.tileentity.TileSandbag;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockSandbag extends BlockContainer
{
	public static int yHelper, editing = 1;
	public final boolean full;
	public static IIcon postIcon, barbIcon;

	public BlockSandbag(boolean full, Material material)
	{
		super(Material.field_151577_b);
		this.func_149647_a(CTB.tabmisc);
		// Default bounds inset one pixel per side. The half variant overrides them to a
		// half-height slab.
		this.func_149676_a(0.0625F, 0.0F, 0.0625F, 1 - 0.0625F, 1.0F, 1 - 0.0625F);
		this.full = full;
		if (!full) this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
		CTB.blockList.add(this);
	}

	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int p_149749_6_)
	{
		TileSREntity tsr = (TileSREntity) world.func_147438_o(x, y, z);
		if (tsr != null)
		{
			// Marked before the inherited call, which removes the tile entity.
			tsr.dead = true;
			tsr.func_70296_d();
			//Tell the clients the tile is gone.
			CTB.ctbChannel.sendToAll(new PacketTileClient(null, 0x0002, tsr.field_145851_c, tsr.field_145848_d, tsr.field_145849_e, 0));
		}
		super.func_149749_a(world, x, y, z, block, p_149749_6_);
	}

	/**
	 * Updates the blocks bounds based on its current state. Args: world, x, y, z
	 */
	@Override
	public void func_149719_a(IBlockAccess world, int x, int y, int z)
	{
		if (full)
		{
			// Metadata 0 narrows the box to 0.6 along z; any other value narrows it along x.
			if (world.func_72805_g(x, y, z) == 0) this.func_149676_a(0.0F, 0.0F, 0.2F, 1.0F, 1.0F, 1 - 0.2F);
			else this.func_149676_a(0.2F, 0.0F, 0.0F, 1 - 0.2F, 1.0F, 1.0F);
		}
		else
		{
			// Half-variant metadata is 0, 1, 8 or 9, so a value above 1 means the upper position.
			boolean up = world.func_72805_g(x, y, z) > 1;
			if (up)
			{
				// For example, 8 - 8 == 0 gives the z-narrowed box from y 0.7 to 1.0, and 9 gives
				// the x-narrowed one.
				if (world.func_72805_g(x, y, z) - 8 == 0) this.func_149676_a(0.0F, 0.7F, 0.2F, 1.0F, 1.0F, 1 - 0.2F);
				else this.func_149676_a(0.2F, 0.7F, 0.0F, 1 - 0.2F, 1.0F, 1.0F);
			}
			else
			{
				// Lower pieces span y 0 to 0.3.
				if (world.func_72805_g(x, y, z) == 0) this.func_149676_a(0.0F, 0.0F, 0.2F, 1.0F, 0.3F, 1 - 0.2F);
				else this.func_149676_a(0.2F, 0.0F, 0.0F, 1 - 0.2F, 0.3F, 1.0F);
			}
		}
	}

	@Override
	public int func_149660_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int damage)
	{
		// Half pieces go high (+8) when the bottom face is clicked, or a side face above its
		// midpoint. Clicking the top face, or a side below its midpoint, keeps them low. For
		// example, side 2 with hitY 0.7 gives damage + 8.
		return full ? damage : (side == 0 || side != 1 && hitY > 0.5) ? damage + 8 : damage;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public Item func_149694_d(World world, int x, int y, int z)
	{
		// Picking the block gives its own item.
		return Item.func_150898_a(this);
	}

	/**
	 * Adds this block's bounding box to the list passed in if it intersects the provided bounding box.
	 */
	@Override
	public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity)
	{
		// Bounds are set from metadata first so the collision box follows the block's orientation
		// and position.
		this.func_149719_a(world, x, y, z);
		super.func_149743_a(world, x, y, z, mask, list, entity);
	}

	/**
	 * Render type of the block
	 */
	@Override
	public int func_149645_b()
	{
		// Render type 0 is the standard block renderer; otherwise the block's custom renderer id
		// is used.
		return this.renderNormal() ? 0 : RenderTileInInventory.renderId;
	}

	@Override
	public boolean func_149686_d()
	{
		return this.renderNormal();
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}

	protected boolean renderNormal()
	{
		// The server check comes first, so the client-only settings method is never called on a
		// server.
		return !CTB.isServer() && this.getRenderSetting();
	}

	@SideOnly(Side.CLIENT)
	protected boolean getRenderSetting()
	{
		return Settings.renderNormal;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister icon)
	{
		this.field_149761_L = icon.func_94245_a("ctb:sandbags");
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack item)
	{
		// Starts from the metadata chosen in func_149660_a, keeping any +8.
		byte b = (byte) world.func_72805_g(x, y, z);
		// Quarter turns of yaw rounded to the nearest: yaw 90 gives floor(1.5) = 1.
		int heading = MathHelper.func_76128_c(entity.field_70177_z * 4F / 360F + 0.5) & 3;
		if (heading > 0) b += 0;
		// Headings 1 and 3 set the orientation bit, so the box is narrowed along x.
		if (heading == 1 || heading == 3) b++;
		// Flag 3 updates neighbours and sends the change to clients.
		world.func_72921_c(x, y, z, b, 3);
	}

	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		return super.func_149668_a(world, x, y, z);
	}

	@Override
	public TileEntity func_149915_a(World world, int id)
	{
		return new TileSandbag();
	}
}
