// Stand-in for Forge's AchievementEvent: posted when a player would earn an achievement; cancelling it withholds it.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;

public class AchievementEvent extends PlayerEvent
{
	/** The achievement (the stand-in has no achievement class). */
	public final Object achievement;

	public AchievementEvent(EntityPlayer player, Object achievement)
	{
		super(player);
		this.achievement = achievement;
	}
}
