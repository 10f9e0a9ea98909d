/*
 * Toggles training mode for the sending player, but only on servers where isOfficialServer()
 * holds. The state lives in the player's CTBPlayer record. Entering sets training, side 0 and
 * class 0 and teleports the player to fixed coordinates. Leaving clears training, sets class 0 and
 * kit -1, and calls CTBServerTicker.resetPlayer. In both cases the record is then pushed to that
 * player's client in a PacketCTBPlayerClient, and replies go through sendMessage to the sender
 * stored in se.
 */
package ctb.command;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.CTBServerTicker;
import ctb.packet.PacketCTBPlayerClient;

import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;

public class CommandTraining extends CommandBase
{	
    @Override
	public String func_71517_b() {
        return "training";
    }

    @Override
	public String func_71518_a(ICommandSender sender) {
        return "/training";
    }
    
	@Override
	public int func_82362_a()
    {
        return 0;
    }

    @Override
	public void func_71515_b(ICommandSender sender, String[] split)
    {
        if (sender instanceof EntityPlayer)
        {
        	// se must be set before any sendMessage call, because the field is shared by every run
        	// of this instance and replies go to whoever ran the command last.
        	se = sender;
        	EntityPlayer p = (EntityPlayer)sender;
        	// On other servers the command stops here, so no state changes and no packet is sent.
        	if (!CTBServerTicker.instance.isOfficialServer()){
        		sendMessage("Command not available here", EnumChatFormatting.RED);
        		return;
        	}
        	CTBPlayer ctbPlayer = CTBPlayer.get(p);
        	if (ctbPlayer.training){
        		ctbPlayer.training = false;
        		ctbPlayer.selClass = 0;
        		// On leaving, selKit is set to -1 while selClass falls back to 0.
        		ctbPlayer.selKit = -1;
        		CTBServerTicker.resetPlayer(p);
        		sendMessage("Stopped training", EnumChatFormatting.AQUA);
        	}
        	else
        	{
        		ctbPlayer.training = true;
        		ctbPlayer.side = 0;
        		ctbPlayer.selClass = 0;
        		// Teleports the player to the fixed point (-263.5, 22, 7139.5) via func_70634_a.
        		p.func_70634_a(-263.5, 22, 7139.5);
        		sendMessage("Welcome to training! You may run /training again at any time to stop training", EnumChatFormatting.AQUA);
        	}
        	// The packet is sent after either branch, so the client receives the new training
        	// flag. The cast to EntityPlayerMP needs a server-side player.
        	CTB.ctbChannel.sendTo(new PacketCTBPlayerClient(p), (EntityPlayerMP) p);
        }
    }
    
    @Override
    public List func_71516_a(ICommandSender command, String[] args) {
        return args.length == 1 ? func_71530_a(args, getPlayers()) : null;
    }

    protected String[] getPlayers() {
        return MinecraftServer.func_71276_C().func_71213_z();
    }

    @Override
    public int compareTo(Object o) {
        return compareTo((ICommand) o);
    }
    
	private ICommandSender se = null;

	/**
	 * Sends the text with RESET formatting.
	 */
	public void sendMessage(String s){
		sendMessage(s, EnumChatFormatting.RESET);
	}
    
    public void sendMessage(String s, EnumChatFormatting eChatFormatting){
    	try{
            ChatComponentText tex = new ChatComponentText(s);
            ChatStyle st = new ChatStyle();
            st.func_150238_a(eChatFormatting);
            tex.func_150255_a(st);
            // When se is not a player, including while it is still null, the plain text goes to
            // standard output instead.
            if (se instanceof EntityPlayer)
            se.func_145747_a(tex);
            else System.out.println(s);
    	}
    	catch(Exception e){
    		e.printStackTrace();
    	}
    }
}
