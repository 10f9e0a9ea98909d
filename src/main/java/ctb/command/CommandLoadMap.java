/*
 * Lets developers, one extra hard-coded username, or any non-player sender load a named map. The
 * current game state in CTBServerTicker and CTBDataHandler is cleared first, then
 * CTBServerTicker.loadMap is called with the name. Replies go to the whole server through the
 * static sendMessage, not only to the sender.
 */
package ctb.command;

import ctb.CTBServerTicker;
import ctb.handlers.CTBDataHandler;
import ctb.items.ItemSpecialGun;

import java.util.Arrays;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;

public class CommandLoadMap extends CommandBase
{	
	public int func_82362_a() 
	{
		return 2;
	}
	@Override
	public String func_71517_b() 
    {
        return "loadMap";
    }

    @Override
	public String func_71518_a(ICommandSender sender) 
    {
        return "/loadMap <MapName>";
    }
    
    @Override
	public void func_71515_b(ICommandSender sender, String[] split)
	{	  		
    	// Denial needs all three conditions: a player sender, a name missing from
    	// ItemSpecialGun.devs, and a name that differs from the extra username (compared ignoring
    	// case).
    	if (sender instanceof EntityPlayer && !Arrays.asList(ItemSpecialGun.devs).contains(sender.func_70005_c_()) && !sender.func_70005_c_().equalsIgnoreCase("ExampleMapper"))
		{
			sendMessage("This command is not available", EnumChatFormatting.RED);
			return;
		}
    	else
		{
			if (split.length == 0)
			{
				sendMessage("Usage: /loadMap <MapName>", EnumChatFormatting.RED);
				return;
			}
			// Only the first argument is used, so "/loadMap Forest extra" loads "Forest".
			String name = split[0];
			// Gamemode is nulled, gameType set to "none" and blocks reset before loadMap runs, so
			// these lines clear state ahead of the load and never after it.
			CTBServerTicker.gamemode = null;
			CTBDataHandler.gameType = "none";
			CTBServerTicker.resetBlocks();
			CTBServerTicker.loadMap(name);
		}
	}
	
	public static void sendMessage(String s) 
    {
    	sendMessage(s, EnumChatFormatting.RESET);
    }
    
	public static void sendMessage(String s, EnumChatFormatting formatting) 
	{
		try
		{
		    ChatComponentText tex = new ChatComponentText(s);
			ChatStyle st = new ChatStyle();
			st.func_150238_a(formatting);
			tex.func_150255_a(st);
		    MinecraftServer.func_71276_C().func_71203_ab().func_148539_a(tex);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public List func_71516_a(ICommandSender sender, String[] args)
    {
        return args.length == 1 ? func_71530_a(args, this.getPlayers()) : null;
    }
	
    protected String[] getPlayers()
    {
        return MinecraftServer.func_71276_C().func_71213_z();
    }

    public int compareTo(Object o)
    {
        return compareTo((ICommand) o);
    }
}
