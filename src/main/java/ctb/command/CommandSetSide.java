/*
 * Sets the integer side field in a player's CTBPlayer data, then sends a PacketCTBPlayerClient for
 * that player to all clients. The first argument is the side, and the optional second names
 * another online player; without it the sender is changed. Only player senders are handled, and
 * tab completion offers player names for the second argument alone.
 */
package ctb.command;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.packet.PacketCTBPlayerClient;

import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerNotFoundException;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class CommandSetSide extends CommandBase
{
    @Override
	public int func_82362_a() 
    {
		return 2;
	}
    
    @Override
	public String func_71517_b()
    {
        return "setSide";
    }

    @Override
	public String func_71518_a(ICommandSender sender)
    {
        return "/setSide <Side> <Player(Optional)";
    }

    @Override
	public void func_71515_b(ICommandSender sender, String[] split) 
	{
    	if (sender instanceof EntityPlayer)
		{
    		EntityPlayer p = (EntityPlayer)sender;
    		if (split.length >= 1)
    		{
    			if (split.length >= 2)
    			{
    				String username = split[1];
    				EntityPlayerMP entityplayermp = null;
    				try
    				{
    					// PlayerNotFoundException is swallowed so that the null check below gives
    					// a plain "Player not found" reply instead.
    					entityplayermp = func_82359_c(sender, username);
    				}
    				catch(PlayerNotFoundException e){}
    				if (entityplayermp == null)
    				{
    					p.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Player not found"));
    					return;
    				}
    				CTBPlayer wwp = CTBPlayer.get(entityplayermp);
    				// A non-numeric side such as "red" makes parseInt throw NumberFormatException
    				// before side changes.
    				wwp.side = Integer.parseInt(split[0]);
    				CTB.ctbChannel.sendToAll(new PacketCTBPlayerClient(entityplayermp));
    			}
    			else
    			{
    				CTBPlayer wwp = CTBPlayer.get(p);
    				wwp.side = Integer.parseInt(split[0]);
    				CTB.ctbChannel.sendToAll(new PacketCTBPlayerClient(p));
    			}
    			// Success is reported to the sender after either branch.
    			p.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Success"));
    		}
    		else
    		{
    			p.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Usage: /setSide <Side>"));
    		}
		}
	}

    public int compareTo(Object o)
    {
        return compareTo((ICommand) o);
    }

    @Override
	public List func_71516_a(ICommandSender sender, String[] args)
    {
        // Only position two, the player name, is completed; the side gets no suggestions.
        return args.length == 2 ? func_71530_a(args, this.getListOfPlayerUsernames()) : null;
    }

    protected String[] getListOfPlayerUsernames()
    {
        return MinecraftServer.func_71276_C().func_71213_z();
    }
}
