/*
 * Lets developers set CTBServerTicker.winner to 1 and then call CTBServerTicker.startVote. Player
 * senders outside ItemSpecialGun.devs are denied, and non-player senders are ignored without a
 * reply. Every message goes to all players on the server, not just the sender.
 */
package ctb.command;

import ctb.CTBServerTicker;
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

public class CommandSimulateWin extends CommandBase
{	
	public int func_82362_a() 
	{
		return 2;
	}
	
    @Override
	public String func_71517_b() 
    {
        return "simulateWin";
    }

    @Override
	public String func_71518_a(ICommandSender sender) 
    {
        return "/simulateWin";
    }
    
    @Override
	public void func_71515_b(ICommandSender sender, String[] split)
	{	  
    	if (sender instanceof EntityPlayer)
		{
			if (!Arrays.asList(ItemSpecialGun.devs).contains(((EntityPlayer) sender).func_70005_c_())) 
			{
				sendMessage("This command is not available", EnumChatFormatting.RED);
				return;
			} 
    		// winner is assigned before startVote so the vote starts with that value already set.
    		CTBServerTicker.winner = 1;
		    CTBServerTicker.startVote();
			sendMessage("Simulating Win!", EnumChatFormatting.GREEN);
		}
	}
    
	/**
	 * A colour is applied through a fresh ChatStyle and the text is broadcast; any exception is
	 * printed and swallowed.
	 */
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
        // Offers player names for the first argument, although execution reads no arguments.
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
