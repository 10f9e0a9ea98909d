/*
 * Spawns the configured bot counts into the server's world when a player runs it; other senders
 * get nothing. The game type and the formation setting in CTBDataHandler pick one of three spawn
 * paths.
 */
package ctb.command;

import ctb.CTBServerTicker;
import ctb.handlers.CTBDataHandler;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public class CommandSpawnBots extends CommandBase
{

	public int func_82362_a() 
	{
		return 2;
	}
	@Override
	public String func_71517_b() 
	{
		return "spawnBots";
	}

	@Override
	public String func_71518_a(ICommandSender sender) 
	{
		return "/spawnBots";
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] split)
	{	    
		if(sender instanceof EntityPlayer)
		{
			// The world comes from the server, not from the sender's position.
			World world = MinecraftServer.func_71276_C().func_130014_f_();
    		// In ZombieSurv only allyBotCount bots spawn, each with argument 0; axisBotCount is
    		// ignored.
    		if (CTBDataHandler.gameType.equalsIgnoreCase("ZombieSurv"))
    		{
    			for (int i = 0; i < CTBDataHandler.allyBotCount; i++) CTBServerTicker.spawnSoldier(0, world);
    		}
    		else
    		{
    			if (CTBDataHandler.useLineFormation())
    			{
					CTBServerTicker.spawnSoldierFormation(world, 1, CTBDataHandler.allyBotCount);
    				CTBServerTicker.spawnSoldierFormation(world, 2, CTBDataHandler.axisBotCount);
    			}
    			else
    			{
					// One call is made per bot: with allyBotCount 3 and axisBotCount 2 this makes
					// three calls with 1 and two with 2.
					for (int i = 0; i < CTBDataHandler.allyBotCount; i++) CTBServerTicker.spawnSoldier(1, world);
    				for (int i = 0; i < CTBDataHandler.axisBotCount; i++) CTBServerTicker.spawnSoldier(2, world);
    			}
    		}
		}
	}

	public int compareTo(Object o)
	{
		return compareTo((ICommand) o);
	}
}
