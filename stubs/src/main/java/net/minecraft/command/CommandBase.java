// Stand-in for Minecraft 1.7.10's CommandBase: a command with the default permission check, name matching and player lookup.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public abstract class CommandBase implements ICommand
{
	public int func_82362_a()
	{
		return 4;
	}

	@Override
	public List func_71514_a()
	{
		return null;
	}

	/** The sender may use this command if its level reaches func_82362_a. */
	@Override
	public boolean func_71519_b(ICommandSender sender)
	{
		return sender.func_70003_b(func_82362_a(), func_71517_b());
	}

	@Override
	public List func_71516_a(ICommandSender sender, String[] args)
	{
		return null;
	}

	@Override
	public boolean func_82358_a(String[] args, int index)
	{
		return false;
	}

	/** The online player of that name; thrown if there is none. */
	public static EntityPlayerMP func_82359_c(ICommandSender sender, String name)
	{
		EntityPlayerMP player = MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(name);
		if (player == null)
			throw new PlayerNotFoundException();
		return player;
	}

	/** The possibilities that start with the last argument, ignoring case. */
	public static List func_71530_a(String[] args, String... possibilities)
	{
		String last = args[args.length - 1];
		List<String> list = new ArrayList<String>();
		for (String s : possibilities)
			if (s.regionMatches(true, 0, last, 0, last.length()))
				list.add(s);
		return list;
	}

	public int compareTo(ICommand command)
	{
		return func_71517_b().compareTo(command.func_71517_b());
	}

	@Override
	public int compareTo(Object o)
	{
		return compareTo((ICommand) o);
	}
}
