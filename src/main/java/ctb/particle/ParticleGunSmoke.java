/*
 * Gun-smoke puff that reuses ParticleSmoke's constructor but keeps its own private copies of the
 * size, lifetime and texture fields, and overrides setup, drawing and the per-tick update, so its
 * behaviour reads only its own copies. The constructor starts the puff at full size, turns it to
 * the given angle and gives it a push along that angle. Each tick moves it, counts a fixed
 * 300-tick life, then shrinks it, adds a small drift along the same angle and damps the motion.
 * Drawing reads the scale and the previous and current positions kept by the update.
 */
package ctb.particle;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class ParticleGunSmoke extends ParticleSmoke
{

	/**
	 * Counts ticks up to maxExistTime. These fields have the same names as ParticleSmoke's private
	 * fields but are separate copies.
	 */
	private int existTime;
	private int maxExistTime = 300;
	/**
	 * Size multiplier of 1 - speed * 0.5. For example, speed 0.4 gives 0.8.
	 */
	private float field_70582_as;
	private float scale;
	private ResourceLocation rsl;
	private int maxSize;
	public ParticleGunSmoke(World world, double x, double y, double z, double speed, double speedY, double angle, int maxSize)
	{
		super(world, x, y, z, speed, speedY, angle, maxSize);
		// One random value in [0.4, 1.0) is written to all three fields, so they stay equal.
		float f3 = this.field_70146_Z.nextFloat() * 0.6F + 0.4F;
		this.field_70551_j = f3;
		this.field_70553_i = f3;
		this.field_70552_h = f3;
		this.field_70582_as = 1.0F - (float)speed * 0.5F;
		// nextInt(4) + 1 picks one of four gsmoke textures, numbered 1 to 4.
		this.rsl = new ResourceLocation("ctb:textures/particle/smoke/gsmoke"+(this.field_70146_Z.nextInt(4)+1)+".png");
		// Unlike the parent, which starts at 1, the puff starts at maxSize. The growth step in the
		// update therefore has nothing left to add.
		this.scale = maxSize;
		this.maxSize = maxSize;
        // The given angle replaces the random yaw picked by the parent constructor.
        this.field_70177_z = (float)angle;
        if (this.scale > 1)
        {
            // The push is sin(-angle)/10 on x, a random [-0.05, 0.05) on y and cos(-angle)/10 on
            // z. Angle 0 gives (0, r, 0.1); angle 90 gives (-0.1, r, 0). Large puffs also move
            // once at once with the current motion fields.
            this.func_70024_g((double)(MathHelper.func_76126_a(-this.field_70177_z * (float)Math.PI / 180.0F) / 10), (double)((this.field_70146_Z.nextFloat() - 0.5F) / 10), (double)(MathHelper.func_76134_b(-this.field_70177_z * (float)Math.PI / 180.0F) / 10));
            this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        }
        else
        {
            // Puffs of scale 1 or less get a tenth of that push and no immediate move.
            this.func_70024_g((double)(MathHelper.func_76126_a(-this.field_70177_z * (float)Math.PI / 180.0F) / 100), (double)((this.field_70146_Z.nextFloat() - 0.5F) / 100), (double)(MathHelper.func_76134_b(-this.field_70177_z * (float)Math.PI / 180.0F) / 100));
        }
	}

	@Override
	public void func_70539_a(Tessellator p_70539_1_, float partialTicks, float rotationX, float rotationY, float rotationZ, float rotationYZ, float rotationXY)
    {
        // The custom texture must be bound before the tessellator batch below is finished, or the
        // quad would use whatever was bound before.
        Minecraft.func_71410_x().func_110434_K().func_110577_a(this.rsl);
        float f = 0.0F;
        float f1 = 1.0F;
        float f2 = 0.0F;
        float f3 = 1.0F;
        // Corner offset along the camera-facing axes. For example, scale 3 with factor 0.8 puts
        // each edge 2.4 from the centre.
        float f4 = this.scale;
        f4 *= this.field_70582_as;
        // Interpolates between the previous and current position by partialTicks. It then
        // subtracts EntityFX's shared offsets to get coordinates relative to them.
        float f5 = (float)(this.field_70169_q + (this.field_70165_t - this.field_70169_q) * (double)partialTicks - field_70556_an);
        float f6 = (float)(this.field_70167_r + (this.field_70163_u - this.field_70167_r) * (double)partialTicks - field_70554_ao);
        float f7 = (float)(this.field_70166_s + (this.field_70161_v - this.field_70166_s) * (double)partialTicks - field_70555_ap);
        // Alpha 0.4 is applied through GL colour, not per vertex.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 0.4F);
        p_70539_1_.func_78382_b();
        p_70539_1_.func_78375_b(0.0F, 1.0F, 0.0F);
        p_70539_1_.func_78380_c(240);
        // The four corners map UVs 0 to 1, so the whole texture is used.
        p_70539_1_.func_78374_a((double)(f5 - rotationX * f4 - rotationYZ * f4), (double)(f6 - rotationY * f4), (double)(f7 - rotationZ * f4 - rotationXY * f4), (double)f1, (double)f3);
        p_70539_1_.func_78374_a((double)(f5 - rotationX * f4 + rotationYZ * f4), (double)(f6 + rotationY * f4), (double)(f7 - rotationZ * f4 + rotationXY * f4), (double)f1, (double)f2);
        p_70539_1_.func_78374_a((double)(f5 + rotationX * f4 + rotationYZ * f4), (double)(f6 + rotationY * f4), (double)(f7 + rotationZ * f4 + rotationXY * f4), (double)f, (double)f2);
        p_70539_1_.func_78374_a((double)(f5 + rotationX * f4 - rotationYZ * f4), (double)(f6 - rotationY * f4), (double)(f7 + rotationZ * f4 - rotationXY * f4), (double)f, (double)f3);
        p_70539_1_.func_78381_a();
        // Rebinds the shared particle sheet so later drawing does not keep this puff's texture.
        Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("textures/particle/particles.png"));
    }
    @Override
	public int func_70070_b(float partialTicks)
    {
        // Constant value, independent of partialTicks.
        return 61680;
    }

    @Override
	public void func_70071_h_()
    {
        // The position is saved before moving so the draw method can interpolate from it.
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        
        // Lifecycle: for 300 ticks scale may grow by 0.05 per tick. After that it shrinks by 0.05
        // per tick; maxSize 2 takes about 40 ticks. func_70106_y is called on each tick where
        // scale is no longer positive.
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
        // The drift is added after this tick's move, so it only takes effect next tick. Large
        // puffs get /500 sideways and 0.001 upward; small ones get /1000 and 0.0001.
        if (this.scale > 1)
        {
            this.func_70024_g((double)(MathHelper.func_76126_a(-this.field_70177_z * (float)Math.PI / 180.0F) / 500), (double)(0.001F), (double)(MathHelper.func_76134_b(-this.field_70177_z * (float)Math.PI / 180.0F) / 500));
        }
        else
        {
            this.func_70024_g((double)(MathHelper.func_76126_a(-this.field_70177_z * (float)Math.PI / 180.0F) / 1000), (double)(0.0001F), (double)(MathHelper.func_76134_b(-this.field_70177_z * (float)Math.PI / 180.0F) / 1000));
        }
        

        // Damping of 0.95 per tick leaves about 0.36 of a speed after 20 ticks.
        this.field_70159_w *= 0.95F;
        this.field_70181_x *= 0.95F;
        this.field_70179_y *= 0.95F;
    }

}
