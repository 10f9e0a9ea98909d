// Stand-in for Minecraft 1.7.10's EntityAISwimming: a creature in water or lava keeps jumping to stay afloat.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAISwimming extends EntityAIBase
{
    private EntityLiving theEntity;

    public EntityAISwimming(EntityLiving entity)
    {
        this.theEntity = entity;
        this.func_75248_a(4);
        entity.func_70661_as().setCanSwim(true);
    }

    public boolean func_75250_a()
    {
        return this.theEntity.func_70090_H() || this.theEntity.func_70058_J();
    }

    public void func_75246_d()
    {
        if (this.theEntity.func_70681_au().nextFloat() < 0.8F)
        {
            this.theEntity.setJumping(true);
        }
    }
}
