package ctb.particle;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * Fireball of an incendiary explosion: bursts outwards along the given speed, swells, rises and
 * burns out.
 */
@SideOnly(Side.CLIENT)
public class ParticleFlameSplosion extends ParticleQuad
{
	public ParticleFlameSplosion(World world, double x, double y, double z, float xSpeed, float ySpeed, float zSpeed)
	{
		super(world, x, y, z);
		this.glows = true;
		this.maxAge = 30 + this.field_70146_Z.nextInt(20);
		this.scale = 0.5F + this.field_70146_Z.nextFloat() * 0.5F;
		this.field_70552_h = 1.0F;
		this.field_70553_i = 0.5F + this.field_70146_Z.nextFloat() * 0.3F;
		this.field_70551_j = 0.1F;
		this.field_70159_w = xSpeed;
		this.field_70181_x = ySpeed;
		this.field_70179_y = zSpeed;
		rsl = new ResourceLocation("ctb:textures/particle/flame/flame" + (this.field_70146_Z.nextInt(4) + 1) + ".png");
	}

	@Override
	protected void tickAlive()
	{
		this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		this.field_70159_w *= 0.85D;
		this.field_70181_x = this.field_70181_x * 0.85D + 0.01D;
		this.field_70179_y *= 0.85D;
		this.scale += 0.04F;
		this.field_70553_i = Math.max(0.1F, this.field_70553_i - 0.02F);
		this.alpha = 1.0F - (float)this.age / (float)this.maxAge;
	}
}
