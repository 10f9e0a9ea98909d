/*
 * Accepts an entity for the avoidance search only when it passes func_70089_S and the avoiding
 * creature's func_70635_at().func_75522_a check, reaching that creature through
 * EntityAISoldierAvoidEntity.func_98217_a.
 */
package ctb.entity.ai;

import net.minecraft.command.IEntitySelector;
import net.minecraft.entity.Entity;

class EntityAISoldierAvoidEntitySelector implements IEntitySelector
{
    final EntityAISoldierAvoidEntity entityAvoiderAI;

    EntityAISoldierAvoidEntitySelector(EntityAISoldierAvoidEntity avoidEntityAI)
    {
        this.entityAvoiderAI = avoidEntityAI;
    }

    public boolean func_82704_a(Entity entity)
    {
        return entity.func_70089_S() && EntityAISoldierAvoidEntity.func_98217_a(this.entityAvoiderAI).func_70635_at().func_75522_a(entity);
    }
}
