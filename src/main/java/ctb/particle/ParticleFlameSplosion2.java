package ctb.particle;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * Explosion flash and smoke cloud. With dies set (the default, "hugeexplode") it flashes and is
 * gone; with dies cleared ("largeexplode") the burnt-out cloud hangs as smoke for a while longer.
 */
@SideOnly(Side.CLIENT)
public class ParticleFlameSplosion2 extends ParticleQuad
{
	/** When false, the cloud lingers as smoke after the flash. */
	public boolean dies = true;

	public ParticleFlameSplosion2(World world, double x, double y, double z, float xSpeed, float ySpeed, float zSpeed)
	{
		super(world, x, y, z);
		this.maxAge = 12 + this.field_70146_Z.nextInt(6);
		this.scale = 1.5F + this.field_70146_Z.nextFloat();
		this.field_70552_h = 1.0F;
		this.field_70553_i = 0.7F;
		this.field_70551_j = 0.3F;
		this.field_70159_w = xSpeed;
		this.field_70181_x = ySpeed;
		this.field_70179_y = zSpeed;
		rsl = new ResourceLocation("ctb:textures/particle/bombing/lsmoke" + (this.field_70146_Z.nextInt(4) + 1) + ".png");
	}

	@Override
	protected void tickAlive()
	{
		this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		this.field_70159_w *= 0.8D;
		this.field_70181_x *= 0.8D;
		this.field_70179_y *= 0.8D;
		this.scale += 0.1F;
		// Colour goes from fire to grey smoke.
		this.field_70552_h = Math.max(0.3F, this.field_70552_h - 0.06F);
		this.field_70553_i = Math.max(0.3F, this.field_70553_i - 0.04F);
		this.field_70551_j = Math.max(0.3F, this.field_70551_j);
		if (!this.dies && this.age == this.maxAge - 1)
		{
			// Turns into a slow smoke cloud for a further 100 to 200 ticks.
			this.dies = true;
			this.age = 0;
			this.maxAge = 100 + this.field_70146_Z.nextInt(100);
			this.field_70181_x = 0.01D;
		}
		if (this.dies && this.maxAge > 30)
			this.alpha = 1.0F - (float)this.age / (float)this.maxAge;
	}
}
