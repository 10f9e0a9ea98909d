/*
 * Starts a match for the startGame chat command. It sets CTBServerTicker.running, calls resetGame
 * on the sender's world and sends a green notice through sendMessage, then calls resetPlayer on
 * every entry of the server's player list. Senders matching a fixed name or the devs or headmins
 * arrays keep the current CTBDataHandler.gameType; other players set it to QuickSkirmish first.
 * Tab completion offers the names from func_71213_z() for the first argument.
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

public class CommandStartGame extends CommandBase
{
	@Override
	public int func_82362_a()
    {
        return 2;
    }
	
    @Override
	public String func_71517_b() {
        return "startGame";
    }

    @Override
	public String func_71518_a(ICommandSender sender) {
        return "/startGame";
    }

    @Override
	public void func_71515_b(ICommandSender sender, String[] split)
    {
        // Non-player senders start nothing.
        if (sender instanceof EntityPlayer)
        {
        	// The fixed name is compared ignoring case, while the array lookups are
        	// case-sensitive.
        	if (sender.func_70005_c_().equalsIgnoreCase("ExampleAdmin") || Arrays.asList(ItemSpecialGun.devs).contains(((EntityPlayer)sender).func_70005_c_()) || Arrays.asList(ItemSpecialGun.headmins).contains(((EntityPlayer)sender).func_70005_c_())){
	        	CTBServerTicker.running = true;
	        	CTBServerTicker.resetGame(((EntityPlayer)sender).field_70170_p);
	        	sendMessage("Game Started!", EnumChatFormatting.GREEN);
        	} else {
        		CTBServerTicker.running = true;
				// gameType is assigned before resetGame, so the reset already runs with
				// QuickSkirmish set.
				CTBDataHandler.gameType = "QuickSkirmish";
        		CTBServerTicker.resetGame(((EntityPlayer)sender).field_70170_p);
				sendMessage("Game Started!", EnumChatFormatting.GREEN);
        	}
        	// Players are reset only after the game reset. Indices run from 0 to below
        	// func_71233_x(), and each entry of field_72404_b is cast to EntityPlayer.
        	for (int i = 0;i < MinecraftServer.func_71276_C().func_71233_x();i++){
        		EntityPlayer player = (EntityPlayer) MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.get(i);
        		CTBServerTicker.resetPlayer(player);
        	}
        }
    }
    
    /**
     * Wraps the text in a ChatStyle carrying the given formatting and passes it to func_148539_a
     * on the server's func_71203_ab(). Any exception is printed and swallowed, so the calling
     * command still finishes.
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
