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
 * Glowing ember rising from burning wood: drifts upwards, flickers and goes out.
 */
@SideOnly(Side.CLIENT)
public class ParticleEmber extends EntityFX
{
	private int age;
	private int maxAge;
	private float scale;
	private float alpha = 1.0F;
	private ResourceLocation rsl;


	public ParticleEmber(World world, double x, double y, double z)
	{
		super(world, x, y, z, 0D, 0D, 0D);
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
		quad(tessellator, px, py, pz, size, rotationX, rotationXZ, rotationZ, rotationYZ, rotationXY);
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

	/**
	 * Fire glows: always drawn at full brightness.
	 */
	@Override
	public int func_70070_b(float partialTicks)
	{
		return 61680;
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
		this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		// Wind wobble and a flicker in brightness while it cools.
		this.field_70159_w += (this.field_70146_Z.nextFloat() - 0.5F) * 0.01F;
		this.field_70179_y += (this.field_70146_Z.nextFloat() - 0.5F) * 0.01F;
		this.alpha = 1.0F - (float)this.age / (float)this.maxAge;
		this.field_70553_i = Math.max(0.0F, this.field_70553_i - 0.01F);
	}
}
