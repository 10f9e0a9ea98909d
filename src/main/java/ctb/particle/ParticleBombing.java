/*
 * Client-side smoke puff for bombing effects, drawn as a textured quad that grows, lingers and
 * shrinks. The constructor picks one of four smoke textures, a grey tint, a lifetime of 300 to 599
 * ticks and a slow random drift. Each tick, func_70071_h_ moves the puff and grows scale by 0.1 up
 * to maxSize. Once the age counter reaches the lifetime, it shrinks by 0.05 per tick and is
 * removed when scale is no longer positive. func_70539_a draws it with its own texture and then
 * rebinds the shared particles.png.
 */
package ctb.particle;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class ParticleBombing extends EntityFX
{
	/**
	 * Age in ticks, counted up to field_70584_aq.
	 */
	private int field_70581_a;
	/**
	 * Lifetime in ticks, from 300 to 599.
	 */
	private int field_70584_aq;
	/**
	 * Size factor 1 - xSpeed*0.5, e.g. an xSpeed of 0.4 gives 0.8.
	 */
	private float field_70582_as;
	/**
	 * Current size, starting at 1; it is multiplied into both quad half-sizes.
	 */
	private float scale = 1F;
	private ResourceLocation rsl;
	private int xDir;
	private int dieTimer = 0;
	/**
	 * Scale ceiling; a value of 5 or less also switches rendering to a fixed colour (1, 0.8, 0.8)
	 * at alpha 0.6.
	 */
	private int maxSize = 10;

	public ParticleBombing(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int maxSize)
	{
		// Zero speeds go to the super constructor, and the motion fields are set randomly below.
		super(world, x, y, z, 0D, 0D, 0D);
		this.field_70584_aq = 300 + this.field_70146_Z.nextInt(300);
		// One grey level in [0.4, 1.0) is used for all three colour channels.
		float c = this.field_70146_Z.nextFloat()*0.6F + 0.4F;
		this.field_70551_j = c;
		this.field_70553_i = c;
		this.field_70552_h = c;
		this.field_70582_as = 1.0F - (float)xSpeed * 0.5F;
		rsl = new ResourceLocation("ctb:textures/particle/bombing/smoke"+(field_70146_Z.nextInt(4)+1)+".png");
		
		// Drift per tick is x and z in (-1/60, 1/60) and y in [0, 1/70), so the puff only ever
		// rises or holds height.
		field_70159_w = (this.field_70146_Z.nextFloat() - 0.5F) / 30F;
		field_70181_x = this.field_70146_Z.nextFloat() / 70F;
		field_70179_y = (this.field_70146_Z.nextFloat() - 0.5F) / 30F;
		this.maxSize = maxSize;
	}
	
	@Override
	public void func_70539_a(Tessellator tessellator, float partialTicks, float rotationX, 
			float rotationXZ, float rotationZ, float rotationYZ, float rotationXY)
	{
		// The batch in progress is closed with func_78381_a before rsl is bound, and a new one is
		// opened with func_78382_b, so this quad is drawn alone with its own texture.
		tessellator.func_78381_a();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(rsl);
		float f6 = 0.0F;
        float f7 = 1.0F;
        float f8 = 0.0F;
        float f9 = 1.0F;
        // Half-height f10 and half-width f11. For example, scale 6 with factor 1 gives 6 and 8.4.
        float f10 = (float)this.scale * this.field_70582_as;
        float f11 = (float)this.scale * 1.4F * this.field_70582_as;
        // Position is interpolated by partialTicks and then field_70556_an/ao/ap is subtracted.
        // For example, previous x 10, current x 10.02 and partialTicks 0.5 give 10.01 before that
        // offset.
        float f12 = (float)(this.field_70169_q + (this.field_70165_t - this.field_70169_q) * (double)partialTicks - field_70556_an);
        float f13 = (float)(this.field_70167_r + (this.field_70163_u - this.field_70167_r) * (double)partialTicks - field_70554_ao);
        float f14 = (float)(this.field_70166_s + (this.field_70161_v - this.field_70166_s) * (double)partialTicks - field_70555_ap);
        
        GL11.glColor4f(1F, 1F, 1F, 1F);

        GL11.glDisable(2896);
        
        RenderHelper.func_74518_a();
        tessellator.func_78382_b();

        // Small puffs (maxSize 5 or less, as bombingsmall uses) set a fixed GL colour at alpha
        // 0.6. Larger ones pass their grey level to the tessellator at full alpha.
        if(maxSize <= 5)
        	GL11.glColor4f(1F, 0.8F, 0.8F, 0.6F);
        else
        	tessellator.func_78369_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, 1.0F);
        tessellator.func_78375_b(0.0F, 1.0F, 0.0F);
        tessellator.func_78380_c(240);
        tessellator.func_78374_a((double)(f12 - rotationX * f11 - rotationYZ * f11), (double)(f13 - rotationXZ * f10), (double)(f14 - rotationZ * f11 - rotationXY * f11), (double)f7, (double)f9);
        tessellator.func_78374_a((double)(f12 - rotationX * f11 + rotationYZ * f11), (double)(f13 + rotationXZ * f10), (double)(f14 - rotationZ * f11 + rotationXY * f11), (double)f7, (double)f8);
        tessellator.func_78374_a((double)(f12 + rotationX * f11 + rotationYZ * f11), (double)(f13 + rotationXZ * f10), (double)(f14 + rotationZ * f11 + rotationXY * f11), (double)f6, (double)f8);
        tessellator.func_78374_a((double)(f12 + rotationX * f11 - rotationYZ * f11), (double)(f13 - rotationXZ * f10), (double)(f14 + rotationZ * f11 - rotationXY * f11), (double)f6, (double)f9);
        tessellator.func_78381_a();
        
        GL11.glPolygonOffset(0.0F, 0.0F);

        GL11.glEnable(GL11.GL_LIGHTING);
        
        // The shared particles.png is rebound and a new batch opened, so particles drawn after
        // this one continue with that texture.
        Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("textures/particle/particles.png"));
        tessellator.func_78382_b();
	}
	
    /**
     * Always rendered at full brightness.
     */
    @Override
    public int func_70070_b(float p_70070_1_)
    {
        return 61680;
    }

	@Override
	public void func_70071_h_()
	{
		// The previous position is saved before moving so that render interpolation spans this
		// tick's motion.
		field_70169_q = this.field_70165_t;
		field_70167_r = this.field_70163_u;
		field_70166_s = this.field_70161_v;
		func_70091_d(field_70159_w, field_70181_x, field_70179_y);

		if (this.field_70581_a >= this.field_70584_aq)
		{
			// Shrinking from a scale of about 6 at 0.05 per tick takes roughly 120 ticks before
			// func_70106_y is called.
			if(scale > 0F)
				scale -= 0.05F;
			else
				func_70106_y();
		}
		else
		{
			this.field_70581_a++;
			// Growing from 1 to 6 at 0.1 per tick takes about 50 ticks. The check comes before the
			// add, so scale can end slightly past maxSize.
			if(this.scale < maxSize)
				this.scale += 0.1F;
		}
	}
}
