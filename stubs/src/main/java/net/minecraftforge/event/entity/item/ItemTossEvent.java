// Stand-in for Forge's ItemTossEvent: posted when a player throws an item out; cancelling it keeps the item from dropping.
package net.minecraftforge.event.entity.item;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.EntityEvent;

public class ItemTossEvent extends EntityEvent
{
	public final EntityItem entityItem;
	public final EntityPlayer player;

	public ItemTossEvent(EntityItem entityItem, EntityPlayer player)
	{
		super(entityItem);
		this.entityItem = entityItem;
		this.player = player;
	}
}
