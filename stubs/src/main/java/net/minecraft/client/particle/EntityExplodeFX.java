// Stand-in for Minecraft 1.7.10's EntityExplodeFX: a short-lived puff thrown out by an explosion.
package net.minecraft.client.particle;

import net.minecraft.world.World;

public class EntityExplodeFX extends EntityFX
{
    public EntityExplodeFX(World world, double x, double y, double z, double motionX, double motionY, double motionZ)
    {
        super(world, x, y, z, motionX, motionY, motionZ);
        this.field_70159_w = motionX + (double)((float)(Math.random() * 2.0D - 1.0D) * 0.05F);
        this.field_70181_x = motionY + (double)((float)(Math.random() * 2.0D - 1.0D) * 0.05F);
        this.field_70179_y = motionZ + (double)((float)(Math.random() * 2.0D - 1.0D) * 0.05F);
        float shade = this.field_70146_Z.nextFloat() * 0.3F + 0.7F;
        this.func_70538_b(shade, shade, shade);
        this.field_70544_f = this.field_70146_Z.nextFloat() * this.field_70146_Z.nextFloat() * 6.0F + 1.0F;
        this.field_70547_e = (int)(16.0D / ((double)this.field_70146_Z.nextFloat() * 0.8D + 0.2D)) + 2;
    }

    public void func_70071_h_()
    {
        this.field_70181_x += 0.004D;
        super.func_70071_h_();
        this.field_70181_x *= 0.9D / 0.98D;
    }
}
