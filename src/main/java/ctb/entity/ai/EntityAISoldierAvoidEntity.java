/*
 * Makes a soldier that is not on side 3 run from a nearby side-3 player or soldier when its held
 * weapon is not ready to fire. func_75250_a finds the threat, asks
 * RandomPositionGenerator.func_75461_b for a position that is not closer to the threat than the
 * soldier is now, and keeps the path only if it ends at that position. func_75249_e starts on that
 * path at farSpeed, and func_75246_d switches between nearSpeed and farSpeed each tick by
 * distance. func_75253_b continues until the PathNavigate reports done, and func_75251_c forgets
 * the threat.
 */
package ctb.entity.ai;

import ctb.CTBPlayer;
import ctb.entity.EntitySoldier;

import java.util.List;

import net.minecraft.command.IEntitySelector;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathEntity;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.util.Vec3;

public class EntityAISoldierAvoidEntity extends EntityAIBase
{
    /**
     * Gets this task so it can reach theEntity through func_98217_a when filtering candidates.
     */
    public final IEntitySelector field_98218_a = new EntityAISoldierAvoidEntitySelector(this);

    /** The entity we are attached to */
    private EntityCreature theEntity;
    private double farSpeed;
    private double nearSpeed;
    private Entity closestLivingEntity;
    /**
     * Search radius on both horizontal axes; the vertical reach is fixed at 3.0.
     */
    private float distanceFromEntity;

    /** The PathEntity of our entity */
    private PathEntity entityPathEntity;

    /** The PathNavigate of our entity */
    private PathNavigate entityPathNavigate;

    /** The class of the entity we should avoid */
    private Class targetEntityClass;

    public EntityAISoldierAvoidEntity(EntityCreature entityCreature, Class entityClass, float distance, double farSpeed, double nearSpeed)
    {
    	theEntity = entityCreature;
        targetEntityClass = entityClass;
        distanceFromEntity = distance;
        this.farSpeed = farSpeed;
        this.nearSpeed = nearSpeed;
        entityPathNavigate = entityCreature.func_70661_as();
        func_75248_a(70);
    }

    public boolean func_75250_a()
    {
    	// The cast means only EntitySoldier owners can run this task.
    	EntitySoldier soldier = ((EntitySoldier)theEntity);
        if (soldier.getSide() == 3)
        {
			return false;
		}
    	if (this.targetEntityClass == EntityPlayer.class)
        {
            if (this.theEntity instanceof EntityTameable && ((EntityTameable)this.theEntity).func_70909_n())
            {
                return false;
            }
            // For players only the single entity from func_72890_a within distanceFromEntity is
            // considered.
            this.closestLivingEntity = this.theEntity.field_70170_p.func_72890_a(this.theEntity, (double)this.distanceFromEntity);

            if (this.closestLivingEntity == null)
            {
                return false;
            }
        }
        else
        {
            List list = this.theEntity.field_70170_p.func_82733_a(this.targetEntityClass, this.theEntity.field_70121_D.func_72314_b((double)this.distanceFromEntity, 3.0D, (double)this.distanceFromEntity), this.field_98218_a);

            if (list.isEmpty())
            {
                return false;
            }

            // The first entity the world query returns is used; the list is not sorted by distance
            // here.
            this.closestLivingEntity = (Entity)list.get(0);
        }

        Vec3 vec3 = RandomPositionGenerator.func_75461_b(this.theEntity, 16, 7, Vec3.func_72443_a(this.closestLivingEntity.field_70165_t, this.closestLivingEntity.field_70163_u, this.closestLivingEntity.field_70161_v));

        if (vec3 == null)
        {
            return false;
        }
        else if (this.closestLivingEntity.func_70092_e(vec3.field_72450_a, vec3.field_72448_b, vec3.field_72449_c) < this.closestLivingEntity.func_70068_e(this.theEntity))
        {
            return false;
        }
        else
        {
            // Only side-3 soldiers and players with CTBPlayer side 3 cause fleeing; other entities
            // of the class pass through.
            if (closestLivingEntity instanceof EntitySoldier) {
				EntitySoldier soldier1 = (EntitySoldier) closestLivingEntity;
				if (soldier1.getSide() != 3) {
					return false;
				}
			}
            if (closestLivingEntity instanceof EntityPlayer) {
            	CTBPlayer ctbPlayer = CTBPlayer.get((EntityPlayer)closestLivingEntity);
				if (ctbPlayer.side != 3) {
					return false;
				}
			}
            // A missing item or missing tag leaves ammo at 0, so a soldier with nothing loaded
            // still flees; only ammo above 0 with reload at or below 0 keeps it in place.
            int ammo = 0;
			int reload = 0;
			ItemStack heldItem = theEntity.func_71124_b(0);
			if (heldItem != null) {
				if (heldItem.field_77990_d != null) {
					ammo = heldItem.field_77990_d.func_74762_e("ammo");
					reload = heldItem.field_77990_d.func_74762_e("reload");
				}
			}
			if (ammo > 0 && reload <= 0) {
				return false;
			}
            this.entityPathEntity = this.entityPathNavigate.func_75488_a(vec3.field_72450_a, vec3.field_72448_b, vec3.field_72449_c);
            // The path must actually end at the chosen position, checked by func_75880_b.
            return this.entityPathEntity == null ? false : this.entityPathEntity.func_75880_b(vec3);
        }
    }

    public boolean func_75253_b()
    {
        return !this.entityPathNavigate.func_75500_f();
    }

    public void func_75249_e()
    {
        this.entityPathNavigate.func_75484_a(this.entityPathEntity, this.farSpeed);
    }

    public void func_75251_c()
    {
        this.closestLivingEntity = null;
    }

    public void func_75246_d()
    {
        // Below 49 by func_70068_e the soldier uses nearSpeed; farther away it uses farSpeed.
        if (this.theEntity.func_70068_e(this.closestLivingEntity) < 49.0D)
        {
            this.theEntity.func_70661_as().func_75489_a(this.nearSpeed);
        }
        else
        {
            this.theEntity.func_70661_as().func_75489_a(this.farSpeed);
        }
    }

    static EntityCreature func_98217_a(EntityAISoldierAvoidEntity par0EntityAIAvoidEntity)
    {
        return par0EntityAIAvoidEntity.theEntity;
    }
}
