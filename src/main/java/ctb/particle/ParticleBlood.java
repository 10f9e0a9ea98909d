package ctb.particle;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * Spurt of blood from a hit: a few dark red drops thrown out that fall and shrink.
 */
@SideOnly(Side.CLIENT)
public class ParticleBlood extends ParticleQuad
{
	public ParticleBlood(World world, double x, double y, double z)
	{
		super(world, x, y, z);
		this.maxAge = 15 + this.field_70146_Z.nextInt(10);
		this.scale = 0.05F + this.field_70146_Z.nextFloat() * 0.1F;
		this.field_70552_h = 0.5F + this.field_70146_Z.nextFloat() * 0.2F;
		this.field_70553_i = 0.0F;
		this.field_70551_j = 0.0F;
		this.field_70159_w = (this.field_70146_Z.nextFloat() - 0.5F) * 0.2F;
		this.field_70181_x = this.field_70146_Z.nextFloat() * 0.2F;
		this.field_70179_y = (this.field_70146_Z.nextFloat() - 0.5F) * 0.2F;
		this.func_70107_b(this.field_70165_t, this.field_70163_u + 1.0D + this.field_70146_Z.nextFloat() * 0.5F, this.field_70161_v);
		rsl = new ResourceLocation("ctb:textures/particle/blood/blood" + (this.field_70146_Z.nextInt(4) + 1) + ".png");
	}

	@Override
	protected void tickAlive()
	{
		// Gravity and drag; a drop that lands stays where it fell.
		this.field_70181_x -= 0.04D;
		this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		this.field_70159_w *= 0.9D;
		this.field_70181_x *= 0.98D;
		this.field_70179_y *= 0.9D;
		if (this.field_70122_E)
		{
			this.field_70159_w = 0.0D;
			this.field_70179_y = 0.0D;
		}
		this.scale *= 0.97F;
	}
}
