package ctb.entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * Artillery shell or bomb called in by a player. It falls nose first from high above the target
 * and goes off where it lands. Kills by it show as artillery in the kill feed.
 */
public class EntityArtillery extends EntityGrenade
{
	public EntityArtillery(World world)
	{
		super(world);
		this.drops = true;
		this.fuse = 600;
		this.power = 4.0F;
	}

	/**
	 * A shell coming down on x, z from height y, with a little spread so a barrage does not land
	 * in one spot.
	 */
	public EntityArtillery(World world, EntityLivingBase caller, double x, double y, double z, float power)
	{
		this(world);
		this.setCaller(caller);
		this.power = power;
		this.func_70012_b(x + (this.field_70146_Z.nextDouble() - 0.5D) * 6.0D, y, z + (this.field_70146_Z.nextDouble() - 0.5D) * 6.0D, 0.0F, -90.0F);
		this.field_70159_w = 0.0D;
		this.field_70181_x = -1.5D;
		this.field_70179_y = 0.0D;
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		// Goes off on touching anything, whatever the fuse says.
		if (!this.field_70170_p.field_72995_K && !this.exploded && this.field_70122_E)
		{
			this.explode();
		}
	}
}
