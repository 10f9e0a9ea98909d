/*
 * Lets a zombie find the nearest living entity of a given class within a fixed box, then either
 * attack it when close or steer toward it when it is only noticed. func_75250_a rolls the target
 * chance, gathers candidates through the selector, sorts them by distance and considers only the
 * nearest. Players and soldiers on side 3 are ignored. Those closer than 4.2 become targetEntity.
 * Farther ones can only update the zombie's stored X, Y and Z and call func_75499_g on the object
 * from func_70661_as(). func_75249_e hands targetEntity to the owner, so it relies on func_75250_a
 * having stored one.
 */
package ctb.entity.ai;

import ctb.CTBPlayer;
import ctb.entity.EntityCTBZombie;
import ctb.entity.EntitySoldier;
import ctb.handlers.CTBDataHandler;

import java.util.Collections;
import java.util.List;

import net.minecraft.command.IEntitySelector;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.player.EntityPlayer;

public class EntityAIZombieTarget extends EntityAITargetCTB
{
    /**
     * Class of entities gathered in the search box.
     */
    private final Class targetClass;
    /**
     * A search is attempted on about one call in targetChance; a value of 0 or less searches on
     * every call.
     */
    private final int targetChance;

    /**
     * This class is used to sort Entities by distance to their attacker, and has a method to return a sorted list.
     */
    private final EntityAINearestAttackableTarget.Sorter theNearestAttackableTargetSorter;

    /** This filter is applied to the Entity search. */
    private final IEntitySelector targetEntitySelector;

    /**
     * Written only when func_75250_a returns true and read in func_75249_e; it is not cleared when
     * a later check fails.
     */
    private EntityLivingBase targetEntity;

    public EntityAIZombieTarget(EntityCTBZombie par1EntityCreature, Class par2Class, int par3, boolean par4)
    {
        this(par1EntityCreature, par2Class, par3, par4, false);
    }

    /**
     * Passes a null selector to the full constructor.
     */
    public EntityAIZombieTarget(EntityCTBZombie par1EntityCreature, Class par2Class, int par3, boolean par4, boolean par5)
    {
        this(par1EntityCreature, par2Class, par3, par4, par5, (IEntitySelector)null);
    }

    /**
     * par4 and par5 go to the EntityAITargetCTB constructor, and the given selector, which may be
     * null, is wrapped together with this task.
     */
    public EntityAIZombieTarget(EntityCTBZombie par1EntityCreature, Class par2Class, int par3, boolean par4, boolean par5, IEntitySelector par6IEntitySelector)
    {
        super(par1EntityCreature, par4, par5);
        this.targetClass = par2Class;
        this.targetChance = par3;
        this.theNearestAttackableTargetSorter = new EntityAINearestAttackableTarget.Sorter(par1EntityCreature);
        this.func_75248_a(1);
        this.targetEntitySelector = new EntityAINearestAttackableTargetSelectorWW2(this, par6IEntitySelector);
    }
    
    public boolean func_75250_a()
    {
        // With targetChance 10, nextInt(10) is nonzero nine times in ten, so the search runs on
        // about one call in ten.
        if (this.targetChance > 0 && this.taskOwner.func_70681_au().nextInt(this.targetChance) != 0)
        {
            return false;
        }
        else
        {
            // The box is derived from the owner's field_70121_D, given 22 on x and z and 4 on y.
            double range = 22.0D;
            
            List list = this.taskOwner.field_70170_p.func_82733_a(this.targetClass, this.taskOwner.field_70121_D.func_72314_b(range, 4.0D, range), this.targetEntitySelector);
            // Sorting puts the nearest candidate first. Only that one is judged, and if it is
            // rejected the next candidate is not tried.
            Collections.sort(list, this.theNearestAttackableTargetSorter);

            if (list.isEmpty())
            {
                return false;
            }
            else
            {
            	EntityLivingBase entity = (EntityLivingBase)list.get(0);
            	// This distance is compared with 4.2 for an attack and with 12 for noticing
            	// movement.
            	double dist = CTBDataHandler.distBetween(this.taskOwner, entity);
            	
            	if(entity instanceof EntityPlayer)
            	{
            		EntityPlayer player = (EntityPlayer)entity;
            		CTBPlayer data = CTBPlayer.get(player);
                	
                	// Side 3 players are never targeted or followed.
                	if(data.side == 3)
                		return false;
                	
                	if(dist < 4.2F)
                	{
                		this.targetEntity = (EntityPlayer)entity;
            			return true;
                	}
                	else
                	{
                		// At any distance inside the box, a true func_70051_ag() copies the
                		// player's truncated coordinates into the zombie and calls func_75499_g.
                		// For example, a player at (10.7, 64.0, -3.2) gives (10, 64, -3).
                		if(player.func_70051_ag())
                		{
                			((EntityCTBZombie)this.taskOwner).setX((int)player.field_70165_t);
                			((EntityCTBZombie)this.taskOwner).setY((int)player.field_70163_u);
                			((EntityCTBZombie)this.taskOwner).setZ((int)player.field_70161_v);
                			((EntityCTBZombie)this.taskOwner).func_70661_as().func_75499_g();
                		}
                		// Within 12, the position is also copied when field_70169_q, field_70167_r
                		// or field_70166_s differs from field_70165_t, field_70163_u or
                		// field_70161_v respectively. This applies only when the stance is 0 or
                		// below and func_70093_af() is false.
                		if(dist < 12 && player != null && (player.field_70169_q != player.field_70165_t || player.field_70167_r != player.field_70163_u || player.field_70166_s != player.field_70161_v) && data.getStance() <= 0 && !player.func_70093_af())
                		{
                			((EntityCTBZombie)this.taskOwner).setX((int)player.field_70165_t);
                			((EntityCTBZombie)this.taskOwner).setY((int)player.field_70163_u);
                			((EntityCTBZombie)this.taskOwner).setZ((int)player.field_70161_v);
                			((EntityCTBZombie)this.taskOwner).func_70661_as().func_75499_g();
                		}
                		
            			// A player beyond 4.2 never starts the task; the zombie only receives new
            			// coordinates.
            			return false;
                	}
            	}
            	else if(entity instanceof EntitySoldier)
            	{
            		EntitySoldier soldier = (EntitySoldier)entity;
            		if(soldier.getSide() == 3)
            			return false;
            		if(dist < 4.2F)
                	{
                		this.targetEntity = (EntitySoldier)entity;
            			return true;
                	}
                	else
                	{
                		if(soldier.func_70051_ag())
                		{
                			((EntityCTBZombie)this.taskOwner).setX((int)soldier.field_70165_t);
                			((EntityCTBZombie)this.taskOwner).setY((int)soldier.field_70163_u);
                			((EntityCTBZombie)this.taskOwner).setZ((int)soldier.field_70161_v);
                			((EntityCTBZombie)this.taskOwner).func_70661_as().func_75499_g();
                		}
                		// Soldiers follow the same rule without the stance and func_70093_af
                		// checks.
                		if(dist < 12 && soldier != null && (soldier.field_70169_q != soldier.field_70165_t || soldier.field_70167_r != soldier.field_70163_u || soldier.field_70166_s != soldier.field_70161_v))
                		{
                			((EntityCTBZombie)this.taskOwner).setX((int)soldier.field_70165_t);
                			((EntityCTBZombie)this.taskOwner).setY((int)soldier.field_70163_u);
                			((EntityCTBZombie)this.taskOwner).setZ((int)soldier.field_70161_v);
                			((EntityCTBZombie)this.taskOwner).func_70661_as().func_75499_g();
                		}
            			return false;
                	}
            	}
                // Entities of any other class are targeted at any distance within the box.
                this.targetEntity = (EntityLivingBase)entity;
                return true;
            }
        }
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    @Override
    public void func_75249_e()
    {
        // Skips func_70624_b when no target was ever stored.
        if(this.targetEntity != null)
            this.taskOwner.func_70624_b(this.targetEntity);
        super.func_75249_e();
    }
}
