package ctb.particle;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

/**
 * Pool of blood on the ground under a wounded body: a flat dark stain that spreads, lies a while
 * and fades.
 */
@SideOnly(Side.CLIENT)
public class ParticleGroundBlood extends EntityFX
{
	private int age;
	private int maxAge;
	private float scale;
	private float alpha = 1.0F;
	private ResourceLocation rsl;


	public ParticleGroundBlood(World world, double x, double y, double z)
	{
		super(world, x, y, z, 0D, 0D, 0D);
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

	@Override
	public void func_70539_a(Tessellator tessellator, float partialTicks, float rotationX,
			float rotationXZ, float rotationZ, float rotationYZ, float rotationXY)
	{
		tessellator.func_78381_a();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(rsl);
		float size = this.scale;
		float px = (float)(this.field_70169_q + (this.field_70165_t - this.field_70169_q) * (double)partialTicks - field_70556_an);
		float py = (float)(this.field_70167_r + (this.field_70163_u - this.field_70167_r) * (double)partialTicks - field_70554_ao);
		float pz = (float)(this.field_70166_s + (this.field_70161_v - this.field_70166_s) * (double)partialTicks - field_70555_ap);

		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(770, 771);
		tessellator.func_78382_b();
		tessellator.func_78369_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.alpha);
		tessellator.func_78380_c(240);
		// Flat on the ground rather than facing the camera.
		py += 0.01F;
		tessellator.func_78374_a((double)(px - size), (double)py, (double)(pz - size), 0.0D, 0.0D);
		tessellator.func_78374_a((double)(px - size), (double)py, (double)(pz + size), 0.0D, 1.0D);
		tessellator.func_78374_a((double)(px + size), (double)py, (double)(pz + size), 1.0D, 1.0D);
		tessellator.func_78374_a((double)(px + size), (double)py, (double)(pz - size), 1.0D, 0.0D);
		tessellator.func_78381_a();
		GL11.glDisable(GL11.GL_BLEND);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("textures/particle/particles.png"));
		tessellator.func_78382_b();
	}

	/**
	 * Camera-facing square of half-width size around the particle.
	 */
	private void quad(Tessellator tessellator, float px, float py, float pz, float size, float rotationX, float rotationXZ, float rotationZ, float rotationYZ, float rotationXY)
	{
		tessellator.func_78374_a((double)(px - rotationX * size - rotationYZ * size), (double)(py - rotationXZ * size), (double)(pz - rotationZ * size - rotationXY * size), 1.0D, 1.0D);
		tessellator.func_78374_a((double)(px - rotationX * size + rotationYZ * size), (double)(py + rotationXZ * size), (double)(pz - rotationZ * size + rotationXY * size), 1.0D, 0.0D);
		tessellator.func_78374_a((double)(px + rotationX * size + rotationYZ * size), (double)(py + rotationXZ * size), (double)(pz + rotationZ * size + rotationXY * size), 0.0D, 0.0D);
		tessellator.func_78374_a((double)(px + rotationX * size - rotationYZ * size), (double)(py - rotationXZ * size), (double)(pz + rotationZ * size - rotationXY * size), 0.0D, 1.0D);
	}


	@Override
	public void func_70071_h_()
	{
		field_70169_q = this.field_70165_t;
		field_70167_r = this.field_70163_u;
		field_70166_s = this.field_70161_v;

		if (this.age++ >= this.maxAge)
		{
			this.func_70106_y();
			return;
		}
		// Sinks to the floor, spreads to about 0.8 wide, and fades over its last 100 ticks.
		if (!this.field_70122_E)
			this.func_70091_d(0.0D, -0.1D, 0.0D);
		if (this.scale < 0.4F)
			this.scale += 0.01F;
		if (this.maxAge - this.age < 100)
			this.alpha = (this.maxAge - this.age) / 100.0F;
	}
}
