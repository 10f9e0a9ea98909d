package ctb.items;

import net.minecraft.block.Block;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * Block ray traces that look through blocks whose material is not solid (plants, snow layers,
 * fluids and the like).
 */
public class RayTraceHelper
{
	/**
	 * The first solid block between start and end, or null. The three flags are handed to the
	 * world's trace as they are.
	 */
	public static MovingObjectPosition rayTraceSolid(World world, Vec3 start, Vec3 end, boolean stopOnLiquid, boolean ignoreNoBox, boolean returnLast)
	{
		Vec3 dir = Vec3.func_72443_a(end.field_72450_a - start.field_72450_a, end.field_72448_b - start.field_72448_b, end.field_72449_c - start.field_72449_c).func_72432_b();
		Vec3 from = start;

		for(int i = 0; i < 64; i++)
		{
			MovingObjectPosition mop = world.func_147447_a(from, end, stopOnLiquid, ignoreNoBox, returnLast);

			if(mop == null || mop.field_72313_a != MovingObjectPosition.MovingObjectType.BLOCK)
				return mop;

			Block block = world.func_147439_a(mop.field_72311_b, mop.field_72312_c, mop.field_72309_d);
			if(block.func_149688_o().func_76220_a())
				return mop;

			// Step just past the hit and go on.
			from = mop.field_72307_f.func_72441_c(dir.field_72450_a * 0.01D, dir.field_72448_b * 0.01D, dir.field_72449_c * 0.01D);
			if(from.func_72438_d(start) >= end.func_72438_d(start))
				return null;
		}

		return null;
	}
}
