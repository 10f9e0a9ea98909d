/*
 * Restores map state for any sender. Blocks are reset, then CTBDataHandler defaults are applied,
 * then a DataRecieveClient is constructed with true and null.
 */
package ctb.command;

import ctb.CTBServerTicker;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.DataRecieveClient;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class CommandResetValues extends CommandBase
{	
	public int func_82362_a() 
	{
		return 2;
	}
	@Override
	public String func_71517_b() 
    {
        return "resetValues";
    }

    @Override
	public String func_71518_a(ICommandSender sender) 
    {
        return "/resetValues";
    }
    
    @Override
	public void func_71515_b(ICommandSender sender, String[] split)
	{
    	CTBServerTicker.resetBlocks();
    	CTBDataHandler.setDefaultValues();    
    	// The new instance is not kept, so only the effects of its constructor matter.
    	new DataRecieveClient(true, null);
    	if (sender instanceof EntityPlayer)
    	{
    		EntityPlayer p = (EntityPlayer)sender;
    		// Only player senders get this confirmation; other senders run the reset silently.
    		p.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Reset All Map Values"));
    	}
	}

    public int compareTo(Object o)
    {
        return compareTo((ICommand) o);
    }
}
