/*
 * Saves the current map settings under a name given by the player, for developers and one extra
 * hard-coded username. CTBDataHandler.writeFile fills an NBT compound after mapName is set, and
 * the compound is written compressed into the world save's ctb/maps folder as <name>_settings.dat.
 * Console senders and other players get the "not available" reply. Every reply is broadcast
 * server-wide.
 */
package ctb.command;

import ctb.handlers.CTBDataHandler;
import ctb.items.ItemSpecialGun;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.common.DimensionManager;

public class CommandSaveMap extends CommandBase
{	
	public int func_82362_a() 
	{
		return 2;
	}
	
    @Override
	public String func_71517_b() 
    {
        return "saveMap";
    }

    @Override
	public String func_71518_a(ICommandSender sender) 
    {
        return "/saveMap <MapName>";
    }
    
    @Override
	public void func_71515_b(ICommandSender sender, String[] split)
	{	 
    	if (sender instanceof EntityPlayer && (Arrays.asList(ItemSpecialGun.devs).contains(((EntityPlayer) sender).func_70005_c_()) || sender.func_70005_c_().equalsIgnoreCase("ExampleMapper")))
		{
			// With no name given, the command returns without any message.
			if (split.length == 0) return;
			String name = split[0];
			NBTTagCompound compound = new NBTTagCompound();
			// mapName is assigned before writeFile runs so writeFile sees the new name; it stays
			// assigned even if the name is rejected below.
			CTBDataHandler.mapName = name;
			CTBDataHandler.writeFile(compound);
			
			MinecraftServer.func_71276_C();
			File dir = DimensionManager.getCurrentSaveRootDirectory();
			File folder = new File(dir, "/ctb/maps/");
			if (folder != null && !folder.exists()) folder.mkdirs();
			String fileName =  "/ctb/maps/" + name + "_settings";
			try
			{
				// Write to a temporary file first, then swap it in and keep the previous save as .dat_old
				File file1 = new File(dir, fileName + ".dat_new");
	            File file2 = new File(dir, fileName + ".dat_old");
	            File file3 = new File(dir, fileName + ".dat");
	            // Canonical paths reject names that leave the maps folder: "../x" resolves to
	            // ctb/x_settings.dat_new, which lies outside ctb/maps/, so nothing is written.
	            if (!isInFolder(folder, file1) || !isInFolder(folder, file2) || !isInFolder(folder, file3))
	            {
	            	sendMessage("Invalid map name: " + name, EnumChatFormatting.RED);
	            	return;
	            }
	            CompressedStreamTools.func_74799_a(compound, new FileOutputStream(file1));
	            // The current save moves to the backup name before the new file is renamed in, and
	            // each exists/delete pair removes a file that a rename left in place.
	            if (file2.exists()) file2.delete();
	            file3.renameTo(file2);
	            if (file3.exists()) file3.delete();
	            file1.renameTo(file3);
	            if (file1.exists()) file1.delete();
				sendMessage("Successfully saved map: " + name, EnumChatFormatting.GREEN);
			}
			catch (Exception exception)
			{
				sendMessage("Something went wrong when saving map: " + name + ", check the server log for details.", EnumChatFormatting.RED);
				exception.printStackTrace();
			}
		}
    	else sendMessage("This command is not available", EnumChatFormatting.RED);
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
    
    /**
     * Canonical paths are compared with a trailing separator, so a sibling folder such as
     * ctb/maps2 does not pass as inside ctb/maps; getCanonicalPath can throw IOException, which
     * the caller's catch reports.
     */
    private static boolean isInFolder(File folder, File file) throws IOException
    {
        String base = folder.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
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
}
