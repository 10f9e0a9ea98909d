// Stand-in for Minecraft 1.7.10's EntityAIWander: now and then an idle creature walks to a random spot nearby.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.util.Vec3;

public class EntityAIWander extends EntityAIBase
{
    private EntityCreature entity;
    private double xPosition;
    private double yPosition;
    private double zPosition;
    private double speed;

    public EntityAIWander(EntityCreature entity, double speed)
    {
        this.entity = entity;
        this.speed = speed;
        this.func_75248_a(1);
    }

    public boolean func_75250_a()
    {
        if (this.entity.getAge() >= 100)
        {
            return false;
        }
        if (this.entity.func_70681_au().nextInt(120) != 0)
        {
            return false;
        }
        Vec3 target = RandomPositionGenerator.func_75463_a(this.entity, 10, 7);
        if (target == null)
        {
            return false;
        }
        this.xPosition = target.field_72450_a;
        this.yPosition = target.field_72448_b;
        this.zPosition = target.field_72449_c;
        return true;
    }

    public boolean func_75253_b()
    {
        return !this.entity.func_70661_as().func_75500_f();
    }

    public void func_75249_e()
    {
        this.entity.func_70661_as().func_75492_a(this.xPosition, this.yPosition, this.zPosition, this.speed);
    }
}
