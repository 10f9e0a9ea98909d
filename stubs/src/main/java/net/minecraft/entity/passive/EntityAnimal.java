// Stand-in for Minecraft 1.7.10's EntityAnimal: a peaceful creature that prefers grass and flees for a while when hurt.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityCreature;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public abstract class EntityAnimal extends EntityCreature
{
    public EntityAnimal(World world)
    {
        super(world);
    }

    public float func_70783_a(int x, int y, int z)
    {
        return this.field_70170_p.func_147439_a(x, y - 1, z) == Blocks.field_150349_c ? 10.0F : (float)this.field_70170_p.func_72957_l(x, y, z) / 15.0F - 0.5F;
    }

    public boolean func_70097_a(DamageSource source, float amount)
    {
        if (this.isEntityInvulnerable())
        {
            return false;
        }
        this.fleeingTick = 60;
        this.entityToAttack = null;
        return super.func_70097_a(source, amount);
    }

    protected boolean func_70692_ba()
    {
        return false;
    }
}
