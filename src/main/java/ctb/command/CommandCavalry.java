/*
 * Spawns a tamed, saddled, armoured horse at the calling player's position and gives the player
 * extra maximum health. Both boosts use the shared healthUUID as an additive max-health modifier
 * on their own entity. Each call spawns a new horse. The player's modifier is only added if none
 * with that UUID is already present, so repeated calls do not stack it. Senders that are not
 * players cause nothing.
 */
package ctb.command;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;

public class CommandCavalry extends CommandBase
{
	public int func_82362_a()
    {
		return 2;
    }
	
	 public String func_71517_b()
	    {
	        return "cavalry";
	    }

	    public String func_71518_a(ICommandSender sender)
	    {
	        return "/cavalry";
	    }
	    
	    /**
	     * One UUID is used for both the horse's and the player's modifier, which is how the
	     * player's existing bonus is found again.
	     */
	    public static UUID healthUUID = UUID.fromString("B9366B59-9577-4102-BC6F-2EE2A276D816");

	    public void func_71515_b(ICommandSender sender, String[] split)
	    {
	    	if(sender instanceof EntityPlayer)
	    	{
	    		Random rand = new Random();
	    		EntityPlayer player = (EntityPlayer)sender;
	    		EntityHorse horse = new EntityHorse(player.field_70170_p);
	    		horse.func_110234_j(true);
	    		
	    		//Extra health for the horse
	    		horse.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111121_a(
		    			new AttributeModifier(healthUUID, "ww2health", 150D, 0));
	    		horse.func_70691_i(100F);
	    		
	    		// The variant is random, 0 to 6.
	    		horse.func_110235_q(rand.nextInt(7));
	    		horse.func_110251_o(true);
	    		
	    		//Give it iron
	    		horse.func_146086_d(new ItemStack(Items.field_151138_bX));
	    		
	    		//Place at the player's position
	    		horse.func_70634_a(player.field_70165_t, player.field_70163_u, player.field_70161_v);
	    		player.field_70170_p.func_72838_d(horse);
	    		
	    		// An attribute rejects a second modifier with the same UUID, so the bonus is
	    		// checked for first.
	    		if(player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111127_a(healthUUID) == null)
	    		{
	    			player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111121_a(
	    		    			new AttributeModifier(healthUUID, "ww2health", 40D, 0));
	    		}
	    		// The heal runs on every call, topping the player up even when the modifier
	    		// already existed.
	    		player.func_70691_i(40F);
	    	}
	    }
	    
	    
	    /**
	     * Broadcasts to all players, not only the sender.
	     */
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

	    /**
	     * The first word completes from online player names.
	     */
	    public List func_71516_a(ICommandSender sender, String[] args)
	    {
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
