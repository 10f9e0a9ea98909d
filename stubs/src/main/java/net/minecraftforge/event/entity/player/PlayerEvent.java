// Stand-in for Forge's entity.player.PlayerEvent: an event about a player (such as its data being read from its file).
package net.minecraftforge.event.entity.player;

import java.io.File;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent
{
	public final EntityPlayer entityPlayer;

	public PlayerEvent(EntityPlayer player)
	{
		super(player);
		this.entityPlayer = player;
	}

	/** Posted when a player's saved data is read, with the folder and the name of its file. */
	public static class LoadFromFile extends PlayerEvent
	{
		public final File playerDirectory;
		public final String playerUUID;

		public LoadFromFile(EntityPlayer player, File originDirectory, String playerUUID)
		{
			super(player);
			this.playerDirectory = originDirectory;
			this.playerUUID = playerUUID;
		}
	}

	/** Posted when a player's data is saved, with the folder and the name of its file. */
	public static class SaveToFile extends PlayerEvent
	{
		public final File playerDirectory;
		public final String playerUUID;

		public SaveToFile(EntityPlayer player, File originDirectory, String playerUUID)
		{
			super(player);
			this.playerDirectory = originDirectory;
			this.playerUUID = playerUUID;
		}
	}
}
