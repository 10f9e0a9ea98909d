// Stand-in for Forge's ServerChatEvent: posted when a player chats; cancelling it stops the message going out.
package net.minecraftforge.event;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.IChatComponent;

public class ServerChatEvent extends Event
{
	public final String message;
	public final String username;
	public final EntityPlayerMP player;
	public IChatComponent component;

	public ServerChatEvent(EntityPlayerMP player, String message, IChatComponent component)
	{
		this.message = message;
		this.player = player;
		this.username = player.func_70005_c_();
		this.component = component;
	}
}
