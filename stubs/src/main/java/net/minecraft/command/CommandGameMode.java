// Stand-in for Minecraft 1.7.10's CommandGameMode: /gamemode <0|1|2|survival|creative|adventure> [player] sets a player's game type and capabilities.
package net.minecraft.command;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.PlayerCapabilities;
import net.minecraft.util.ChatComponentText;

public class CommandGameMode extends CommandBase
{
	private static final String[] NAMES = {"survival", "creative", "adventure"};

	@Override
	public String func_71517_b()
	{
		return "gamemode";
	}

	@Override
	public int func_82362_a()
	{
		return 2;
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "/gamemode <mode> [player]";
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args)
	{
		if (args.length < 1 || args[0].isEmpty())
			throw new CommandException("Usage: " + func_71518_a(sender));
		int type = java.util.Arrays.asList(NAMES).indexOf(args[0].toLowerCase());
		if (type < 0 && args[0].matches("[012]"))
			type = Integer.parseInt(args[0]);
		if (type < 0)
			throw new CommandException("'" + args[0] + "' is not a valid game mode");
		EntityPlayerMP player;
		if (args.length > 1)
			player = func_82359_c(sender, args[1]);
		else if (sender instanceof EntityPlayerMP)
			player = (EntityPlayerMP)sender;
		else
			throw new PlayerNotFoundException("You must specify which player you wish to perform this action on.");
		// As the game's GameType.configurePlayerCapabilities; the host sends the capabilities to the player's client.
		PlayerCapabilities caps = player.field_71075_bZ;
		caps.field_75101_c = caps.field_75098_d = caps.disableDamage = type == 1;
		caps.field_75100_b &= type == 1;
		caps.allowEdit = type != 2;
		player.field_70143_R = 0.0F;
		String mode = Character.toUpperCase(NAMES[type].charAt(0)) + NAMES[type].substring(1) + " Mode";
		if (player != sender)
			player.func_145747_a(new ChatComponentText("Your game mode has been updated"));
		sender.func_145747_a(new ChatComponentText(player == sender ? "Set own game mode to " + mode : "Set " + player.func_70005_c_() + "'s game mode to " + mode));
	}
}
