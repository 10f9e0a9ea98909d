// Stand-in for Minecraft 1.7.10's EntitySmokeFX: a grey puff that rises and grows.
package net.minecraft.client.particle;

import net.minecraft.world.World;

public class EntitySmokeFX extends EntityFX
{
    public EntitySmokeFX(World world, double x, double y, double z, double motionX, double motionY, double motionZ)
    {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        this.field_70159_w = this.field_70159_w * 0.1D + motionX;
        this.field_70181_x = this.field_70181_x * 0.1D + motionY;
        this.field_70179_y = this.field_70179_y * 0.1D + motionZ;
        float grey = (float)(Math.random() * 0.3D);
        this.func_70538_b(grey, grey, grey);
        this.field_70544_f *= 0.75F;
        this.field_70547_e = (int)(8.0D / (Math.random() * 0.8D + 0.2D));
    }

    public void func_70071_h_()
    {
        this.field_70181_x += 0.004D;
        super.func_70071_h_();
    }
}
