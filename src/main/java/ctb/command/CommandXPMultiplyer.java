/*
 * Sets CTBServerTicker.xpMultiplyer for the setXPMultiplyer chat command. Only player senders
 * whose name is in ItemSpecialGun.devs get past the check. The first argument is parsed as an int
 * and applied only if it is from 1 to 4. Replies go through sendMessage to the sender stored in
 * se.
 */
package ctb.command;

import ctb.CTBServerTicker;
import ctb.items.ItemSpecialGun;

import java.util.Arrays;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;

public class CommandXPMultiplyer extends CommandBase
{
	@Override
	public int func_82362_a()
    {
        return 2;
    }
	
    @Override
	public String func_71517_b() {
        return "setXPMultiplyer";
    }

    @Override
	public String func_71518_a(ICommandSender sender) {
        return "/setXPMultiplyer <Amount>";
    }

    /**
     * Holds the last sender so that sendMessage knows where to reply.
     */
    ICommandSender se = null;
    
    @Override
	public void func_71515_b(ICommandSender sender, String[] split)
    {
    	// se is stored before the player check, so a console sender is recorded too, but its call
    	// does nothing further.
    	se = sender;
        if (sender instanceof EntityPlayer)
        {
        	EntityPlayer p = (EntityPlayer)sender;
        	if (!Arrays.asList(ItemSpecialGun.devs).contains(((EntityPlayer)sender).func_70005_c_())){
        		sendMessage("This command is not available", EnumChatFormatting.RED);
        		return;
        	}
    		if (split.length >= 1){
    			// For example, "3" sets the multiplier to 3, while "5" or "0" parse but leave the
    			// old value unchanged and produce no reply.
    			int mult = Integer.parseInt(split[0]);
    			if (mult < 5 && mult > 0){
        			CTBServerTicker.xpMultiplyer = mult;
    			}
    		}
    		else
    		{
    			// With no argument, the sender gets the usage text in red.
    			p.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Usage: /setXPMultiplyer <Amount>"));
    		}
        }
    }
    
    public void sendMessage(String s, EnumChatFormatting eChatFormatting){
    	try{
            ChatComponentText tex = new ChatComponentText(s);
            ChatStyle st = new ChatStyle();
            st.func_150238_a(eChatFormatting);
            tex.func_150255_a(st);
            // A player se receives the styled text; any other sender's message is printed to
            // standard output.
            if (se instanceof EntityPlayer)
            ((EntityPlayer)se).func_145747_a(tex);
            else System.out.println(s);
    	}
    	catch(Exception e){
    		e.printStackTrace();
    	}
    }

    @Override
    public int compareTo(Object o) {
        return compareTo((ICommand) o);
    }
}
