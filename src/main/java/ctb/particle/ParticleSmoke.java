/*
 * Smoke cloud that stays where it spawns and only changes size over a random lifetime. The
 * constructor zeroes motion and picks a lifetime of 600 to 1199 ticks, one of four textures, one
 * shared random value for three fields, and a random yaw. The update never moves the particle. It
 * grows scale by 0.05 per tick toward maxSize until the lifetime ends, then shrinks it by 0.05
 * until it is no longer positive and calls func_70106_y. Drawing turns the current scale into a
 * quad 1.4 times wider than it is tall.
 */
package ctb.particle;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class ParticleSmoke extends EntityFX
{

	private int existTime;
	/**
	 * Set in the constructor to 600 + nextInt(600), giving 600 to 1199 ticks.
	 */
	private int maxExistTime;
	private float field_70582_as;
	/**
	 * Starts at 1. With maxSize 5, growth takes 80 ticks; with maxSize 1 or less, scale stays at 1
	 * until shrinking.
	 */
	private float scale = 1;
	private ResourceLocation rsl;
	private int maxSize;
	public ParticleSmoke(World world, double x, double y, double z, double speed, double speedY, double angle, int maxSize)
	{
		super(world, x, y, z, 0, 0, 0);
		this.maxExistTime = 600+this.field_70146_Z.nextInt(600);
		float f3 = this.field_70146_Z.nextFloat() * 0.6F + 0.4F;
		this.field_70551_j = f3;
		this.field_70553_i = f3;
		this.field_70552_h = f3;
		// Size multiplier. Speed 1 gives 0.5, and speed 0 keeps full size.
		this.field_70582_as = 1.0F - (float)speed * 0.5F;
		this.rsl = new ResourceLocation("ctb:textures/particle/bombing/lsmoke"+(this.field_70146_Z.nextInt(4)+1)+".png");
		// Motion is zeroed after the super call, and the update has no move step, so the cloud
		// keeps its spawn point.
		this.field_70179_y = 0;
		this.field_70181_x = 0;
		this.field_70159_w = 0;
		this.maxSize = maxSize;
		// Random yaw, a whole number from 0 to 359.
		this.field_70177_z = this.field_70146_Z.nextInt(360);
	}

	@Override
	public void func_70539_a(Tessellator p_70539_1_, float partialTicks, float rotationX, float rotationY, float rotationZ, float rotationYZ, float rotationXY)
    {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(this.rsl);
        float f = 0.0F;
        float f1 = 1.0F;
        float f2 = 0.0F;
        float f3 = 1.0F;
        float f4 = this.scale;
        // Horizontal extent is 1.4 times the vertical one. For example, scale 2 with factor 1
        // gives 2.8 sideways and 2 up and down.
        float f7 = this.scale * 1.4F;
        f4 *= this.field_70582_as;
        f7 *= this.field_70582_as;
        float f5 = (float)(this.field_70169_q + (this.field_70165_t - this.field_70169_q) * (double)partialTicks - EntityFX.field_70556_an);
        float f6 = (float)(this.field_70167_r + (this.field_70163_u - this.field_70167_r) * (double)partialTicks - EntityFX.field_70554_ao);
        float f7_2 = (float)(this.field_70166_s + (this.field_70161_v - this.field_70166_s) * (double)partialTicks - EntityFX.field_70555_ap);
        // Alpha 0.75, more opaque than the gun smoke's 0.4.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 0.75F);
        p_70539_1_.func_78382_b();
        p_70539_1_.func_78375_b(0.0F, 1.0F, 0.0F);
        p_70539_1_.func_78380_c(240);
        // Vertical offsets use f4 and horizontal ones use the wider f7.
        p_70539_1_.func_78374_a((double)(f5 - rotationX * f7 - rotationYZ * f7), (double)(f6 - rotationY * f4), (double)(f7_2 - rotationZ * f7 - rotationXY * f7), (double)f1, (double)f3);
        p_70539_1_.func_78374_a((double)(f5 - rotationX * f7 + rotationYZ * f7), (double)(f6 + rotationY * f4), (double)(f7_2 - rotationZ * f7 + rotationXY * f7), (double)f1, (double)f2);
        p_70539_1_.func_78374_a((double)(f5 + rotationX * f7 + rotationYZ * f7), (double)(f6 + rotationY * f4), (double)(f7_2 + rotationZ * f7 + rotationXY * f7), (double)f, (double)f2);
        p_70539_1_.func_78374_a((double)(f5 + rotationX * f7 - rotationYZ * f7), (double)(f6 - rotationY * f4), (double)(f7_2 + rotationZ * f7 - rotationXY * f7), (double)f, (double)f3);
        p_70539_1_.func_78381_a();
        Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("textures/particle/particles.png"));
    }
    @Override
	public int func_70070_b(float partialTicks)
    {
        return 61680;
    }

    @Override
	public void func_70071_h_()
    {
        // The previous position is copied because nothing moves the cloud, so interpolation in the
        // draw method always lands on the same point.
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        
        // Once existTime reaches the lifetime, it stops counting. Every later tick goes to the
        // shrinking branch.
        if(this.existTime >= this.maxExistTime)
        {
        	if (this.scale > 0.0F)
            {
                this.scale -= 0.05F;
            }
            else
            {
                this.func_70106_y();
            }
        }
        else
        {
        	this.existTime++;
        	if (this.scale < this.maxSize)
            {
                this.scale += 0.05F;
            }
        }
    }

}
