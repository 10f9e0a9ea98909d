package ctb.particle;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * Tracer round: a short bright streak flying along the given speed for a few ticks.
 */
@SideOnly(Side.CLIENT)
public class ParticleTracer extends ParticleQuad
{
	public ParticleTracer(World world, double x, double y, double z, float xSpeed, float ySpeed, float zSpeed)
	{
		super(world, x, y, z);
		this.glows = true;
		this.maxAge = 10;
		this.scale = 0.04F;
		this.field_70552_h = 1.0F;
		this.field_70553_i = 0.9F;
		this.field_70551_j = 0.5F;
		this.field_70159_w = xSpeed;
		this.field_70181_x = ySpeed;
		this.field_70179_y = zSpeed;
		rsl = new ResourceLocation("ctb:textures/particle/tracer.png");
	}

	/**
	 * The streak runs back along the flight path by one tick of travel.
	 */
	@Override
	protected void quad(Tessellator tessellator, float px, float py, float pz, float size, float rotationX, float rotationXZ, float rotationZ, float rotationYZ, float rotationXY)
	{
		float tx = (float)this.field_70159_w, ty = (float)this.field_70181_x, tz = (float)this.field_70179_y;
		tessellator.func_78374_a((double)(px - rotationX * size), (double)(py - rotationXZ * size), (double)(pz - rotationZ * size), 0.0D, 1.0D);
		tessellator.func_78374_a((double)(px + rotationX * size), (double)(py + rotationXZ * size), (double)(pz + rotationZ * size), 0.0D, 0.0D);
		tessellator.func_78374_a((double)(px - tx + rotationX * size), (double)(py - ty + rotationXZ * size), (double)(pz - tz + rotationZ * size), 1.0D, 0.0D);
		tessellator.func_78374_a((double)(px - tx - rotationX * size), (double)(py - ty - rotationXZ * size), (double)(pz - tz - rotationZ * size), 1.0D, 1.0D);
	}

	@Override
	protected void tickAlive()
	{
		double mx = this.field_70159_w, my = this.field_70181_x, mz = this.field_70179_y;
		this.func_70091_d(mx, my, mz);
		// Stopped short by a block: gone.
		if (this.stoppedShort(mx, my, mz))
			this.func_70106_y();
	}
}
