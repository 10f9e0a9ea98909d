// Stand-in for Minecraft 1.7.10's PlayerNotFoundException: a command named a player who is not online.
package net.minecraft.command;

public class PlayerNotFoundException extends CommandException
{
	public PlayerNotFoundException()
	{
		super("That player cannot be found");
	}

	public PlayerNotFoundException(String message, Object... objects)
	{
		super(message, objects);
	}
}
