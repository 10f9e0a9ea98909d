// Stand-in for Minecraft 1.7.10's MinecraftServer: the one server, with its worlds, its player list and its commands; chat to it is printed.
package net.minecraft.server;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.command.CommandException;
import net.minecraft.command.CommandGameMode;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;

public class MinecraftServer implements ICommandSender
{
	private static MinecraftServer instance;

	/** The server's worlds; index 0 is the overworld. */
	public World[] field_71305_c = new World[0];

	private final boolean dedicated;
	private final File saveDirectory;
	private final ServerConfigurationManager configManager;
	private final Map<String, ICommand> commands = new LinkedHashMap<String, ICommand>();
	private final Map<String, Object> profileCache = new HashMap<String, Object>();
	private int tickCounter;

	public MinecraftServer(File saveDirectory, boolean dedicated)
	{
		this.saveDirectory = saveDirectory;
		this.dedicated = dedicated;
		this.configManager = new ServerConfigurationManager(this);
		instance = this;
		// The game's own commands, before the mods add theirs.
		this.registerCommand(new CommandGameMode());
	}

	public static MinecraftServer func_71276_C()
	{
		return instance;
	}

	/** The overworld. */
	@Override
	public World func_130014_f_()
	{
		return field_71305_c.length > 0 ? field_71305_c[0] : null;
	}

	/** A world by dimension id. */
	public World func_71218_a(int dimension)
	{
		for (World w : field_71305_c)
			if (w != null && w.field_73011_w.field_76574_g == dimension)
				return w;
		return func_130014_f_();
	}

	public ServerConfigurationManager func_71203_ab()
	{
		return configManager;
	}

	public boolean func_71262_S()
	{
		return dedicated;
	}

	public int func_71233_x()
	{
		return configManager.field_72404_b.size();
	}

	public String[] func_71213_z()
	{
		return configManager.func_72369_d();
	}

	/** The profile cache (names to profiles) the sign-in mod writes to by reflection. */
	public Object func_152358_ax()
	{
		return profileCache;
	}

	public int func_71259_af()
	{
		return tickCounter;
	}

	/** Host: counts a server tick. */
	public void countTick()
	{
		tickCounter++;
	}

	/** Host: the folder the world and the players are saved in. */
	public File getSaveDirectory()
	{
		return saveDirectory;
	}

	@Override
	public String func_70005_c_()
	{
		return "Server";
	}

	/** Chat told to the server (its console) is printed. */
	@Override
	public void func_145747_a(IChatComponent message)
	{
		System.out.println("[console] " + EnumChatFormatting.stripCodes(message.func_150260_c()));
	}

	/** The console may use every command. */
	@Override
	public boolean func_70003_b(int permissionLevel, String commandName)
	{
		return true;
	}

	/** Host: registers a command under its name and aliases. */
	public void registerCommand(ICommand command)
	{
		commands.put(command.func_71517_b(), command);
		List aliases = command.func_71514_a();
		if (aliases != null)
			for (Object a : aliases)
				if (!commands.containsKey(a))
					commands.put((String) a, command);
	}

	public Map<String, ICommand> getCommands()
	{
		return commands;
	}

	/**
	 * Host: runs a command line for a sender, as the game's command handler does: find the command, check the
	 * sender's permission, post the CommandEvent, run it, and tell the sender in red what went wrong.
	 * Returns 1 if the command ran.
	 */
	public int executeCommand(ICommandSender sender, String line)
	{
		line = line.trim();
		if (line.startsWith("/"))
			line = line.substring(1);
		String[] parts = line.split(" ");
		String name = parts[0];
		String[] args = new String[parts.length - 1];
		System.arraycopy(parts, 1, args, 0, args.length);
		ICommand command = commands.get(name);
		if (command == null)
		{
			tell(sender, "Unknown command. Try /help for a list of commands");
			return 0;
		}
		if (!command.func_71519_b(sender))
		{
			tell(sender, "You do not have permission to use this command.");
			return 0;
		}
		CommandEvent event = new CommandEvent(command, sender, args);
		if (MinecraftForge.EVENT_BUS.post(event))
		{
			if (event.exception != null)
				tell(sender, event.exception.getMessage());
			return 0;
		}
		try
		{
			command.func_71515_b(sender, event.parameters);
			return 1;
		}
		catch (CommandException e)
		{
			tell(sender, e.getMessage());
		}
		catch (Throwable t)
		{
			tell(sender, "An unknown error occurred while attempting to perform this command");
			t.printStackTrace(System.out);
		}
		return 0;
	}

	/** Host: the commands whose names start with the first word, or the command's own completions. */
	public List<String> tabComplete(ICommandSender sender, String line)
	{
		if (line.startsWith("/"))
			line = line.substring(1);
		String[] parts = line.split(" ", -1);
		List<String> out = new ArrayList<String>();
		if (parts.length == 1)
		{
			for (Map.Entry<String, ICommand> e : commands.entrySet())
				if (e.getKey().startsWith(parts[0]) && e.getValue().func_71519_b(sender))
					out.add(e.getKey());
			return out;
		}
		ICommand command = commands.get(parts[0]);
		if (command != null)
		{
			String[] args = new String[parts.length - 1];
			System.arraycopy(parts, 1, args, 0, args.length);
			List l = command.func_71516_a(sender, args);
			if (l != null)
				for (Object o : l)
					out.add(String.valueOf(o));
		}
		return out;
	}

	private static void tell(ICommandSender sender, String text)
	{
		ChatComponentText c = new ChatComponentText(text);
		c.func_150255_a(new ChatStyle().func_150238_a(EnumChatFormatting.RED));
		sender.func_145747_a(c);
	}
}
