/*
 * Stops the match for the stopGame chat command. It clears CTBServerTicker.running, empties
 * CTBServerTicker.artys and sends a red notice. Dev names keep CTBDataHandler.gameType, while
 * other players set it to none and are pointed to /startGame. No game or player reset happens
 * here.
 */
package ctb.command;

import ctb.CTBServerTicker;
import ctb.handlers.CTBDataHandler;
import ctb.items.ItemSpecialGun;

import java.util.Arrays;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;

public class CommandStopGame extends CommandBase
{
	@Override
	public int func_82362_a()
    {
        return 2;
    }
	
    @Override
	public String func_71517_b() {
        return "stopGame";
    }

    @Override
	public String func_71518_a(ICommandSender sender) {
        return "/stopGame";
    }

    @Override
	public void func_71515_b(ICommandSender sender, String[] split)
    {
        // Only player senders can stop the game; console calls do nothing.
        if (sender instanceof EntityPlayer)
        {
        	// Both branches stop the game and clear artys the same way. They differ only in the
        	// gameType write and the message text.
        	if (Arrays.asList(ItemSpecialGun.devs).contains(((EntityPlayer)sender).func_70005_c_())){
	        	CTBServerTicker.running = false;
	        	CTBServerTicker.artys.clear();
	        	sendMessage("Game Stopped!", EnumChatFormatting.RED);
        	} else {
	        	CTBServerTicker.running = false;
	        	CTBServerTicker.artys.clear();
	        	CTBDataHandler.gameType = "none";
	        	sendMessage("Game Stopped! Use /startGame to start it again", EnumChatFormatting.RED);
        	}
        }
    }
    
    /**
     * Same helper as in CommandStartGame: it styles the text with the given formatting and hands
     * it to the server's func_148539_a. Failures are printed, not thrown.
     */
    public static void sendMessage(String s, EnumChatFormatting formatting){
    	try{
            ChatComponentText tex = new ChatComponentText(s);
            ChatStyle st = new ChatStyle();
            st.func_150238_a(formatting);
            tex.func_150255_a(st);
            MinecraftServer.func_71276_C().func_71203_ab().func_148539_a(tex);
    	}
    	catch(Exception e){
    		e.printStackTrace();
    	}
    }
    
    /**
     * For the first argument, suggests the names from func_71213_z(); with any other argument
     * count it returns null.
     */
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
}
