package ctb.particle;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * Glowing ember rising from burning wood: drifts upwards, flickers and goes out.
 */
@SideOnly(Side.CLIENT)
public class ParticleEmber extends ParticleQuad
{
	public ParticleEmber(World world, double x, double y, double z)
	{
		super(world, x, y, z);
		this.glows = true;
		this.maxAge = 20 + this.field_70146_Z.nextInt(30);
		this.scale = 0.03F + this.field_70146_Z.nextFloat() * 0.03F;
		this.field_70552_h = 1.0F;
		this.field_70553_i = 0.4F + this.field_70146_Z.nextFloat() * 0.3F;
		this.field_70551_j = 0.0F;
		this.field_70159_w = (this.field_70146_Z.nextFloat() - 0.5F) * 0.04F;
		this.field_70181_x = 0.02F + this.field_70146_Z.nextFloat() * 0.05F;
		this.field_70179_y = (this.field_70146_Z.nextFloat() - 0.5F) * 0.04F;
		rsl = new ResourceLocation("ctb:textures/particle/ember.png");
	}

	@Override
	protected void tickAlive()
	{
		this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		// Wind wobble and a flicker in brightness while it cools.
		this.field_70159_w += (this.field_70146_Z.nextFloat() - 0.5F) * 0.01F;
		this.field_70179_y += (this.field_70146_Z.nextFloat() - 0.5F) * 0.01F;
		this.alpha = 1.0F - (float)this.age / (float)this.maxAge;
		this.field_70553_i = Math.max(0.0F, this.field_70553_i - 0.01F);
	}
}
