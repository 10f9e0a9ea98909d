// Stand-in for Minecraft 1.7.10's EntityAIWatchClosest: a creature looks at the nearest entity of a class within a distance for a while.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;

public class EntityAIWatchClosest extends EntityAIBase
{
    private EntityLiving theWatcher;
    protected Entity closestEntity;
    private float maxDistanceForPlayer;
    private int lookTime;
    private float chance;
    private Class watchedClass;

    public EntityAIWatchClosest(EntityLiving entity, Class watched, float distance)
    {
        this(entity, watched, distance, 0.02F);
    }

    public EntityAIWatchClosest(EntityLiving entity, Class watched, float distance, float chance)
    {
        this.theWatcher = entity;
        this.watchedClass = watched;
        this.maxDistanceForPlayer = distance;
        this.chance = chance;
        this.func_75248_a(2);
    }

    public boolean func_75250_a()
    {
        if (this.theWatcher.func_70681_au().nextFloat() >= this.chance)
        {
            return false;
        }
        if (this.theWatcher.func_70638_az() != null)
        {
            this.closestEntity = this.theWatcher.func_70638_az();
        }
        if (this.watchedClass == EntityPlayer.class)
        {
            this.closestEntity = this.theWatcher.field_70170_p.func_72890_a(this.theWatcher, (double)this.maxDistanceForPlayer);
        }
        else
        {
            this.closestEntity = this.theWatcher.field_70170_p.func_72857_a(this.watchedClass, this.theWatcher.field_70121_D.func_72314_b((double)this.maxDistanceForPlayer, 3.0D, (double)this.maxDistanceForPlayer), this.theWatcher);
        }
        return this.closestEntity != null;
    }

    public boolean func_75253_b()
    {
        return !this.closestEntity.func_70089_S() ? false : (this.theWatcher.func_70068_e(this.closestEntity) > (double)(this.maxDistanceForPlayer * this.maxDistanceForPlayer) ? false : this.lookTime > 0);
    }

    public void func_75249_e()
    {
        this.lookTime = 40 + this.theWatcher.func_70681_au().nextInt(40);
    }

    public void func_75251_c()
    {
        this.closestEntity = null;
    }

    public void func_75246_d()
    {
        this.theWatcher.func_70671_ap().func_75650_a(this.closestEntity.field_70165_t, this.closestEntity.field_70163_u + (double)this.closestEntity.func_70047_e(), this.closestEntity.field_70161_v, 10.0F, (float)this.theWatcher.func_70646_bf());
        --this.lookTime;
    }
}
