/*
 * Handles "/deleteMap <MapName>" by clearing CTBDataHandler back to defaults and removing the
 * current save's settings.dat. It reloads that file's contents if they parse; otherwise it deletes
 * the named map's settings file and its ".dat_old" copy from a second root. Each map path must
 * resolve inside its maps folder before it is deleted, and all replies are broadcast to every
 * player.
 */
package ctb.command;

import ctb.CTB;
import ctb.handlers.CTBDataHandler;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.common.DimensionManager;

public class CommandDeleteMap extends CommandBase
{
	public int func_82362_a()
    {
		return 2;
    }
	
	 public String func_71517_b()
	    {
	        return "deleteMap";
	    }

	    public String func_71518_a(ICommandSender sender)
	    {
	        return "/deleteMap <MapName>";
	    }

	    public void func_71515_b(ICommandSender sender, String[] split)
	    {
	    	// Without a map name, the command does nothing and sends no usage reply.
	    	if(split.length == 0)
	    	{
	    		return;
	    	}
	    	String name = split[0];
	    	MinecraftServer.func_71276_C();
	    	// The leading slash is joined under the save root, giving <save>/ctb/settings.dat.
	    	File file = new File(DimensionManager.getCurrentSaveRootDirectory(),"/ctb/settings.dat");
	    	NBTTagCompound compound = null;
	    	// Defaults are applied before any loading, so a failed read leaves every setting at
	    	// its default.
	    	CTBDataHandler.setDefaultValues();
	    	boolean readOld = false;
	    	if(file != null)
	    	{
	    		try
	    		{
					compound = CompressedStreamTools.func_74797_a(file);
					readOld = true;
				}
	    		catch (Exception e)
	    		{
					compound = null;
				}
	    		// settings.dat is deleted whether or not it parsed.
	    		file.delete();
	    	}
	    		
	    	
	    	// When settings.dat parses, its values are loaded back and the command ends here, so
	    	// the map files below are touched only when that read fails or the file is absent.
	    	if(compound != null)
	    	{
	    		CTBDataHandler.readFile(compound);
	    		return;
	    	}
	    	
	    	// For "alpha" this is "/ctb/maps/alpha_settings", so the first file is
	    	// alpha_settings.dat and the second is alpha_settings.dat_old.
	    	String fileName = "/ctb/maps/"+name+"_settings";
			File dir = DimensionManager.getCurrentSaveRootDirectory();
			File folder = new File(dir,"/ctb/maps/");
			folder.mkdirs();
			File mapFile = new File(dir,fileName+".dat");
			boolean deleted = false;
			if(isInFolder(folder, mapFile) && mapFile.exists())
			{
				mapFile.delete();
				sendMessage("Map \""+name+"\" deleted",EnumChatFormatting.DARK_RED);
				deleted = true;
			}
			fileName += ".dat_old";
			// The second copy's root is chosen by CTB.cauldron: CTB.mcDir when true, CTB.saves
			// otherwise.
			mapFile = new File(CTB.cauldron ? CTB.mcDir : CTB.saves,fileName);
			File oldFolder = new File(CTB.cauldron ? CTB.mcDir : CTB.saves,"/ctb/maps/");
			if(isInFolder(oldFolder, mapFile) && mapFile.exists())
			{
				mapFile.delete();
				// This keeps to one "deleted" message when both copies are removed.
				if(!deleted)
				{
					sendMessage("Map \""+name+"\" deleted",EnumChatFormatting.DARK_RED);
					deleted = true;
				}
			}
			
			if(!deleted)
			{
				sendMessage("Map \""+name+"\" not found!",EnumChatFormatting.RED);
			}
	    }

	    /**
	     * Compares canonical paths, resolving "..", with a trailing separator. For a folder
	     * /w/ctb/maps, a sibling such as /w/ctb/maps2/x does not count, and a name of "../x"
	     * resolves outside the folder and returns false. An IOException also returns false.
	     */
	    private static boolean isInFolder(File folder, File file)
	    {
	    	try
	    	{
	    		String base = folder.getCanonicalPath() + File.separator;
	    		return file.getCanonicalPath().startsWith(base);
	    	}
	    	catch (IOException e)
	    	{
	    		return false;
	    	}
	    }

	    /**
	     * Sends the message with RESET style.
	     */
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

	    public List func_71516_a(ICommandSender sender, String[] args)
	    {
	        // The first word completes from online player names, not map names.
	        return args.length == 1 ? this.func_71530_a(args, this.getPlayers()) : null;
	    }
	    
	    protected String[] getPlayers()
	    {
	        return MinecraftServer.func_71276_C().func_71213_z();
	    }
	    
	    public int compareTo(Object o)
	    {
	        return compareTo((ICommand)o);
	    }

}
