package ctb.entity.ai;

import net.minecraft.command.IEntitySelector;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

/**
 * Entity filter of the mod's target tasks: a living entity that the optional extra selector
 * accepts and that the task finds suitable.
 */
public class EntityAINearestAttackableTargetSelectorWW2 implements IEntitySelector
{
	final IEntitySelector extraSelector;
	final EntityAITargetCTB targetTask;

	public EntityAINearestAttackableTargetSelectorWW2(EntityAITargetCTB task, IEntitySelector selector)
	{
		this.targetTask = task;
		this.extraSelector = selector;
	}

	@Override
	public boolean func_82704_a(Entity entity)
	{
		return !(entity instanceof EntityLivingBase) ? false : (this.extraSelector != null && !this.extraSelector.func_82704_a(entity) ? false : this.targetTask.func_75296_a((EntityLivingBase)entity, false));
	}
}
