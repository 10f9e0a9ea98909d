// Stand-in for Minecraft 1.7.10's EntityAIAttackOnCollide: a creature chases its attack target (of the given class) along a path and hits it in melee when in reach.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.pathfinding.PathEntity;

public class EntityAIAttackOnCollide extends EntityAIBase
{
    protected EntityCreature attacker;
    private int attackTick;
    private double speedTowardsTarget;
    private boolean longMemory;
    private PathEntity entityPathEntity;
    private Class classTarget;
    private int delayCounter;

    public EntityAIAttackOnCollide(EntityCreature attacker, Class target, double speed, boolean longMemory)
    {
        this(attacker, speed, longMemory);
        this.classTarget = target;
    }

    public EntityAIAttackOnCollide(EntityCreature attacker, double speed, boolean longMemory)
    {
        this.attacker = attacker;
        this.speedTowardsTarget = speed;
        this.longMemory = longMemory;
        this.func_75248_a(3);
    }

    public boolean func_75250_a()
    {
        EntityLivingBase target = this.attacker.func_70638_az();
        if (target == null || !target.func_70089_S())
        {
            return false;
        }
        if (this.classTarget != null && !this.classTarget.isAssignableFrom(target.getClass()))
        {
            return false;
        }
        this.entityPathEntity = this.attacker.func_70661_as().func_75494_a(target);
        return this.entityPathEntity != null;
    }

    public boolean func_75253_b()
    {
        EntityLivingBase target = this.attacker.func_70638_az();
        if (target == null || !target.func_70089_S())
        {
            return false;
        }
        if (!this.longMemory)
        {
            return !this.attacker.func_70661_as().func_75500_f();
        }
        return this.attacker.func_110176_b((int)target.field_70165_t, (int)target.field_70163_u, (int)target.field_70161_v);
    }

    public void func_75249_e()
    {
        this.attacker.func_70661_as().func_75484_a(this.entityPathEntity, this.speedTowardsTarget);
        this.delayCounter = 0;
    }

    public void func_75251_c()
    {
        this.attacker.func_70661_as().func_75499_g();
    }

    public void func_75246_d()
    {
        EntityLivingBase target = this.attacker.func_70638_az();
        if (target == null)
        {
            return;
        }
        this.attacker.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
        if ((this.longMemory || this.attacker.func_70635_at().func_75522_a(target)) && --this.delayCounter <= 0)
        {
            this.delayCounter = 4 + this.attacker.func_70681_au().nextInt(7);
            this.attacker.func_70661_as().func_75497_a(target, this.speedTowardsTarget);
        }
        this.attackTick = Math.max(this.attackTick - 1, 0);
        double reach = (double)(this.attacker.field_70130_N * 2.0F * this.attacker.field_70130_N * 2.0F + target.field_70130_N);
        if (this.attacker.func_70092_e(target.field_70165_t, target.field_70121_D.field_72338_b, target.field_70161_v) <= reach && this.attackTick <= 0)
        {
            this.attackTick = 20;
            if (this.attacker.func_70694_bm() != null)
            {
                this.attacker.func_71038_i();
            }
            this.attacker.func_70652_k(target);
        }
    }
}
