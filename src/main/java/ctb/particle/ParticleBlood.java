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
 * Spurt of blood from a hit: a few dark red drops thrown out that fall and shrink.
 */
@SideOnly(Side.CLIENT)
public class ParticleBlood extends EntityFX
{
	private int age;
	private int maxAge;
	private float scale;
	private float alpha = 1.0F;
	private ResourceLocation rsl;


	public ParticleBlood(World world, double x, double y, double z)
	{
		super(world, x, y, z, 0D, 0D, 0D);
		this.maxAge = 15 + this.field_70146_Z.nextInt(10);
		this.scale = 0.05F + this.field_70146_Z.nextFloat() * 0.1F;
		this.field_70552_h = 0.5F + this.field_70146_Z.nextFloat() * 0.2F;
		this.field_70553_i = 0.0F;
		this.field_70551_j = 0.0F;
		this.field_70159_w = (this.field_70146_Z.nextFloat() - 0.5F) * 0.2F;
		this.field_70181_x = this.field_70146_Z.nextFloat() * 0.2F;
		this.field_70179_y = (this.field_70146_Z.nextFloat() - 0.5F) * 0.2F;
		this.field_70163_u += 1.0D + this.field_70146_Z.nextFloat() * 0.5F;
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
