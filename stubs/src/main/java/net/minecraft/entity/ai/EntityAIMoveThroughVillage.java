// Stand-in for Minecraft 1.7.10's EntityAIMoveThroughVillage: a creature walks through a nearby village's doors. This world has no villages, so the task never starts.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAIMoveThroughVillage extends EntityAIBase
{
    private EntityCreature theEntity;
    private double movementSpeed;
    private boolean isNocturnal;

    public EntityAIMoveThroughVillage(EntityCreature entity, double speed, boolean nocturnal)
    {
        this.theEntity = entity;
        this.movementSpeed = speed;
        this.isNocturnal = nocturnal;
        this.func_75248_a(1);
    }

    /** No village is ever near here. */
    public boolean func_75250_a()
    {
        return false;
    }
}
