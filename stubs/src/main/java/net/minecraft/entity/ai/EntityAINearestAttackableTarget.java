// Stand-in for Minecraft 1.7.10's EntityAINearestAttackableTarget: a creature picks the nearest living entity of a class within its follow range (that it can see) as its attack target.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;

public class EntityAINearestAttackableTarget extends EntityAIBase
{
    protected EntityCreature taskOwner;
    private final Class targetClass;
    private final int targetChance;
    private final boolean shouldCheckSight;
    private final EntityAINearestAttackableTarget.Sorter theNearestAttackableTargetSorter;
    private EntityLivingBase targetEntity;

    public EntityAINearestAttackableTarget(EntityCreature owner, Class target, int chance, boolean checkSight)
    {
        this.taskOwner = owner;
        this.targetClass = target;
        this.targetChance = chance;
        this.shouldCheckSight = checkSight;
        this.theNearestAttackableTargetSorter = new EntityAINearestAttackableTarget.Sorter(owner);
        this.func_75248_a(1);
    }

    protected double getTargetDistance()
    {
        IAttributeInstance range = this.taskOwner.func_110148_a(SharedMonsterAttributes.field_111265_b);
        return range == null ? 16.0D : range.getAttributeValue();
    }

    private boolean isSuitable(Entity entity)
    {
        if (!(entity instanceof EntityLivingBase) || entity == this.taskOwner || !entity.func_70089_S())
        {
            return false;
        }
        if (entity instanceof EntityPlayer && ((EntityPlayer)entity).field_71075_bZ.disableDamage)
        {
            return false;
        }
        return !this.shouldCheckSight || this.taskOwner.func_70635_at().func_75522_a(entity);
    }

    public boolean func_75250_a()
    {
        if (this.targetChance > 0 && this.taskOwner.func_70681_au().nextInt(this.targetChance) != 0)
        {
            return false;
        }
        double range = this.getTargetDistance();
        List found = this.taskOwner.field_70170_p.func_72872_a(this.targetClass, this.taskOwner.field_70121_D.func_72314_b(range, 4.0D, range));
        List<Entity> list = new ArrayList<Entity>();
        for (Object o : found)
        {
            if (this.isSuitable((Entity)o))
            {
                list.add((Entity)o);
            }
        }
        Collections.sort(list, this.theNearestAttackableTargetSorter);
        if (list.isEmpty())
        {
            return false;
        }
        this.targetEntity = (EntityLivingBase)list.get(0);
        return true;
    }

    public boolean func_75253_b()
    {
        EntityLivingBase target = this.taskOwner.func_70638_az();
        if (target == null || !target.func_70089_S())
        {
            return false;
        }
        double range = this.getTargetDistance();
        return this.taskOwner.func_70068_e(target) <= range * range;
    }

    public void func_75249_e()
    {
        this.taskOwner.func_70624_b(this.targetEntity);
    }

    public void func_75251_c()
    {
        this.taskOwner.func_70624_b((EntityLivingBase)null);
    }

    /** Orders entities by their distance to the given one, nearest first. */
    public static class Sorter implements Comparator
    {
        private final Entity theEntity;

        public Sorter(Entity entity)
        {
            this.theEntity = entity;
        }

        public int compare(Object a, Object b)
        {
            double da = this.theEntity.func_70068_e((Entity)a);
            double db = this.theEntity.func_70068_e((Entity)b);
            return da < db ? -1 : (da > db ? 1 : 0);
        }
    }
}
