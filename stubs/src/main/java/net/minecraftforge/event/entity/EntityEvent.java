// Stand-in for Forge's EntityEvent: an event about an entity (being constructed, asked whether it may update).
package net.minecraftforge.event.entity;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.Entity;

public class EntityEvent extends Event
{
	public final Entity entity;

	public EntityEvent(Entity entity)
	{
		this.entity = entity;
	}

	public static class EntityConstructing extends EntityEvent
	{
		public EntityConstructing(Entity entity)
		{
			super(entity);
		}
	}

	/** Asked for an entity outside the loaded area; setting canUpdate lets it update anyway. */
	public static class CanUpdate extends EntityEvent
	{
		public boolean canUpdate = false;

		public CanUpdate(Entity entity)
		{
			super(entity);
		}
	}
}
