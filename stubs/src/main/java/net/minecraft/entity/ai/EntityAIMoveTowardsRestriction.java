// Stand-in for Minecraft 1.7.10's EntityAIMoveTowardsRestriction: a creature outside its home area walks back towards it.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;

public class EntityAIMoveTowardsRestriction extends EntityAIBase
{
    private EntityCreature theEntity;
    private double movePosX;
    private double movePosY;
    private double movePosZ;
    private double movementSpeed;

    public EntityAIMoveTowardsRestriction(EntityCreature entity, double speed)
    {
        this.theEntity = entity;
        this.movementSpeed = speed;
        this.func_75248_a(1);
    }

    public boolean func_75250_a()
    {
        if (this.theEntity.func_110176_b(MathHelper.func_76128_c(this.theEntity.field_70165_t), MathHelper.func_76128_c(this.theEntity.field_70163_u), MathHelper.func_76128_c(this.theEntity.field_70161_v)))
        {
            return false;
        }
        ChunkCoordinates home = this.theEntity.getHomePosition();
        Vec3 target = RandomPositionGenerator.func_75464_a(this.theEntity, 16, 7, Vec3.func_72443_a((double)home.posX, (double)home.posY, (double)home.posZ));
        if (target == null)
        {
            return false;
        }
        this.movePosX = target.field_72450_a;
        this.movePosY = target.field_72448_b;
        this.movePosZ = target.field_72449_c;
        return true;
    }

    public boolean func_75253_b()
    {
        return !this.theEntity.func_70661_as().func_75500_f();
    }

    public void func_75249_e()
    {
        this.theEntity.func_70661_as().func_75492_a(this.movePosX, this.movePosY, this.movePosZ, this.movementSpeed);
    }
}
