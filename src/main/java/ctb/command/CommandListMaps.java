/*
 * Lists saved map names by scanning the world save's ctb/maps folder for settings files. The
 * sender of each run is stored in commandSender, so the instance sendMessage can answer that
 * sender alone, or standard output for non-players. The field is overwritten on every execution.
 * Player senders must appear in ItemSpecialGun.devs.
 */
package ctb.command;

import ctb.items.ItemSpecialGun;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.common.DimensionManager;

public class CommandListMaps extends CommandBase
{
    @Override
	public int func_82362_a() 
    {
		return 2;
	}
    
    @Override
	public String func_71517_b()
    {
        return "listMaps";
    }

    @Override
	public String func_71518_a(ICommandSender sender)
    {
        return "/listMaps";
    }

    @Override
	public void func_71515_b(ICommandSender sender, String[] split) 
	{
		// Only player senders are checked against ItemSpecialGun.devs; other senders skip the
		// check. Stored so sendMessage(String, EnumChatFormatting) can reply to this sender.
		commandSender = sender;
		if (sender instanceof EntityPlayer && !Arrays.asList(ItemSpecialGun.devs).contains(((EntityPlayer) sender).func_70005_c_())) 
		{
			sendMessage("This command is not available", EnumChatFormatting.RED);
			return;
		} 
		else 
		{
			MinecraftServer.func_71276_C();
			File dir = DimensionManager.getCurrentSaveRootDirectory();
			File folder = new File(dir, "/ctb/maps/");
			// mkdirs creates the folder on first use so listFiles has a directory to read;
			// listFiles can still return null, and that case falls through to the "No files
			// found!" reply.
			folder.mkdirs();
			File[] fls = folder.listFiles();
			int amount = 0;			
			if (fls != null) 
			{
				String files = "";
				Iterator<File> i = Arrays.asList(fls).iterator();
				while(i.hasNext())
				{
					File f = i.next();
					String name = f.getName();
					// Two suffixes are recognised, compared in upper case: "Alpha_settings.dat" is
					// listed as "Alpha", and "Beta_ctbsettings.dat", which fails this first test,
					// is listed as "Beta".
					if (name.toUpperCase().endsWith("_SETTINGS.DAT")) 
					{
						name = name.replace("_settings.dat", "");
						// A separator is added whenever any file follows in the directory listing,
						// whether or not that file matches.
						files += name + (i.hasNext() ? ", " : "");
						amount++;
					}
					if (name.toUpperCase().endsWith("_CTBSETTINGS.DAT")) 
					{
						name = name.replace("_ctbsettings.dat", "");
						files += name + (i.hasNext() ? ", " : "");
						amount++;
					}
				}
				// amount counts only matched files, so a folder holding other files still gets the
				// "No files found!" reply below.
				if (amount > 0) sendMessage("Found " + amount + " map(s): " + files, EnumChatFormatting.GREEN);
			}
			if (amount <= 0) sendMessage("No files found!", EnumChatFormatting.DARK_RED);
		}
	}

    ICommandSender commandSender = null;
    public void sendMessage(String s) 
    {
    	sendMessage(s, EnumChatFormatting.RESET);
    }
    
	/**
	 * Sends the styled text to the stored sender only when it is a player; otherwise the plain
	 * text goes to standard output without the formatting.
	 */
	public void sendMessage(String s, EnumChatFormatting formatting) 
	{
		try
		{
		    ChatComponentText tex = new ChatComponentText(s);
			ChatStyle st = new ChatStyle();
			st.func_150238_a(formatting);
			tex.func_150255_a(st);
			if (commandSender instanceof EntityPlayer) ((EntityPlayer)commandSender).func_145747_a(tex);
		    else System.out.println(s);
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
