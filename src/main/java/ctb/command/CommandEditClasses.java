/*
 * Lets a player open a client-side screen: on execution the server only sends the sender a
 * PacketOpenGuiClient over CTB.ctbChannel. Console and other non-player senders are ignored
 * without any reply.
 */
package ctb.command;

import ctb.CTB;
import ctb.packet.PacketOpenGuiClient;

import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class CommandEditClasses extends CommandBase
{   
    @Override
	public String func_71517_b() 
    {
        return "editClasses";
    }

    @Override
	public String func_71518_a(ICommandSender sender) 
    {
        return "/editClasses";
    }
    
    @Override
	public int func_82362_a()
    {
    	return 2;
    }

    @Override
	public void func_71515_b(ICommandSender sender, String[] split)
	{	 
		if (sender instanceof EntityPlayer)
		{  
			// The same sender is cast to EntityPlayerMP as the packet target, and 11 is passed to
			// the packet unchanged.
			CTB.ctbChannel.sendTo(new PacketOpenGuiClient((EntityPlayer) sender, 11), (EntityPlayerMP) sender);
		}
	}
	
    @Override
	public List func_71516_a(ICommandSender sender, String[] args)
    {
        // Completes the first argument from the name list returned by getPlayers, although
        // execution reads no arguments; other positions get null.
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
