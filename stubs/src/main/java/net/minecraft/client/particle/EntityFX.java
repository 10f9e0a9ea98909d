// Stand-in for Minecraft 1.7.10's EntityFX: a client-side particle that drifts, falls and ages until its time is up; drawing does nothing.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityFX extends Entity
{
    public static double field_70556_an;
    public static double field_70554_ao;
    public static double field_70555_ap;
    protected int field_70546_d;
    protected int field_70547_e;
    protected float field_70544_f;
    protected float field_70545_g;
    protected float field_70552_h;
    protected float field_70553_i;
    protected float field_70551_j;

    protected EntityFX(World world, double x, double y, double z)
    {
        super(world);
        this.func_70105_a(0.2F, 0.2F);
        this.field_70129_M = this.field_70131_O / 2.0F;
        this.func_70107_b(x, y, z);
        this.field_70142_S = this.field_70169_q = x;
        this.field_70137_T = this.field_70167_r = y;
        this.field_70136_U = this.field_70166_s = z;
        this.field_70552_h = this.field_70553_i = this.field_70551_j = 1.0F;
        this.field_70544_f = (this.field_70146_Z.nextFloat() * 0.5F + 0.5F) * 2.0F;
        this.field_70547_e = (int)(4.0F / (this.field_70146_Z.nextFloat() * 0.9F + 0.1F));
        this.field_70546_d = 0;
    }

    public EntityFX(World world, double x, double y, double z, double motionX, double motionY, double motionZ)
    {
        this(world, x, y, z);
        this.field_70159_w = motionX;
        this.field_70181_x = motionY;
        this.field_70179_y = motionZ;
    }

    /** Ages, falls by its gravity, moves and slows; dies when its time is up. */
    public void func_70071_h_()
    {
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        if (this.field_70546_d++ >= this.field_70547_e)
        {
            this.func_70106_y();
        }
        this.field_70181_x -= 0.04D * (double)this.field_70545_g;
        this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        this.field_70159_w *= 0.98D;
        this.field_70181_x *= 0.98D;
        this.field_70179_y *= 0.98D;
        if (this.field_70122_E)
        {
            this.field_70159_w *= 0.7D;
            this.field_70179_y *= 0.7D;
        }
    }

    /** Draws the particle. */
    public void func_70539_a(Tessellator tessellator, float partialTicks, float rotationX, float rotationXZ, float rotationZ, float rotationYZ, float rotationXY)
    {
    }

    /** The layer the particle is drawn in (0 particles, 1 blocks, 2 items). */
    public int func_70537_b()
    {
        return 0;
    }

    public int func_70070_b(float partialTicks)
    {
        return 15728880;
    }

    public void func_70538_b(float red, float green, float blue)
    {
        this.field_70552_h = red;
        this.field_70553_i = green;
        this.field_70551_j = blue;
    }

    protected boolean func_70041_e_()
    {
        return false;
    }

    protected void func_70088_a()
    {
    }

    protected void func_70014_b(NBTTagCompound tag)
    {
    }

    protected void func_70037_a(NBTTagCompound tag)
    {
    }
}
