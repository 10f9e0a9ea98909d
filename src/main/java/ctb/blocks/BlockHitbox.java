/*
 * An invisible block (render type -1, not opaque) whose ray trace tests up to three posts in turn.
 * Its normal bounds, collision box and selection box are a flat 0.4 by 0.4 square of zero height
 * in the middle of the block. func_149731_a sets the shared fields tracing, meta and pass. It then
 * calls the inherited ray trace once per pass, and that trace calls func_149719_a first, which
 * reads those fields to shrink the bounds to one post. The block breaks itself without drops when
 * the block below becomes air.
 */
package ctb.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockHitbox extends Block
{
	public BlockHitbox(Material mat)
	{
		super(mat);
		CTB.blockList.add(this);
	}

	/**
	 * Render type of the block; -1 means it is not rendered
	 */
	public int func_149645_b()
	{
		return -1;
	}

	public boolean func_149686_d()
	{
		return false;
	}

	public boolean func_149662_c()
	{
		return false;
	}

	@Override
	public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z, EntityPlayer player)
	{
		return new ItemStack(CTB.hedgehog);
	}

	/**
	 * Updates the block's bounds based on its state; while tracing, each pass selects one post of the hitbox
	 */
	@Override
	public void func_149719_a(IBlockAccess world, int x, int y, int z)
	{
		// While tracing, each post is 0.6 tall and sits in a corner chosen by metadata 0 to 3.
		// Metadata above 3, or pass 3, sets no box, so the bounds keep the last box set.
		if (tracing)
		{
			float h = 0.6F;
			if (meta == 0)
			{
				if (pass == 0) func_149676_a(0.0F, 0.0F, 0.0F, 0.2F, h, 0.3F);
				else if (pass == 1) func_149676_a(0.0F, 0.0F, 0.7F, 0.2F, h, 1.0F);
				else if (pass == 2) func_149676_a(0.8F, 0.0F, 0.7F, 1.0F, h, 1.0F);
			}
			else if (meta == 1)
			{
				if (pass == 0) func_149676_a(0.0F, 0.0F, 0.8F, 0.3F, h, 1.0F);
				else if (pass == 1) func_149676_a(0.0F, 0.0F, 0.0F, 0.3F, h, 0.2F);
				else if (pass == 2) func_149676_a(0.7F, 0.0F, 0.0F, 1.0F, h, 0.2F);
			}
			else if (meta == 2)
			{
				if (pass == 0) func_149676_a(0.0F, 0.0F, 0.0F, 0.2F, h, 0.3F);
				else if (pass == 1) func_149676_a(0.8F, 0.0F, 0.0F, 1.0F, h, 0.3F);
				else if (pass == 2) func_149676_a(0.8F, 0.0F, 0.7F, 1.0F, h, 1.0F);
			}
			else if (meta == 3)
			{
				if (pass == 0) func_149676_a(0.7F, 0.0F, 0.0F, 1.0F, h, 0.2F);
				else if (pass == 1) func_149676_a(0.7F, 0.0F, 0.8F, 1.0F, h, 1.0F);
				else if (pass == 2) func_149676_a(0.0F, 0.0F, 0.8F, 1.0F, h, 1.0F);
			}
		}
		else
		{
			// Outside a trace the bounds go back to the flat centre square, so a post box left by
			// the last trace does not leak into other uses.
			func_149676_a(0.3F, 0.0F, 0.3F, 0.7F, 0.0F, 0.7F);
		}
	}

	/**
	 * Adds this block's bounding box to the list passed in if it intersects the provided bounding box.
	 */
	@Override
	public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity)
	{
		// Bounds are reset before the inherited call because that call builds the collision box
		// from the current bounds, which a trace may have left at a post.
		func_149676_a(0.3F, 0.0F, 0.3F, 0.7F, 0.0F, 0.7F);
		super.func_149743_a(world, x, y, z, mask, list, entity);
	}

	/**
	 * Selection box shown when the block is targeted.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public AxisAlignedBB func_149633_g(World world, int x, int y, int z)
	{
		// Same flat square as the bounds, given in world coordinates.
		return AxisAlignedBB.func_72330_a(x + 0.3F, y, z + 0.3F, x + 0.7F, y + 0.0F, z + 0.7F);
	}

	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack itemstack)
	{
		byte dir = 0;
		int heading = MathHelper.func_76128_c(entity.field_70177_z * 4F / 360F + 0.5) & 3;
		world.func_72921_c(x, y, z, dir, 3);
	}

	@Override
	public void func_149695_a(World world, int x, int y, int z, Block block)
	{
		// Air below means the support is gone; false asks the world not to drop the block.
		if (world.func_147439_a(x, y - 1, z) == Blocks.field_150350_a) world.func_147480_a(x, y, z, false);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister icon)
	{
		this.field_149761_L = icon.func_94245_a("ctb:hedgehog");
	}

	private static final int[][] FACES = { { 2, 6 }, { 3, 7 }, { 2, 3 }, { 6, 7 }, { 0, 4 }, { 1, 5 }, { 0, 1 }, { 4, 5 } };
	/**
	 * Set only during func_149731_a; func_149719_a picks the post box when this is true.
	 */
	private boolean tracing;
	/**
	 * Written by func_149731_a before each inherited ray trace, so func_149719_a sees the current
	 * pass and the metadata read at the start of the trace.
	 */
	private int pass, meta;

	@Override
	public MovingObjectPosition func_149731_a(World world, int x, int y, int z, Vec3 vec1, Vec3 vec2)
	{
		// One slot per pass; a pass that misses leaves its slot null.
		MovingObjectPosition[] blahs = new MovingObjectPosition[4];
		int data = world.func_72805_g(x, y, z);
		int type = data & 3;
		boolean flipped = (data & 4) == 4;
		int[] facesToCheck = FACES[type + (flipped ? 4 : 0)];
		tracing = true;
		// Stored in a field because func_149719_a gets no metadata from the inherited ray trace.
		meta = world.func_72805_g(x, y, z);

		for (int i = 0; i < 4; i++)
		{
			// The inherited trace reads this through func_149719_a, so blahs[i] is the hit against
			// the post for pass i.
			pass = i;
			for (int face : facesToCheck) ;
			{
				blahs[i] = super.func_149731_a(world, x, y, z, vec1, vec2);
			}
		}

		// Cleared so later bound queries use the flat square again.
		tracing = false;

		// The hit farthest from the end vector is the one closest to the start
		MovingObjectPosition shortTestResult = null;
		double shortestDist = 0.0D;
		for (MovingObjectPosition sub : blahs)
		{
			if (sub != null)
			{
				// Squared distance from the hit point to the end of the ray.
				double dist = sub.field_72307_f.func_72436_e(vec2);
				// Starting at 0, any hit not exactly at vec2 beats the empty result. For squared
				// distances 4 and 9, the 9 hit is returned.
				if (dist > shortestDist)
				{
					shortTestResult = sub;
					shortestDist = dist;
				}
			}
		}

		// Null when no pass hit.
		return shortTestResult;
	}
}
