package ctb.particle;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * Flame from a flamethrower: thrown along the given speed, grows as it burns, slows, rises a
 * little and dies out on hitting something.
 */
@SideOnly(Side.CLIENT)
public class ParticleFlameThrower extends ParticleQuad
{
	public ParticleFlameThrower(World world, double x, double y, double z, float xSpeed, float ySpeed, float zSpeed)
	{
		super(world, x, y, z);
		this.glows = true;
		this.maxAge = 25 + this.field_70146_Z.nextInt(10);
		this.scale = 0.1F;
		this.field_70552_h = 1.0F;
		this.field_70553_i = 0.6F + this.field_70146_Z.nextFloat() * 0.3F;
		this.field_70551_j = 0.2F;
		this.field_70159_w = xSpeed;
		this.field_70181_x = ySpeed;
		this.field_70179_y = zSpeed;
		rsl = new ResourceLocation("ctb:textures/particle/flame/flame" + (this.field_70146_Z.nextInt(4) + 1) + ".png");
	}

	@Override
	protected void tickAlive()
	{
		double mx = this.field_70159_w, my = this.field_70181_x, mz = this.field_70179_y;
		this.func_70091_d(mx, my, mz);
		this.field_70159_w *= 0.93D;
		this.field_70181_x = this.field_70181_x * 0.93D + 0.004D;
		this.field_70179_y *= 0.93D;
		this.scale += 0.05F;
		// Darkens to smoke over its life.
		this.field_70553_i = Math.max(0.1F, this.field_70553_i - 0.03F);
		this.alpha = 1.0F - (float)this.age / (float)this.maxAge;
		// Stopped short by a block: gone.
		if (this.stoppedShort(mx, my, mz))
			this.func_70106_y();
	}
}
