/*
 * Drives an EntitySoldier into close combat with its current target. func_75250_a admits only
 * soldiers that are charging or have no ItemGun in slot 0, are not mgGunner, and whose target
 * passes func_70089_S and matches classTarget; it stores a path to the target in entityPathEntity.
 * func_75249_e hands that path to the creature's PathNavigate at a speed lowered for blocking or
 * melee weapons. func_75246_d re-paths every few ticks, delaying more after failed paths, and
 * calls func_70652_k on the target within attackRange on an attackTick cooldown, while just
 * outside that range it toggles blocking and sometimes pushes the soldier. The attacker is cast to
 * EntitySoldier in several methods, so it must be one.
 */
package ctb.entity.ai;

import ctb.entity.EntityCTBZombie;
import ctb.entity.EntitySoldier;
import ctb.items.ItemGun;
import ctb.items.ItemMelee;

import java.util.Random;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.pathfinding.PathEntity;
import net.minecraft.pathfinding.PathPoint;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class EntityAISoldierAttackOnCollide extends EntityAIBase
{
    World worldObj;
    EntityCreature attacker;
    /**
     * Ticks left before the next hit; func_75246_d counts it down and clamps it at zero.
     */
    int attackTick;
    double speedTowardsTarget;
    /**
     * When true, the task continues while func_110176_b accepts the target's block position rather
     * than only while navigation is unfinished, and re-pathing skips the func_75522_a sight check.
     */
    boolean longMemory;
    PathEntity entityPathEntity;
    /**
     * Optional filter on the target's class; null, as set by the three-argument constructor,
     * accepts any target.
     */
    Class classTarget;
    /**
     * Countdown shared by func_75250_a and func_75246_d that spaces out path recomputation;
     * func_75249_e zeroes it so the first update re-paths at once.
     */
    private int field_75445_i;
    /**
     * Extra re-path delay: it grows by 10 after each path that fails to end within 1.0 of the
     * target and drops to 0 after a good one.
     */
    private int failedPathFindingPenalty;

    public EntityAISoldierAttackOnCollide(EntityCreature entityCreature, Class targetClass, double speed, boolean longMemory)
    {
    	this(entityCreature, speed, longMemory);
    	classTarget = targetClass;
    }
    public EntityAISoldierAttackOnCollide(EntityCreature entityCreature, double speed, boolean longMemory)
    {
        attacker = entityCreature;
        worldObj = entityCreature.field_70170_p;
        speedTowardsTarget = speed;
        this.longMemory = longMemory;
        func_75248_a(70);
    }

    public boolean func_75250_a()
    {
    	EntityLivingBase target = attacker.func_70638_az();
    	if(!(attacker instanceof EntitySoldier))
		{
			return false;
		}
		EntitySoldier soldier = (EntitySoldier) attacker;
		// A charging soldier may start whatever it holds; otherwise an ItemGun in slot 0 keeps
		// this task off.
		if(!soldier.charging)
		{
	    	if(attacker.func_71124_b(0) != null && attacker.func_71124_b(0).func_77973_b() instanceof ItemGun)
			{
				return false;
			}
		}
        if(target == null || ((EntitySoldier)attacker).mgGunner)
        {
            return false;
        } else
        if(!target.func_70089_S())
        {
            return false;
        } else
        {
            if(classTarget != null)
            {
                if(!classTarget.isAssignableFrom(target.getClass()))
                {
                    return false;
                }
            }
            // Only when the countdown reaches zero is a new path built, and the next countdown is
            // 4 to 10 (nextInt(7) gives 0..6); between rebuilds the task reports true and keeps
            // the older entityPathEntity.
            if(--field_75445_i <= 0)
            {
                entityPathEntity = attacker.func_70661_as().func_75494_a(target);
                field_75445_i = 4 + attacker.func_70681_au().nextInt(7);
                return entityPathEntity != null;
            } else
            {
                return true;
            }
        }
    }

    public boolean func_75253_b()
    {
        EntityLivingBase target = attacker.func_70638_az();
        if(target == null)
        {
            return false;
        }
        if(!target.func_70089_S())
        {
            return false;
        }
        if(!longMemory)
        {
            return !attacker.func_70661_as().func_75500_f();
        } else
        {
            // Continues while func_110176_b accepts the target's coordinates, floored with
            // MathHelper.func_76128_c.
            return attacker.func_110176_b(MathHelper.func_76128_c(target.field_70165_t), MathHelper.func_76128_c(target.field_70163_u), MathHelper.func_76128_c(target.field_70161_v));
        }
    }

    public void func_75249_e()
    {
	    EntitySoldier soldier = ((EntitySoldier)attacker);
        // Speed is the full speed, zero while blocking (speed minus itself), or speed minus 0.8
        // with an ItemMelee held; for speed 1.2 a melee soldier moves at 0.4.
        attacker.func_70661_as().func_75484_a(entityPathEntity, speedTowardsTarget-(soldier.getBlocking() ? speedTowardsTarget : (soldier.func_70694_bm() != null && soldier.func_70694_bm().func_77973_b() instanceof ItemMelee) ? 0.8000000119209290D : 0));
        field_75445_i = 0;
    }

    public void func_75251_c()
    {
        attacker.func_70661_as().func_75499_g();
    }

    public void func_75246_d()
    {
        EntityLivingBase target = attacker.func_70638_az();
		EntitySoldier soldier = ((EntitySoldier)attacker);
		if (target == null) {
			return;
		}
        attacker.func_70671_ap().func_75651_a(target, 30F, 30F);
        // Re-paths only when the countdown expires, the soldier is not blocking, and either
        // longMemory is set or the target passes func_75522_a.
        if((longMemory || attacker.func_70635_at().func_75522_a(target)) && --field_75445_i <= 0 && !soldier.getBlocking())
        {
            // After two failed paths the penalty is 20, so the next re-path waits 24 to 30 ticks.
            field_75445_i = failedPathFindingPenalty + 4 + attacker.func_70681_au().nextInt(7);
            attacker.func_70661_as().func_75497_a(target, speedTowardsTarget-(soldier.getBlocking() ? 1.2F : (soldier.func_70694_bm() != null && soldier.func_70694_bm().func_77973_b() instanceof ItemMelee) ? 0.8F : 0.0F));
            if(attacker.func_70661_as().func_75505_d() != null)
            {
                PathPoint finalPathPoint = attacker.func_70661_as().func_75505_d().func_75870_c();
                // A path counts as good only if its last point lies within 1.0 of the target by
                // func_70092_e.
                if(finalPathPoint != null && target.func_70092_e(finalPathPoint.field_75839_a, finalPathPoint.field_75837_b, finalPathPoint.field_75838_c) < 1.0D)
                {
                    failedPathFindingPenalty = 0;
                } else
                {
                    failedPathFindingPenalty += 10;
                }
            } else
            {
                failedPathFindingPenalty += 10;
            }
        }
        attackTick--;
        attackTick = Math.max(attackTick, 0);
        // attackRange is (2w)^2 plus the target's width, times 1.1 against an EntityCTBZombie,
        // else 2.5 with an ItemMelee held; with both widths 0.6 it is 1.44 + 0.6 = 2.04, or 5.1
        // with a melee weapon.
        double attackRange = ((attacker.field_70130_N * 2 * attacker.field_70130_N * 2 + target.field_70130_N) * (target instanceof EntityCTBZombie? 1.1F: (((EntitySoldier)attacker).func_70694_bm() != null && ((EntitySoldier)attacker).func_70694_bm().func_77973_b() instanceof ItemMelee) ? 2.5F : 1.0F));
        Random random = new Random();
		// target1 is the attacker itself, not the target.
		EntitySoldier target1 = ((EntitySoldier)attacker);
        if(attacker.func_70092_e(target.field_70165_t, target.field_70121_D.field_72338_b, target.field_70161_v) <= attackRange)
        {
        	target1.field_70724_aR = 0;
        	// A blocking soldier in range first drops its block and gets a short 0 to 9 tick delay
        	// before it can hit.
        	if(target1.getBlocking())
        	{
        		attackTick = random.nextInt(10);
        		target1.setBlocking(false);
        	}
        	else
        	{
        		if (attackTick <= 0)
                {
                    // After a hit the next one waits 20 to 39 ticks.
                    attackTick = 20 + random.nextInt(20);
                    if(attacker.func_70694_bm() != null)
					{
						attacker.func_71038_i();
					}
                    attacker.func_70652_k(target);
                }
        	}
        } else if (attackTick <= 0 && target1.field_70724_aR <= 0)
        {
        	boolean isClose = attacker.func_70092_e(target.field_70165_t, target.field_70121_D.field_72338_b, target.field_70161_v) <= attackRange * 2.0;
        	if(!target1.getBlocking())
        	{
        		// Between attackRange and twice attackRange the soldier starts blocking.
        		if(attacker.func_70092_e(target.field_70165_t, target.field_70121_D.field_72338_b, target.field_70161_v) <= attackRange * 2.0)
            	{
            		target1.setBlocking(true);
            	}
        	}
        	else
        	{
        		// While blocking, one tick in five zeroes field_70179_y and field_70159_w and
        		// passes func_70024_g a 0.3-scaled vector built from field_70177_z converted from
        		// degrees to radians.
        		if(random.nextInt(5) == 0)
        		{
        			target1.field_70179_y = 0;
        			target1.field_70159_w = 0;
        			target1.func_70024_g(-MathHelper.func_76126_a(target1.field_70177_z * (float)Math.PI / 180.0F) * 0.3F * -1.0F, 0, MathHelper.func_76134_b(target1.field_70177_z * (float)Math.PI / 180.0F) * 0.3F * -1.0F);
        		}
        	}
        	// A one-in-50 roll drops the block and sets field_70724_aR to 10..19, which keeps this
        	// branch shut while it stays above zero.
        	if(random.nextInt(50) == 0)
        	{
        		target1.field_70724_aR = 10 + random.nextInt(10);
        		target1.setBlocking(false);
        	}
        }
    }
}
