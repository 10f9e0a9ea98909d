/*
 * Sets the shared static CTBServerTicker.fixLightTimer counter and then announces the change to
 * the whole server in green.
 */
package ctb.command;

import ctb.CTBServerTicker;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;

public class CommandFixLightTimer extends CommandBase
{	
	public int func_82362_a() 
	{
		return 2;
	}
	
    @Override
	public String func_71517_b() 
    {
        return "fixNearbyPropLighting";
    }

    @Override
	public String func_71518_a(ICommandSender sender) 
    {
        return "/fixNearbyPropLighting <seconds>";
    }
    
    @Override
	public void func_71515_b(ICommandSender sender, String[] split)
	{	  		
		CTBServerTicker sth = CTBServerTicker.instance;
		// The value is always 40; split is not read, so a number typed after the command changes
		// nothing.
		CTBServerTicker.fixLightTimer = 40;
		sendMessage("Fixed the lighting of nearby props!", EnumChatFormatting.GREEN);
	}
    
	/**
	 * Builds a text component, applies the given colour through a fresh ChatStyle, then passes it
	 * to the running server's broadcast call; any exception is printed and swallowed, so a failed
	 * send never aborts the command.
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

    public int compareTo(Object o)
    {
        return compareTo((ICommand) o);
    }
}
