package ctb.particle;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * Pool of blood on the ground under a wounded body: a flat dark stain that spreads, lies a while
 * and fades.
 */
@SideOnly(Side.CLIENT)
public class ParticleGroundBlood extends ParticleQuad
{
	public ParticleGroundBlood(World world, double x, double y, double z)
	{
		super(world, x, y, z);
		this.maxAge = 400 + this.field_70146_Z.nextInt(200);
		this.scale = 0.1F;
		this.field_70552_h = 0.35F;
		this.field_70553_i = 0.0F;
		this.field_70551_j = 0.0F;
		this.field_70159_w = 0.0D;
		this.field_70181_x = -0.1D;
		this.field_70179_y = 0.0D;
		rsl = new ResourceLocation("ctb:textures/particle/blood/blood" + (this.field_70146_Z.nextInt(4) + 1) + ".png");
	}

	/**
	 * Flat on the ground rather than facing the camera.
	 */
	@Override
	protected void quad(Tessellator tessellator, float px, float py, float pz, float size, float rotationX, float rotationXZ, float rotationZ, float rotationYZ, float rotationXY)
	{
		py += 0.01F;
		tessellator.func_78374_a((double)(px - size), (double)py, (double)(pz - size), 0.0D, 0.0D);
		tessellator.func_78374_a((double)(px - size), (double)py, (double)(pz + size), 0.0D, 1.0D);
		tessellator.func_78374_a((double)(px + size), (double)py, (double)(pz + size), 1.0D, 1.0D);
		tessellator.func_78374_a((double)(px + size), (double)py, (double)(pz - size), 1.0D, 0.0D);
	}

	@Override
	protected void tickAlive()
	{
		// Sinks to the floor, spreads to about 0.8 wide, and fades over its last 100 ticks.
		if (!this.field_70122_E)
			this.func_70091_d(0.0D, -0.1D, 0.0D);
		if (this.scale < 0.4F)
			this.scale += 0.01F;
		if (this.maxAge - this.age < 100)
			this.alpha = (this.maxAge - this.age) / 100.0F;
	}
}
