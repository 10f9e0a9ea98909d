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
 * One textured square of the mod's own particles: drawn blended in its colour and alpha, aged
 * until maxAge, then gone. Each particle sets its look in its constructor and moves in tickAlive.
 */
@SideOnly(Side.CLIENT)
public abstract class ParticleQuad extends EntityFX
{
	protected int age;
	protected int maxAge;
	protected float scale;
	protected float alpha = 1.0F;
	protected ResourceLocation rsl;
	/** Fire glows: always drawn at full brightness. */
	protected boolean glows;

	public ParticleQuad(World world, double x, double y, double z)
	{
		super(world, x, y, z, 0D, 0D, 0D);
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
		tessellator.func_78380_c(this.func_70070_b(partialTicks));
		quad(tessellator, px, py, pz, size, rotationX, rotationXZ, rotationZ, rotationYZ, rotationXY);
		tessellator.func_78381_a();
		GL11.glDisable(GL11.GL_BLEND);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("textures/particle/particles.png"));
		tessellator.func_78382_b();
	}

	/**
	 * Camera-facing square of half-width size around the particle.
	 */
	protected void quad(Tessellator tessellator, float px, float py, float pz, float size, float rotationX, float rotationXZ, float rotationZ, float rotationYZ, float rotationXY)
	{
		tessellator.func_78374_a((double)(px - rotationX * size - rotationYZ * size), (double)(py - rotationXZ * size), (double)(pz - rotationZ * size - rotationXY * size), 1.0D, 1.0D);
		tessellator.func_78374_a((double)(px - rotationX * size + rotationYZ * size), (double)(py + rotationXZ * size), (double)(pz - rotationZ * size + rotationXY * size), 1.0D, 0.0D);
		tessellator.func_78374_a((double)(px + rotationX * size + rotationYZ * size), (double)(py + rotationXZ * size), (double)(pz + rotationZ * size + rotationXY * size), 0.0D, 0.0D);
		tessellator.func_78374_a((double)(px + rotationX * size - rotationYZ * size), (double)(py - rotationXZ * size), (double)(pz + rotationZ * size - rotationXY * size), 0.0D, 1.0D);
	}

	@Override
	public int func_70070_b(float partialTicks)
	{
		return this.glows ? 61680 : super.func_70070_b(partialTicks);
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
		this.tickAlive();
	}

	/**
	 * One tick of a particle that is still alive: its own movement, growth and colour.
	 */
	protected abstract void tickAlive();

	/**
	 * True when the last move by (mx, my, mz) was stopped short by a block.
	 */
	protected boolean stoppedShort(double mx, double my, double mz)
	{
		return Math.abs(this.field_70165_t - this.field_70169_q - mx) > 1.0E-4D || Math.abs(this.field_70163_u - this.field_70167_r - my) > 1.0E-4D || Math.abs(this.field_70161_v - this.field_70166_s - mz) > 1.0E-4D;
	}
}
