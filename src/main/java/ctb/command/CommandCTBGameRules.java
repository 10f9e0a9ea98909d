/*
 * Lets permitted senders change or read match settings kept as static fields on CTBDataHandler
 * through "/ctbGamerule <Name> [Value]". A name must appear in tabCompleteNames, and the sender
 * must pass a permission check before a write is tried. The value's form picks the branch that
 * handles it: integer first, then boolean, then free text. Most successful writes end by
 * constructing a new DataRecieveClient(true, null). The sender is stored in the send field on each
 * call so that sendMessage can route replies, and tab completion offers names and values from the
 * same arrays.
 */
package ctb.command;

import ctb.handlers.CTBDataHandler;
import ctb.handlers.DataRecieveClient;
import ctb.handlers.Position;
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

public class CommandCTBGameRules extends CommandBase
{
	/**
	 * Operator permission level the command requires.
	 */
	public int func_82362_a()
    {
		return 2;
    }
	
	/**
	 * Every name the command accepts for a write. The check against it is case-sensitive, so
	 * "GAMETYPE" is rejected even though the later branches compare names ignoring case.
	 */
	private String[] tabCompleteNames = 
		{
			"aiPathWidth", "aiPathHeight", "allowHunger", "allyAirborne", "allyBotCount", "allyCountry", 
			"allyLifePool", "attackingSide", "axisAirborne", "axisBotCount", "axisCountry", "axisLifePool", 
			"baseWorth", "bleeding", "blockDestruction", "breakGlass", "cooldownMarksman", "cooldownUtility", 
			"cooldownTransport", "cooldownArmoredCar", "cooldownLightTank", "cooldownMediumTank", 
			"cooldownHeavyTank", "direction", "ffaKillCount", "fogDistance", "gameType", "giveMoney", 
			"infiniteMgs", "matchTimer", "mapType", "mapBounds", "minBounds", "maxBounds", "mapPic", 
			"nametags", "nightChance", "placeFlames", "playlist", "realismMode", "starter", "fullWeight",
			"secondaryAllies", "secondaryAxis", "addSupport", "removeSupport", "addSupportAX",
			"removeSupportAX", "weakWeapons", "year", "teamDamage",
			"realisticZombies", "countBotDeaths", "oldwest", "tdmmenu", "genericBotCount", "layer"
		};
	
	/**
	 * The subset of names open to senders who fail the privilege check; it is also the first-word
	 * completion list for them.
	 */
	private String[] tabCompleteRG = 
	{
		"allowHunger", "allyBotCount", "allyCountry", 
		"allyLifePool", "axisBotCount", "axisCountry", 
		"axisLifePool", "bleeding", "blockDestruction", "breakGlass", 
		"infiniteMgs", "placeFlames", "realismMode", "teamDamage", "fullWeight",
		"weakWeapons"
	};
	
	  /**
	   * Values accepted for gameType, matched ignoring case.
	   */
	  private String[] tabCompleteGames =
    {
        "none","ArmsRace","Assault","Escort","Engagement","FinalStand","FFA","TDM",
        "Isolation","Warzone","Wave","ZombieWave","ZombieSurv","ZombieClear","KOTH"
    };
	  
	  /**
	   * Completion values for allyCountry and axisCountry only; setting a country accepts any
	   * text.
	   */
	  private String[] countries = new String[]{
			  "US","Germany","Japan","UK"
	  };

	/**
	 * The last sender that ran the command; sendMessage reads it to decide where replies go.
	 */
	ICommandSender send;
    public String func_71517_b()
    {
        return "ctbGamerule";
    }

    public String func_71518_a(ICommandSender sender)
    {
        return "/ctbGamerule <Name> <Value>";
    }
    
    public boolean isBoolean(String s)
    {
    	return s.equalsIgnoreCase("true") || s.equalsIgnoreCase("false");
    }
    /**
     * Integer.parseInt rejects values outside the int range, so "3000000000" returns false and is
     * treated as text.
     */
    public boolean isInteger(String s)
    {
    	try
    	{
    		Integer.parseInt(s);
    		return true;
    	}
    	catch(Exception e)
    	{
    		return false;
    	}
    }
    /**
     * With two or more words, a write is attempted and any words after the second are ignored;
     * with one word, the current value is printed; with none, the usage line is shown.
     */
    public void func_71515_b(ICommandSender sender, String[] split)
    {
    	send = sender;
    	MinecraftServer.func_71276_C();
    	// This instance serves only as the target of the reflective lookup in the read branch.
    	CTBDataHandler data = new CTBDataHandler();
    	if(split.length >= 2)
    	{
    		String name = split[0];
    		if(!Arrays.asList(tabCompleteNames).contains(name))
    		{
    			sendMessage(EnumChatFormatting.RED+"Invalid gamerule name");
    			return;
    		}
    		// The check passes if the sender's name matches one fixed name ignoring case, if the
    		// sender is a player listed in ItemSpecialGun.devs, or if the gamerule is in
    		// tabCompleteRG.
    		if(!(
    				(sender.func_70005_c_().equalsIgnoreCase("ACLL") || 
            		(sender instanceof EntityPlayer && 
        			(Arrays.asList(ItemSpecialGun.devs).contains(((EntityPlayer)sender).func_70005_c_())))) 
            		|| Arrays.asList(tabCompleteRG).contains(name)
            		))
    		{
    			sendMessage("This gamerule is not available.", EnumChatFormatting.RED);
    			return;
    		}
    		
    		// Text values land here; for example "/ctbGamerule year abc" reaches the final else
    		// below and reports an invalid name, not an invalid value.
    		if(!isInteger(split[1]) && !isBoolean(split[1]))
    		{
    			//One of 3 things
    			boolean failed = true;
    			if(name.equalsIgnoreCase("gameType"))
    			{
    				// The loop does not break, but only one entry can match because the entries
    				// differ even ignoring case.
    				for(int i = 0; i < tabCompleteGames.length; i++)
    				{
    					if(split[1].equalsIgnoreCase(tabCompleteGames[i]))
    					{
    						// The text is stored as typed, not as the list entry, so "tdm" is
    						// stored as "tdm".
    						CTBDataHandler.gameType = split[1];
    						// Any accepted type other than "none" also turns fullWeight on.
    						if(!CTBDataHandler.gameType.equalsIgnoreCase("QuickSkirmish") && !CTBDataHandler.gameType.equalsIgnoreCase("NONE"))
    						{
    							CTBDataHandler.fullWeight = true;
    						}
    						sendMessage("CTB Gamerule updated");
    						new DataRecieveClient(true, null);
    						failed = false;
    					}
    				}
    				if(failed)
    				{
    					sendMessage(EnumChatFormatting.RED+"Invalid game name");
    				}
    			}
    			else if(name.equalsIgnoreCase("maxBounds"))
    			{
    				// The value word is ignored: the sender's current coordinates become the
    				// bound, for example "/ctbGamerule maxBounds here". A non-player sender
    				// changes nothing, and no reply is sent either way.
    				if(sender instanceof EntityPlayer)
    				{
    					EntityPlayer p = (EntityPlayer)sender;
    					CTBDataHandler.maxBounds = new Position(p.field_70165_t,p.field_70163_u,p.field_70161_v);
    					new DataRecieveClient(true,null);
    				}
    			}
    			else if(name.equalsIgnoreCase("minBounds"))
    			{
    				if(sender instanceof EntityPlayer)
    				{
    					EntityPlayer p = (EntityPlayer)sender;
    					CTBDataHandler.minBounds = new Position(p.field_70165_t,p.field_70163_u,p.field_70161_v);
    					new DataRecieveClient(true,null);
    				}
    			}
    			else
    			{
    				String value = split[1];
    				if(name.equalsIgnoreCase("starter"))
    				{
    					CTBDataHandler.starter = value;
    				}
    				else if(name.equalsIgnoreCase("allyCountry"))
    				{
    					CTBDataHandler.allyIcon = value;
    					CTBDataHandler.allyCountry = value;
    				}
    				else if(name.equalsIgnoreCase("axisCountry"))
    				{
    					CTBDataHandler.axisIcon = value;
    					CTBDataHandler.axisCountry = value;
    				}
    				else if(name.equalsIgnoreCase("mapPic"))
    				{
    					CTBDataHandler.pic = value;
    				}
    				else if(name.equalsIgnoreCase("secondaryAllies"))
    				{
    					CTBDataHandler.secondaryAllies = value;
    					// "none" clears the secondary side to an empty string.
    					if(value.equalsIgnoreCase("none"))
    					{
    						CTBDataHandler.secondaryAllies = "";
    					}
    				}
    				else if(name.equalsIgnoreCase("secondaryAxis"))
    				{
    					CTBDataHandler.secondaryAxis = value;
    					if(value.equalsIgnoreCase("none"))
    					{
    						CTBDataHandler.secondaryAxis = "";
    					}
    				}
    				else if(name.equalsIgnoreCase("playlist"))
    				{
    					CTBDataHandler.playlist = value;
    				}
    				else if(name.equalsIgnoreCase("mapType"))
    				{
    					CTBDataHandler.mapType = value;
    				}
    				else
    				{
    					sendMessage(EnumChatFormatting.RED+"Invalid gamerule name!");
    					return;
    				}
    				// Text settings other than gameType finish without a confirmation message.
    				new DataRecieveClient(true,null);
    			}
    		}
    		else if(isBoolean(split[1]))
    		{
    			// parseBoolean ignores case, matching isBoolean, so "TRUE" sets true.
    			boolean value = Boolean.parseBoolean(split[1]);
    			if(name.equalsIgnoreCase("nametags"))
				{
					CTBDataHandler.nametags = value;
				}
    			else if(name.equalsIgnoreCase("weakWeapons"))
    			{
    				CTBDataHandler.weakWeapons = value;
    			}
				else if(name.equalsIgnoreCase("allowHunger"))
				{
					CTBDataHandler.allowHunger = value;
				}
				else if(name.equalsIgnoreCase("realisticZombies"))
				{
					CTBDataHandler.zombieReal = value;
				}
				else if(name.equalsIgnoreCase("giveMoney"))
				{
					CTBDataHandler.giveMoney = value;
				}
				else if(name.equalsIgnoreCase("placeFlames"))
				{
					CTBDataHandler.placeFlames = value;
				}
				else if(name.equalsIgnoreCase("blockDestruction"))
				{
					CTBDataHandler.explosionBreak = value;
				}
				else if(name.equalsIgnoreCase("countBotDeaths"))
				{
					CTBDataHandler.countBotDeaths = value;
				}
				else if(name.equalsIgnoreCase("oldwest"))
				{
					CTBDataHandler.western = value;
				}
				else if(name.equalsIgnoreCase("teamDamage") && !sender.func_70005_c_().equalsIgnoreCase("ACLL"))
				{
					CTBDataHandler.teamDamage = value;
				}
				else if(name.equalsIgnoreCase("realismMode"))
				{
					CTBDataHandler.realismMode = value;
				}
				else if(name.equalsIgnoreCase("bleeding"))
				{
					CTBDataHandler.bleed = value;
				}
				else if(name.equalsIgnoreCase("tdmmenu"))
				{
					CTBDataHandler.tdmenu = value;
				}
				else if(name.equalsIgnoreCase("fullWeight"))
				{
					CTBDataHandler.fullWeight = value;
				}
				else if(name.equalsIgnoreCase("breakGlass"))
				{
					CTBDataHandler.breakGlass = value;
				}
				else if(name.equalsIgnoreCase("infiniteMgs"))
				{
					CTBDataHandler.infMgs = value;
				}
				else
				{
					sendMessage(EnumChatFormatting.RED+"Invalid value");
					return;
				}
    			sendMessage("CTB Gamerule updated");
    			new DataRecieveClient(true, null);
    		}
    		else if(isInteger(split[1]))
    		{
    			int value = Integer.parseInt(split[1]);
    			if(name.equalsIgnoreCase("year"))
    			{
    				CTBDataHandler.year = value;
    			}
    			else if(name.equalsIgnoreCase("matchTimer"))
    			{
    				CTBDataHandler.matchTimer = value;
    			}
    			else if(name.equalsIgnoreCase("addSupport"))
    			{
    				// Repeated adds store duplicates.
    				CTBDataHandler.alArtyTypes.add(value);
    			}
    			else if(name.equalsIgnoreCase("removeSupport"))
    			{
    				if(CTBDataHandler.alArtyTypes.contains(value))
    				{
    					// The index lookup removes only the first equal entry; remove(value) would
    					// treat the int as a position.
    					CTBDataHandler.alArtyTypes.remove(CTBDataHandler.alArtyTypes.indexOf(value));
    				}
    			}
    			else if(name.equalsIgnoreCase("addSupportAX"))
    			{
    				CTBDataHandler.axArtyTypes.add(value);
    			}
    			else if(name.equalsIgnoreCase("removeSupportAX"))
    			{
    				if(CTBDataHandler.axArtyTypes.contains(value))
    				{
    					CTBDataHandler.axArtyTypes.remove(CTBDataHandler.axArtyTypes.indexOf(value));
    				}
    			}
    			else if(name.equalsIgnoreCase("attackingSide"))
    			{
    				CTBDataHandler.attackingSide = value;
    			}
    			else if(name.equalsIgnoreCase("axisBotCount"))
    			{
    				CTBDataHandler.axisBotCount = value;
    			}
    			else if(name.equalsIgnoreCase("allyBotCount"))
    			{
    				CTBDataHandler.allyBotCount = value;
    			}
    			else if(name.equalsIgnoreCase("axisLifePool"))
    			{
    				CTBDataHandler.axisLifePool = value;
    			}
    			else if(name.equalsIgnoreCase("allyLifePool"))
    			{
    				CTBDataHandler.allyLifePool = value;
    			}
    			else if(name.equalsIgnoreCase("axisAirborne"))
    			{
    				CTBDataHandler.axisAirborne = value;
    			}
    			else if(name.equalsIgnoreCase("allyAirborne"))
    			{
    				CTBDataHandler.allyAirborne = value;
    			}
    			else if(name.equalsIgnoreCase("ffaKillCount"))
    			{
    				CTBDataHandler.ffaKillCount = value;
    			}
    			else if(name.equalsIgnoreCase("baseWorth"))
    			{
    				CTBDataHandler.baseWorth = value;
    			}
    			else if(name.equalsIgnoreCase("cooldownMarksman"))
				{
					CTBDataHandler.cooldownMarksman = value;
				}
    			else if(name.equalsIgnoreCase("cooldownUtility"))
				{
					CTBDataHandler.cooldownUtility = value;
				}
    			else if(name.equalsIgnoreCase("cooldownTransport"))
				{
					CTBDataHandler.cooldownTransport = value;
				}
    			else if(name.equalsIgnoreCase("cooldownArmoredCar"))
				{
					CTBDataHandler.cooldownArmoredCar = value;
				}
    			else if(name.equalsIgnoreCase("cooldownLightTank"))
				{
					CTBDataHandler.cooldownLightTank = value;
				}
    			else if(name.equalsIgnoreCase("cooldownMediumTank"))
				{
					CTBDataHandler.cooldownMediumTank = value;
				}
    			else if(name.equalsIgnoreCase("cooldownHeavyTank"))
				{
					CTBDataHandler.cooldownHeavyTank = value;
				}
    			else if(name.equalsIgnoreCase("genericBotCount"))
				{
					CTBDataHandler.genBotCount = value;
				}
    			else if(name.equalsIgnoreCase("mapBounds"))
				{
					CTBDataHandler.mapBounds = value;
				}
    			else if(name.equalsIgnoreCase("aiPathWidth"))
				{
					CTBDataHandler.AIPathWidth = value;
				}
    			else if(name.equalsIgnoreCase("aiPathHeight"))
				{
					CTBDataHandler.AIPathHeight = value;
				}
    			else if(name.equalsIgnoreCase("fogDistance"))
				{
					CTBDataHandler.fogDistance = value;
				}
    			else if(name.equalsIgnoreCase("layer"))
				{
					CTBDataHandler.layer = value;
				}
    			else if(name.equalsIgnoreCase("nightChance"))
				{
					CTBDataHandler.nightChance = value;
				}
    			else if(name.equalsIgnoreCase("direction"))
				{
					CTBDataHandler.direction = value;
				}
    			else
    			{
    				sendMessage(EnumChatFormatting.RED+"Invalid value");
    				return;
    			}
    			sendMessage("CTB Gamerule updated");
    			new DataRecieveClient(true, null);
    		}
    		else
    		{
    			sendMessage(EnumChatFormatting.RED+"Invalid value");
    			return;
    		}
    		
    	}
    	else if(split.length >= 1)
    	{
    		// Reads skip the name list and the permission check. The explicit cases cover names
    		// whose field is named differently or that are printed directly.
    		String name = split[0];
			if(name.equalsIgnoreCase("realisticZombies"))
			{
				sendMessage(name+": "+CTBDataHandler.zombieReal);
			}
			else if(name.equalsIgnoreCase("blockDestruction"))
			{
				sendMessage(name+": "+CTBDataHandler.explosionBreak);
			}
			else if(name.equalsIgnoreCase("bleeding"))
			{
				sendMessage(name+": "+CTBDataHandler.bleed);
			}
			else if(name.equalsIgnoreCase("ffaKillCount"))
			{
				sendMessage(name+": "+CTBDataHandler.ffaKillCount);
			}
			else if(name.equalsIgnoreCase("genericBotCount"))
			{
				sendMessage(name+": "+CTBDataHandler.genBotCount);
			}
			else if(name.equalsIgnoreCase("oldwest"))
			{
				sendMessage(name+": "+CTBDataHandler.western);
			}
			else if(name.equalsIgnoreCase("tdmmenu"))
			{
				sendMessage(name+": "+CTBDataHandler.tdmenu);
			}
			else if(name.equalsIgnoreCase("infiniteMgs"))
			{
				sendMessage(name+": "+CTBDataHandler.infMgs);
			}
			else if(name.equalsIgnoreCase("aiPathWidth"))
			{
				sendMessage(name+": "+CTBDataHandler.AIPathWidth);
			}
			else if(name.equalsIgnoreCase("aiPathHeight"))
			{
				sendMessage(name+": "+CTBDataHandler.AIPathHeight);
			}
			else if(name.equalsIgnoreCase("mapPic"))
			{
				sendMessage(name+": "+CTBDataHandler.pic);
			}
			else
			{
				try 
				{
					// Any other name must match a public field of CTBDataHandler exactly, case
					// included; for example "matchTimer" prints CTBDataHandler.matchTimer. For a
					// static field, the instance passed is ignored.
					sendMessage(name+": "+data.getClass().getField(name).get(data));
				} 
				catch (NoSuchFieldException e) 
				{
					sendMessage(EnumChatFormatting.RED+"Invalid gamerule name!");
				} 
				catch (IllegalAccessException e) 
				{
					// The sender gets no reply in this case.
					e.printStackTrace();
				}
			}
    	}
    	else
    	{
    		sendMessage(EnumChatFormatting.RED+"Usage: /ctbGamerule <Name> <Value>");
    	}
    }

    public void sendMessage(String s)
    {
        sendMessage(s, EnumChatFormatting.RESET);
    }

    /**
     * A player sender receives the styled message privately; any other sender's reply is broadcast
     * to every player. Exceptions are printed and swallowed.
     */
    public void sendMessage(String s, EnumChatFormatting formatting)
    {
		try
		{
			ChatComponentText tex = new ChatComponentText(s);
			ChatStyle st = new ChatStyle();
			st.func_150238_a(formatting);
			tex.func_150255_a(st);
			if (send != null && send instanceof EntityPlayer)
			{
				((EntityPlayer)send).func_145747_a(tex);
			}
			else
			{
				MinecraftServer.func_71276_C().func_71203_ab().func_148539_a(tex);
			}
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
    }

    public List func_71516_a(ICommandSender sender, String[] args)
    {
    	// Only a player who is in ItemSpecialGun.devs or has the fixed name counts as privileged,
    	// so the server console always sees the reduced name list.
    	boolean beardie = sender instanceof EntityPlayer ? Arrays.asList(ItemSpecialGun.devs).contains(sender.func_70005_c_()) || sender.func_70005_c_().equalsIgnoreCase("ACLL") : false;
        // The first word completes from the gamerule names, and the second from game types,
        // countries, or true/false for any other name. Beyond two words, null is returned.
        return args.length == 1 ? 
        		this.func_71530_a(args, beardie ? this.tabCompleteNames : this.tabCompleteRG) : args.length == 2 ? 
                		(args[0].equalsIgnoreCase("gameType") ? 
                			//CASE: game type chosen
                			this.func_71530_a(args,this.tabCompleteGames) : 
                				//CASE: not game type chosen
                				(args[0].equalsIgnoreCase("allyCountry") || args[0].equalsIgnoreCase("axisCountry") ?
                					//CASE: right choices existed for countries
                					this.func_71530_a(args,this.countries) : 
                						//CASE: no matching specialized inputs for tab completion
                						this.func_71530_a(args, new String[]{"true","false"}))) : null;
    }
    
    /**
     * Delegates to the ICommand comparison inherited from CommandBase.
     */
    public int compareTo(Object o)
    {
        return compareTo((ICommand)o);
    }

}
