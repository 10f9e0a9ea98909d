/*
 * Forge event subscribers that carry most of the mod's rules: combat and damage filtering, death
 * handling and respawn placement, chat routing, block and item limits while a game runs, and
 * settings persistence. Game state lives in static fields of CTBDataHandler and CTBServerTicker
 * and in each player's CTBPlayer; every handler reads these and many write them, and
 * CTBDataHandler.hasGame() gates most of the rules. When the dimension-0 world loads, the settings
 * file (or its _old backup) is read into CTBDataHandler, and writeData saves it again through a
 * _new/_old file rotation. A player's death during a game is cancelled and turned into a dead
 * state. The player's CTBPlayer snapshot is stored by name so onEntityJoinWorld can restore it.
 * onWorldLoad has HIGHEST priority, so it runs before createChunkTicket for the same load event.
 */
package ctb.handlers;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.CTBServerTicker;
import ctb.CommonProxy;
import ctb.blocks.BlockSandbag;
import ctb.entity.EntityCTBZombie;
import ctb.entity.EntitySoldier;
import ctb.handlers.api.Battalion;
import ctb.handlers.api.BattalionRegistry;
import ctb.handlers.api.CTBVConnector;
import ctb.handlers.api.KitAPI;
import ctb.handlers.api.PlayerDataFetchThread;
import ctb.handlers.gamemodes.GamemodeArmsRace;
import ctb.handlers.squads.Squad;
import ctb.items.AmmoType;
import ctb.items.InventoryHelper;
import ctb.items.ItemAmmo;
import ctb.items.ItemGun;
import ctb.items.ItemMelee;
import ctb.items.ItemSpecialGun;
import ctb.loading.Settings;
import ctb.packet.PacketCTBPlayerClient;
import ctb.packet.PacketClass;
import ctb.packet.PacketParticle;
import ctb.packet.PacketSoundClient;
import ctb.packet.PacketStance;
import ctb.packet.PacketTileClient;
import ctb.packet.client.PacketKillFeed;
import ctb.packet.client.PacketSyncClass;
import ctb.packet.squad.PacketSendSquads;
import ctb.progression.ProgressionSystem;
import ctb.renders.tile.RenderTileEntities;
import ctb.tileentity.TileItemS;
import ctb.tileentity.TileZombieSpawner;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AchievementEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.ChunkWatchEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

/**
 * Holds no instance state; its only field is the static loadedR, so every instance shares the
 * once-only reclamation flag.
 */
public class CTBEventHandler
{
	/**
	 * On server overworld unload, the lobby chunks, gamemode and chunk ticket are cleared, and the
	 * ticket is released before it is nulled.
	 */
	@SubscribeEvent
	public void resetChunkTicket(WorldEvent.Unload event) 
	{
		// Runs only for a world whose field_72995_K is false and whose provider's field_76574_g is
		// 0; other worlds unloading leave the lobby chunks and the ticket alone.
		if (event.world != null && !event.world.field_72995_K && event.world.field_73011_w.field_76574_g == 0)
		{
			CTBServerTicker.lobbyChunks.clear();
			CTBServerTicker.gamemode = null;
			// Releasing before nulling hands the forced chunks back to Forge, and nulling lets the
			// null check in createChunkTicket request a fresh ticket on the next load.
			ForgeChunkManager.releaseTicket(CTBServerTicker.chunkLoadTicket);
			CTBServerTicker.chunkLoadTicket = null;
		}
    }

    @SubscribeEvent
    public void createChunkTicket(WorldEvent.Load event) 
    {
    	// The null check makes this run once per ticket even though WorldEvent.Load fires for each
    	// dimension; the ticket is always requested for the world returned by func_130014_f_,
    	// which need not be event.world.
    	if (event.world != null && !event.world.field_72995_K && CTBServerTicker.chunkLoadTicket == null)
		{
			// Forge rejects ticket requests from a mod that has no loading callback registered, so
			// the callback is set before requestTicket.
			ForgeChunkManager.setForcedChunkLoadingCallback(CTB.instance, new CTBLoadingCallback());
			CTBServerTicker.chunkLoadTicket = ForgeChunkManager.requestTicket(CTB.instance, MinecraftServer.func_71276_C().func_130014_f_(), ForgeChunkManager.Type.NORMAL);
		}
    }

	@SubscribeEvent
	public void forceUpdate(EntityEvent.CanUpdate event)
    {
    	// While a game runs, every EntitySoldier is allowed to update whatever canUpdate Forge
    	// proposed; other entities keep the proposed value.
    	if(CTBDataHandler.hasGame() && event.entity instanceof EntitySoldier)
    	{
			event.canUpdate = true;
    	}
    }
	
	@SubscribeEvent
	public void onKeyPress(LivingEvent.LivingJumpEvent event)
	{
		if(event.entity instanceof EntityPlayer)
		{
			EntityPlayer player = (EntityPlayer)event.entity;
			CTBPlayer data = CTBPlayer.get(player);
			// Any stance other than 0 zeroes field_70181_x at jump time, so the jump adds no
			// vertical motion.
			if(data.getStance() != 0)
			{
				player.field_70181_x = 0;
			}
		}
	}

    @SubscribeEvent
	public void onLivingUpdate(LivingEvent.LivingUpdateEvent event)
	{
		// Applies only to horses, only during a game, and only in worlds whose field_72995_K is
		// false.
		if (CTBDataHandler.hasGame() && !event.entityLiving.field_70170_p.field_72995_K && event.entityLiving instanceof EntityHorse)
		{
			// An unridden horse is removed once field_70173_aa passes 1000; because a ridden horse
			// has that counter reset to 0 below, the 1000 counts from when it was last ridden.
			if (event.entityLiving.field_70153_n == null)
			{
				if (event.entityLiving.field_70173_aa > 1000)
				{
					event.entityLiving.func_70106_y();
				}
			} else
			{
				EntityHorse horse = (EntityHorse) event.entity;
				// A ridden horse for which func_110209_cd() is true has func_110219_q(false)
				// applied on every update.
				if (horse.func_110209_cd())
				{
					horse.func_110219_q(false);
				}
				event.entityLiving.field_70173_aa = 0;
			}
		}
	}
	
	@SubscribeEvent
	public void onSendChat(ServerChatEvent event)
	{
		EntityPlayerMP sender = event.player;
		// Senders with field_75098_d set, and senders on side 0, keep the normal chat; for
		// everyone else the broadcast is cancelled and a copy is built for each receiver below.
		if (CTBDataHandler.hasGame() && !sender.field_71075_bZ.field_75098_d && CTBPlayer.get(sender).side != 0)
		{
			event.setCanceled(true);
			// Loops over every player in field_72404_b, sender included; the sender passes every
			// channel test below and so always gets their own copy.
			List players = MinecraftServer.func_71276_C().func_71203_ab().field_72404_b;
			for(Object playerObject : players)
			{
				EntityPlayerMP receiver = (EntityPlayerMP)playerObject;
				CTBPlayer senderData = CTBPlayer.get(sender), receiverData = CTBPlayer.get(receiver);
				// Tags are rebuilt for each receiver: a developer tag for one hard-coded name, an
				// admin tag for names in ItemSpecialGun.headmins, otherwise nothing, always
				// followed by a reset and a space.
				ChatComponentText tags = new ChatComponentText((sender.func_70005_c_().equalsIgnoreCase("DevPlayer01") ? EnumChatFormatting.DARK_RED + "(Developer) " : (Arrays.asList(ItemSpecialGun.headmins).contains(sender.func_70005_c_()) ? EnumChatFormatting.BLUE + "(Admin) " : "")) + EnumChatFormatting.RESET + " ");
				// One hard-coded name gets a bare reset-and-space tag, replacing whatever was
				// built above.
				if(sender.func_70005_c_().equalsIgnoreCase("HiddenPlayer02"))
				{
					tags = new ChatComponentText(EnumChatFormatting.RESET + " ");
				}
				// Battalion tags show only to receivers on the sender's side, and only when the
				// battalion's alignment matches the sender's current side.
				if(senderData.side == receiverData.side)
				{
					Battalion battalion = BattalionRegistry.getBattalion(senderData.battalion);
					if(battalion != null && battalion.alignment == senderData.side)
					{
						String battalion_name = battalion.abbreviation;
						tags.func_150257_a(new ChatComponentText(EnumChatFormatting.YELLOW + "[" + battalion_name + "]"));
						// A role above 0 adds a title: role 5 shows [L] in LIGHT_PURPLE, and any
						// other positive role shows R plus its number in BLUE, e.g. role 3 becomes
						// [R3]; role 0 adds only a space.
						if(senderData.battalionRole > 0)
						{
							// role 5 is the battalion leader
							String title = senderData.battalionRole == 5 ? "L" : "R" + senderData.battalionRole;
							EnumChatFormatting color = senderData.battalionRole == 5 ? EnumChatFormatting.LIGHT_PURPLE : EnumChatFormatting.BLUE;
							tags.func_150257_a(new ChatComponentText(color + "[" + title + "] "));
						} else
						{
							tags.func_150257_a(new ChatComponentText(" "));
						}
					}
				}
				// chatType 2 is global and every receiver gets it; a receiver on a non-zero side
				// other than the sender's sees the sender's faction in red (side 1 shows Allies,
				// any other side Axis) instead of Global -.
				if (senderData.chatType == 2)
				{
					ChatComponentText text;
					if(senderData.side != receiverData.side && receiverData.side != 0)
					{
						text = new ChatComponentText(EnumChatFormatting.RED + "[" + (senderData.side == 1 ? "Allies" : "Axis") + "]");
					} else
					{
						text = new ChatComponentText("Global -");
					}
					// func_150257_a appends to the component it is called on and returns it, so
					// this chains prefix, tags and message into one component for each receiver.
					receiver.func_145747_a(text.func_150257_a(tags.func_150257_a(event.component)));
				} else if(senderData.chatType == 1)
				{
					// chatType 1 reaches only receivers on the sender's side.
					if(senderData.side == receiverData.side)
					{
						ChatComponentText text = new ChatComponentText(EnumChatFormatting.BLUE + "Team -");
						receiver.func_145747_a(text.func_150257_a(tags.func_150257_a(event.component)));
					}
				} else
				{
					// Any other chatType is squad chat, sent to receivers on the same side with
					// the same squad index; a sender in squadSlot 0 is marked FT(L).
					if(senderData.side == receiverData.side && senderData.squad == receiverData.squad)
					{
						ChatComponentText text = new ChatComponentText(EnumChatFormatting.AQUA + (senderData.squadSlot == 0 ? "FT(L) -" : "FT -"));
						receiver.func_145747_a(text.func_150257_a(tags.func_150257_a(event.component)));
					}
				}
			}
			if(!sender.field_70170_p.field_72995_K)
			{
				// Because the original event was cancelled, the raw message is passed once, after
				// the loop, to the MinecraftServer itself through func_145747_a.
				MinecraftServer.func_71276_C().func_145747_a(event.component);
			}
		}
	}

	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event)
	{
		// Fires for each player every tick; the START phase drives tick() and END drives
		// endTick(), so per-tick CTBPlayer work is split around the rest of the player update.
		CTBPlayer ctb1 = CTBPlayer.get(event.player);
		if(event.phase == TickEvent.Phase.END)
		{
			ctb1.endTick();
		} else
		{
			ctb1.tick();
		}
    }

	/**
	 * Set after the first reclamation pass so the recipes are added only once per process, even
	 * though WorldEvent.Load fires for every dimension and every world load.
	 */
	private static boolean loadedR = false;

	/**
	 * HIGHEST priority makes this run before default-priority Load subscribers such as
	 * createChunkTicket, so settings are read before the chunk ticket is made.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onWorldLoad(WorldEvent.Load event)
	{
		// Reclamation: add recipes that turn crafted items back into the iron they were made of
		if (!loadedR && CTB.reclamation)
		{
			// size() is read again on every pass, so the loop also visits recipes appended during
			// it; those are ShapelessOreRecipe, a class none of the three branches match, so none
			// of them is processed again.
			for (int x = 0; x < CraftingManager.func_77594_a().func_77592_b().size(); x++)
			{
				Object recipe = CraftingManager.func_77594_a().func_77592_b().get(x);
				if(recipe instanceof ShapedOreRecipe)
				{
					ShapedOreRecipe r = (ShapedOreRecipe)recipe;
					// Recipes whose output is already Items.field_151042_j are skipped, so no
					// reclamation recipe turns iron back into iron.
					if (r.func_77571_b().func_77973_b() != Items.field_151042_j)
					{
						// Ore-dictionary inputs arrive as ItemStack, Item, Block or an ArrayList
						// of alternatives; Items.field_151042_j counts 1 and the item or block
						// form of Blocks.field_150339_S counts 9.
						Object[] s = r.getInput();
						int iron = 0;
						for (Object recipeItem : s)
						{
							if (recipeItem instanceof ItemStack)
							{
								ItemStack st = (ItemStack) recipeItem;
								if(st.func_77973_b() == Items.field_151042_j)
								{
									iron++;
								} else if(st.func_77973_b() == Item.func_150898_a(Blocks.field_150339_S))
								{
									iron+=9;
								}
							} else if (recipeItem instanceof Item)
							{
								if (recipeItem == Items.field_151042_j)
								{
									iron ++;
								}
								if (recipeItem == Item.func_150898_a(Blocks.field_150339_S))
								{
									iron += 9;
								}
							} else if (recipeItem instanceof Block)
							{
								if (recipeItem == Blocks.field_150339_S)
								{
									iron += 9;
								}
							} else if (recipeItem instanceof ArrayList)
							{
								// Every non-null stack in an alternatives list is checked, so a
								// list adds to iron once for each matching alternative it holds.
								for (Object item : (ArrayList) recipeItem)
								{
									ItemStack is = (ItemStack)item;
									if(is != null)
									{
										if (is.func_77973_b() == Items.field_151042_j)
										{
											iron++;
										}
										if (is.func_77973_b() == Item.func_150898_a(Blocks.field_150339_S))
										{
											iron += 9;
										}
									}
								}
							}
						}
						// The total is spread over the output count sSize, with 0 read as 1. If
						// each crafted item holds at least one ingot, smelting one returns iron /
						// sSize ingots: 8 ingots making 1 item smelts back to 8, and 6 ingots
						// making 3 items gives 2 per item. Any remainder of the integer division
						// is dropped.
						if (iron > 0)
						{
							int sSize = r.func_77571_b().field_77994_a > 0 ? r.func_77571_b().field_77994_a : 1;
							int ironItems = iron / sSize;
							if (ironItems > 0)
							{
								GameRegistry.addSmelting(r.func_77571_b().func_77973_b(), new ItemStack(Items.field_151042_j, ironItems), 100F);
							}else
							{
								// When outputs outnumber ingots, a shapeless recipe takes back a
								// batch of outputs instead, halved when more than 9. For example,
								// 3 ingots making 16 items gives a recipe of 8 items returning 1
								// ingot (3 / 2), and 3 ingots making 4 items gives 4 items back
								// for 3 ingots.
								int divisor = r.func_77571_b().field_77994_a > 9 ? 2 : 1;
								Object[] its = new Object[sSize/divisor];
								for(int i = 0; i < its.length;i++)
								{
									its[i] = r.func_77571_b().func_77973_b();
								}
								GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(Items.field_151042_j, iron / divisor), its));
							}
						}
					}
				} else if(recipe instanceof ShapedRecipes)
				{
					ShapedRecipes r = (ShapedRecipes)recipe;
					if (r.func_77571_b().func_77973_b() != Items.field_151042_j)
					{
						// Shaped vanilla recipes hold plain ItemStacks in field_77574_d; empty
						// grid slots are null and are skipped.
						ItemStack[] s = r.field_77574_d;
						int iron = 0;
						for(ItemStack stack : s)
						{
							if(stack != null)
							{
								if(stack.func_77973_b() == Items.field_151042_j)
								{
									iron++;
								}
								if(stack.func_77973_b() == Item.func_150898_a(Blocks.field_150339_S))
								{
									iron += 9;
								}
							}
						}
						// Same derivation as in the ore-recipe branch: smelting when iron / sSize
						// is at least 1, otherwise a shapeless batch recipe.
						if (iron > 0)
						{
							int sSize = r.func_77571_b().field_77994_a > 0 ? r.func_77571_b().field_77994_a : 1;
							int ironItems = iron / sSize;
							if (ironItems > 0)
							{
								GameRegistry.addSmelting(r.func_77571_b().func_77973_b(), new ItemStack(Items.field_151042_j, ironItems), 100F);
							}else
							{
								int divisor = r.func_77571_b().field_77994_a > 9 ? 2 : 1;
								Object[] its = new Object[sSize/divisor];
								for(int i = 0; i < its.length;i++)
								{
									its[i] = r.func_77571_b().func_77973_b();
								}
								GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(Items.field_151042_j, iron / divisor), its));
							}
						}
					}
				} else if(recipe instanceof ShapelessRecipes)
				{
					ShapelessRecipes r = (ShapelessRecipes)recipe;
					if (r.func_77571_b().func_77973_b() != Items.field_151042_j)
					{
						// In field_77579_b a stack adds 1 only for Items.field_151042_j, and the
						// count of 9 is given only for a bare Blocks.field_150339_S entry, unlike
						// the two shaped branches.
						List s = r.field_77579_b;
						int iron = 0;
						for (Object i : s)
						{
							if (i instanceof ItemStack)
							{
								ItemStack st = (ItemStack) i;
								if (st.func_77973_b() == Items.field_151042_j)
								{
									iron++;
								}
							} else
							{
								if (i instanceof Item)
								{
									if (i == Items.field_151042_j)
									{
										iron++;
									}
								} else
								{
									if (i instanceof Block)
									{
										if (i == Blocks.field_150339_S)
										{
											iron += 9;
										}
									}
								}
							}
						}
						// Same smelting-or-batch choice as in the two branches above.
						if (iron > 0)
						{
							int sSize = r.func_77571_b().field_77994_a > 0 ? r.func_77571_b().field_77994_a : 1;
							int ironItems = iron / sSize;
							if (ironItems > 0)
							{
								GameRegistry.addSmelting(r.func_77571_b().func_77973_b(), new ItemStack(Items.field_151042_j, ironItems), 100F);
							}else
							{
								int divisor = r.func_77571_b().field_77994_a > 9 ? 2 : 1;
								Object[] its = new Object[sSize/divisor];
								for(int i = 0; i < its.length;i++)
								{
									its[i] = r.func_77571_b().func_77973_b();
								}
								GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(Items.field_151042_j, iron / divisor), its));
							}
						}
					}
				}
			}
			// Set inside the CTB.reclamation guard, so a pass can still happen on a later load if
			// CTB.reclamation becomes true.
			loadedR = true;
		}
        // Settings load only for the dimension-0 world with field_72995_K false; the else branch
        // covers worlds with field_72995_K true.
        if (!event.world.field_72995_K && event.world.field_73011_w.field_76574_g == 0)
        {
            NBTTagCompound compound = null;
            // Defaults are applied first, so if neither settings file can be read the defaults
            // remain in force.
            CTBDataHandler.setDefaultValues();

            File dir = DimensionManager.getCurrentSaveRootDirectory();
            // Files live in <save root>/ctb: settings.dat, with settings.dat_old as the backup
            // that writeData leaves behind.
            String fileName = "/" + "ctb";

            File folder = new File(dir, fileName);
            folder.mkdirs();

            File settingsFile = new File(dir, fileName + "/" + "settings" + ".dat");
            boolean failed = false;
            if (settingsFile.exists())
            {
                try
                {
                    FileInputStream input = new FileInputStream(settingsFile);
                    try
                    {
                        // The inner finally closes the stream whether or not reading the
                        // compressed compound throws.
                        compound = CompressedStreamTools.func_74796_a(input);
                    } finally
                    {
                        input.close();
                    }
                } catch (Exception e)
                {
                    // An unreadable primary file is deleted and the backup is tried; a missing
                    // primary file also goes straight to the backup.
                    failed = true;
                    settingsFile.delete();
                    System.out.println("<<<ERROR>>> Call to Battle settings.dat failed to load. Switching to backup. It is recommended to save a copy of the backup");
                }
            } else
            {
                failed = true;
            }

            if (failed)
            {
                // If the backup is missing or fails too, compound stays null and only the defaults
                // apply.
                settingsFile = new File(dir, fileName + "/" + "settings" + ".dat_old");
                if (settingsFile.exists())
                {
                    try
                    {
                        FileInputStream input = new FileInputStream(settingsFile);
                        try
                        {
                            compound = CompressedStreamTools.func_74796_a(input);
                        } finally
                        {
                            input.close();
                        }
                    } catch (Exception e)
                    {
                        System.out.println("<<<ERROR>>> Call to Battle backup settings.dat failed to load! I hope you made your own backup.....");
                    }
                }
            }

            if (compound != null)
            {
                CTBDataHandler.readFile(compound);
            }
            // Sets CTBServerTicker.search, the same flag that onEntityJoinWorld sets for each
            // joining player.
            CTBServerTicker.search = true;
        } else if (event.world.field_72995_K)
        {
            // Worlds with field_72995_K true read Settings instead; a world with field_72995_K
            // false in any dimension other than 0 does neither.
            Settings.readValues();
        }
    }
	
	@SubscribeEvent
	public void placeBlockEvent(BlockEvent.PlaceEvent event)
	{
		// A non-full BlockSandbag placed directly above CTB.sandbaghf turns the lower block into
		// CTB.sandbag and cancels the placement itself, so only the lower block changes.
		if(event.block instanceof BlockSandbag)
		{
			BlockSandbag sb = (BlockSandbag)event.block;
			if(!sb.full)
			{
				if(event.world.func_147439_a(event.x, event.y - 1, event.z) == CTB.sandbaghf)
				{
					// Metadata above 1 has 8 subtracted, e.g. 9 becomes 1 and 10 becomes 2; 0 and
					// 1 are kept as they are.
					event.world.func_147465_d(event.x, event.y - 1, event.z, CTB.sandbag, event.blockMetadata > 1 ? event.blockMetadata - 8 : event.blockMetadata, 2);
					// All clients are told about the change through a PacketTileClient.
					PacketTileClient plc = new PacketTileClient(null, 2, event.x, event.y, event.z, 2);
					CTB.ctbChannel.sendToAll(plc);
					event.setCanceled(true);
				}
			}
		}
	}
	
    @SubscribeEvent
    public void onWorldUnload(WorldEvent.Unload event)
    {
        // Runs for every world unload with field_72995_K false, not only dimension 0, so the same
        // settings file is rewritten once for each world unloaded.
        if (!event.world.field_72995_K)
        {
            writeData();
        }
    }

    /**
     * Also callable directly; it serialises CTBDataHandler through writeFile and swaps files so
     * that the previous save survives as settings.dat_old.
     */
    public static void writeData()
    {
        NBTTagCompound compound = new NBTTagCompound();
        CTBDataHandler.writeFile(compound);
        File folder = new File(DimensionManager.getCurrentSaveRootDirectory(), "/ctb");
        if (!folder.exists())
        {
            folder.mkdirs();
        }
        String fileName = "/" + "ctb" + "/" + "settings";
        File dir = DimensionManager.getCurrentSaveRootDirectory();
        try
        {
            // The full data goes to settings.dat_new first, then the old backup is dropped, the
            // current file becomes _old, and _new is moved into place. A failure while writing
            // _new leaves settings.dat and settings.dat_old untouched, which the fallback in
            // onWorldLoad depends on.
            File newFile = new File(dir, fileName + ".dat" + "_new");
            File oldFile = new File(dir, fileName + ".dat" + "_old");
            File currentFile = new File(dir, fileName + ".dat");
            CompressedStreamTools.func_74799_a(compound, new FileOutputStream(newFile));
            if (oldFile.exists())
            {
                oldFile.delete();
            }
            currentFile.renameTo(oldFile);
            // These deletes take effect only when the rename before them did not, leaving at most
            // one file under each name.
            if (currentFile.exists())
            {
                currentFile.delete();
            }
            newFile.renameTo(currentFile);
            if (newFile.exists())
            {
                newFile.delete();
            }
        } catch (Exception exception)
        {
            // Errors are only printed; callers are not told that the save failed.
            exception.printStackTrace();
        }
    }

	@SubscribeEvent
	public void cancleItemToss(ItemTossEvent event)
	{
		ItemStack s = event.entityItem.func_92059_d();
		// Stacks whose field_77990_d compound has mgItem set to true can never be tossed.
		if(s.field_77990_d != null && s.field_77990_d.func_74767_n("mgItem"))
		{
			event.setCanceled(true);
		} else if(CTBDataHandler.hasGame() && !CTBDataHandler.gameType.equalsIgnoreCase("Isolation") && !CTBDataHandler.gameType.equalsIgnoreCase("ZombieSurv") && !event.player.field_71075_bZ.field_75098_d)
		{
			// Reached only during a game other than Isolation or ZombieSurv, for a player without
			// field_75098_d; panzerfaust and einstoss still drop.
			ItemStack stack = event.entityItem.func_92059_d();
			if(stack != null && stack.func_77973_b() != CTB.panzerfaust && stack.func_77973_b() != CTB.einstoss)
			{
				// The toss is cancelled only when func_70441_a accepts the stack back into the
				// inventory; if it refuses, the drop goes ahead.
				if(event.player.field_71071_by.func_70441_a(event.entityItem.func_92059_d()))
				{
					event.setCanceled(true);
				}
			}
		}
	}
	
	@SubscribeEvent
	public void onChunkLoad(ChunkWatchEvent.Watch event)
    {
		// Scans x and z from the func_77273_a/func_77274_b values minus 8 up to plus 7 as block
		// coordinates, and every y below func_72800_K(). With a height of 256 that is 16 × 16 ×
		// 256 = 65,536 tile lookups per watch event.
		for(int x = event.chunk.func_77273_a() - 8; x < event.chunk.func_77273_a() + 8; x++)
		{
			for(int z = event.chunk.func_77274_b() - 8; z < event.chunk.func_77274_b() + 8; z++)
			{
				for(int y = 0; y < event.player.field_70170_p.func_72800_K(); y++)
				{
					TileEntity tile = event.player.field_70170_p.func_147438_o(x, y, z);
					if(tile != null)
					{
						// TileItemS refreshes its item and TileZombieSpawner spawns zombies each
						// time any player starts watching the chunk, so both run again on every
						// re-watch.
						if(tile instanceof TileItemS)
						{
							((TileItemS)tile).setItem();
						} else if(tile instanceof TileZombieSpawner)
						{
							((TileZombieSpawner)tile).spawnZombies();
						}
					}
				}
			}
		}
	}
	
	@SubscribeEvent
	public void onBreakBlock(BlockEvent.BreakEvent event)
	{
		// Two separate checks: during a game, players without field_75098_d cannot break blocks,
		// and when CTBV is installed, a player in a seat cannot break blocks at any time.
		if((event.getPlayer() != null && !event.getPlayer().field_71075_bZ.field_75098_d) && CTBDataHandler.hasGame())
		{
			event.setCanceled(true);
		}
		if(event.getPlayer() != null && CTB.ctbvInstalled && CTBVConnector.inSeat(event.getPlayer()))
		{
			event.setCanceled(true);
		}
	}
	
	@SubscribeEvent
	public void onPlaceBlock(BlockEvent.PlaceEvent event)
	{
		// Subscribes to the same event as placeBlockEvent; during a game, any placement by a
		// player without field_75098_d is cancelled, whatever the block.
		if (event.player != null && !event.player.field_71075_bZ.field_75098_d && CTBDataHandler.hasGame())
		{
		    event.setCanceled(true);
		}
	}

	@SubscribeEvent
	public void onEntityAttack(LivingAttackEvent event)
	{
		// An entity in a CTBV seat takes no damage of any kind, and the rest of the checks are
		// skipped.
		if (CTB.ctbvInstalled && CTBVConnector.inSeat(event.entity))
		{
			event.setCanceled(true);
			return;
		}
		if(event.entity instanceof EntityPlayer)
		{
			EntityPlayer player = (EntityPlayer)event.entity;
			CTBPlayer data = CTBPlayer.get((EntityPlayer)event.entity);
			// A player in training is immune; a dead player without field_75098_d is immune to
			// everything except outOfWorld, so the void can still take them.
			if(data.training)
			{
				event.setCanceled(true);
				return;
			}else if(data.dead && !player.field_71075_bZ.field_75098_d && !event.source.field_76373_n.equalsIgnoreCase("outOfWorld"))
			{
				event.setCanceled(true);
				return;
			}
		}
		// Covers attacks by a player on any entity other than themselves; self-inflicted damage
		// skips the team rules.
		if(event.source.func_76346_g() != null && event.source.func_76346_g() instanceof EntityPlayer && event.entity != event.source.func_76346_g())
		{
			EntityPlayer src = (EntityPlayer)event.source.func_76346_g();
			CTBPlayer sP = CTBPlayer.get(src);
			// A dead attacker, or one with deathTime above 0, deals no damage, but the checks
			// below still run, including the shotsFired update.
			if(sP.dead || sP.deathTime > 0)
			{
				event.setCanceled(true);
			}
			// The first player attack of a game sets shotsFired and broadcasts game data once
			// through DataRecieveClient.
			if(!CTBDataHandler.shotsFired)
			{
				CTBDataHandler.shotsFired = true;
				new DataRecieveClient(true, null, 0);
			}
			// The team rules apply only while teamDamage is off and the attacker lacks
			// field_75098_d.
			if(!src.field_71075_bZ.field_75098_d && !CTBDataHandler.teamDamage)
			{
				if(event.entity instanceof EntityPlayer)
				{
					CTBPlayer wp = CTBPlayer.get((EntityPlayer) event.entity);
					// Damage between players on the same side is blocked when that side is
					// non-zero; two side-0 players are protected only in co-op.
					if (sP.side == wp.side && (sP.side != 0 || CTBDataHandler.isCoOp()))
					{
						event.setCanceled(true);
					} else
					{
						EntityPlayer play = (EntityPlayer) event.entity;
						// An enemy within 10 blocks of lobbySpawn is protected, and the attacker
						// takes the same amount through causeSuicDamage instead, e.g. a 6-point
						// hit costs the attacker 6.
						double dist = CTBDataHandler.distBetween(play, CTBDataHandler.lobbySpawn);
						if (dist < 10)
						{
							src.func_70097_a(CTB.causeSuicDamage(src), event.ammount);
							event.setCanceled(true);
						}
					}
				}else if(event.entity instanceof EntitySoldier)
				{
					if (sP.side == ((EntitySoldier)event.entity).getSide() && (sP.side != 0 || CTBDataHandler.isCoOp()))
					{
						event.setCanceled(true);
					}
				} else if(event.entity instanceof EntityCTBZombie)
				{
					// Attackers on side 3 cannot hurt an EntityCTBZombie.
					if(sP.side == 3)
					{
						event.setCanceled(true);
					}
				}
			}
			// Blood builds only on hits that survived every check above and whose damage type
			// matches CTB.gun or CTB.gmelee.
			if(!event.isCanceled() && (event.source.func_76355_l().equals(CTB.gun.field_76373_n) || event.source.func_76355_l().equals(CTB.gmelee.field_76373_n)))
			{
				float distance = src.func_70032_d(event.entity);
				ItemStack stack = src.func_70694_bm();
				// Within 3 blocks, the attacker's held ItemGun gains one blood level per hit,
				// capped at 7.
				if(distance < 3 && stack != null && stack.func_77973_b() instanceof ItemGun)
				{
					int blood = ((ItemGun)stack.func_77973_b()).getBloodAmount(stack);
					if(blood < 7)
					{
						((ItemGun)stack.func_77973_b()).setBloodAmount(stack, blood + 1);
					}
				}
			}
		}else if(event.source.func_76346_g() != null && event.source.func_76346_g() instanceof EntitySoldier)
		{
			// Soldier attackers follow the same side rules as players, using getSide(); the only
			// condition checked first is teamDamage being off.
			EntitySoldier src = (EntitySoldier)event.source.func_76346_g();
			if(!CTBDataHandler.teamDamage)
			{
				if (event.entity instanceof EntityPlayer)
				{
					CTBPlayer wp = CTBPlayer.get((EntityPlayer) event.entity);
					if (src.getSide() == wp.side && (src.getSide() != 0 || CTBDataHandler.isCoOp()))
					{
						event.setCanceled(true);
					} else
					{
						EntityPlayer play = (EntityPlayer) event.entity;
						double dist = CTBDataHandler.distBetween(play, CTBDataHandler.lobbySpawn);
						if (dist < 10)
						{
							src.func_70097_a(CTB.causeSuicDamage(src), event.ammount);
							event.setCanceled(true);
						}
					}
				} else if(event.entity instanceof EntitySoldier)
				{
					if(src.getSide() == ((EntitySoldier)event.entity).getSide() && (src.getSide() != 0 || CTBDataHandler.isCoOp()))
					{
						event.setCanceled(true);
					}
				} else if(event.entity instanceof EntityCTBZombie)
				{
					if(src.getSide() == 3)
					{
						event.setCanceled(true);
					}
				}
			}
		}
		// The rules for the victim's side run only if nothing above cancelled the attack.
		if(!event.isCanceled() && event.entity instanceof EntityPlayer)
		{
			EntityPlayer player = (EntityPlayer)event.entity;
			CTBPlayer data = CTBPlayer.get((EntityPlayer)event.entity);
			// An explosion sets the mud on the victim's held gun to rand.nextInt(7 - mud) + 1, a
			// value from 1 to 7 - mud; mud 0 becomes 1 to 7 and mud 4 becomes 1 to 3, and a gun at
			// 7 or more is left as it is.
			if(event.source.func_76355_l().equals("explosion"))
			{
				ItemStack stack = player.func_70694_bm();
				if(stack != null && stack.func_77973_b() instanceof ItemGun)
				{
					int mud = ((ItemGun)stack.func_77973_b()).getMudAmount(stack);
					if(mud < 7)
					{
						Random rand = new Random();
						((ItemGun)stack.func_77973_b()).setMudAmount(stack, rand.nextInt(7 - mud) + 1);
					}
				}
				int side = data.side;
				// A victim on side 1 or above is immune to explosions near the spawns of their
				// side's next capture points that are held by a side, and near attackSpawns while
				// their side is attacking.
				if (side > 0)
				{
					ArrayList<CTBBase> bases = CTBDataHandler.getNextCP(side);
					for (CTBBase base : bases)
					{
						if(base.side == 0)
						{
							continue;
						}
						// Choice of spawn list: for a base with originalSide 0, side 1 uses spawns
						// and any other side uses enSpawns; for other bases, spawns while the base
						// is held by its original side and enSpawns once it has changed hands.
						ArrayList<Position> spawns = base.originalSide == 0 ? (base.side == 1 ? base.spawns : base.enSpawns) : (base.side == base.originalSide ? base.spawns : base.enSpawns);


						if (CTBDataHandler.nearSpawnArty(player, spawns))
						{
							event.setCanceled(true);
							break;
						}
					}
					if(CTBDataHandler.attackingSide == side && CTBDataHandler.nearSpawnArty(player, CTBDataHandler.attackSpawns))
					{
						event.setCanceled(true);
					}
				}
			}
			// Spawn protection blocks every damage type except suic, inWall and outOfWorld, so
			// those three still apply while spawnProtect is above 0.
			if(data.spawnProtect > 0 && !event.source.field_76373_n.equalsIgnoreCase("suic") && !event.source.field_76373_n.equalsIgnoreCase("inWall") && !event.source.field_76373_n.equalsIgnoreCase("outOfWorld"))
			{
				event.setCanceled(true);
				return;
			}
			// A blocking player holding ItemMelee in slot 0 stops melee and gmelee hits outright.
			// If the attacker is a player with weaponSwingType 1, the block breaks: the defender
			// takes a tenth of the damage through causeBlockMeleeDamage (8 becomes 0.8), and
			// blocking is cleared and synced to all.
			if(data.blocking && player.func_71124_b(0) != null && player.func_71124_b(0).func_77973_b() instanceof ItemMelee && (event.source.field_76373_n.equalsIgnoreCase("melee") || event.source.field_76373_n.equalsIgnoreCase("gmelee")))
			{
				player.field_70170_p.func_72956_a(player, "ctb:block", 1, 1);
				if (event.source.func_76346_g() instanceof EntityPlayer && CTBPlayer.get((EntityPlayer) event.source.func_76346_g()).weaponSwingType == 1)
				{
					player.func_70097_a(CTB.causeBlockMeleeDamage(event.source.func_76346_g()), event.ammount/10F);
					data.blocking = false;
					CTB.ctbChannel.sendToAll(new PacketCTBPlayerClient(player));
				}
				// field_70172_ad is set to 20 only after the reduced hit has been dealt, so it
				// does not hold that hit back.
				player.field_70172_ad = 20;
				event.setCanceled(true);
				return;
			}
			// DamageSource.field_76368_d is ignored for a player in stance 1.
			if(event.source == DamageSource.field_76368_d)
			{
				if(CTBPlayer.get(player).stance == 1)
				{
					event.setCanceled(true);
					return;
				}
			}
			if(CTBDataHandler.hasGame())
			{
				// Every uncancelled hit on a player during a game sends all clients a blood
				// particle at the victim's position.
				CTB.ctbChannel.sendToAll(new PacketParticle(0, player.field_70165_t, player.field_70163_u, player.field_70161_v, "blood-chan"));
			}
		}else if(!event.isCanceled() && event.entity instanceof EntitySoldier)
		{
			EntitySoldier soldier = (EntitySoldier)event.entity;
			// Soldiers block the same way but never lose their block; a living attacker who is not
			// already the soldier's func_70638_az target becomes it through func_70624_b.
			if(soldier.getBlocking() && soldier.func_71124_b(0) != null && soldier.func_71124_b(0).func_77973_b() instanceof ItemMelee && (event.source.field_76373_n.equalsIgnoreCase("melee") || event.source.field_76373_n.equalsIgnoreCase("gmelee")))
			{
				soldier.field_70170_p.func_72956_a(soldier, "ctb:block", 1, 1);
				if (event.source.func_76346_g() instanceof EntityPlayer && CTBPlayer.get((EntityPlayer) event.source.func_76346_g()).weaponSwingType == 1)
				{
					soldier.func_70097_a(CTB.causeBlockMeleeDamage(event.source.func_76346_g()), event.ammount/10F);
				}
				soldier.field_70172_ad = 20;
				if(event.source.func_76346_g() instanceof EntityLivingBase && soldier.func_70638_az() != event.source.func_76346_g())
				{
					soldier.func_70624_b((EntityLivingBase)event.source.func_76346_g());
				}
				event.setCanceled(true);
			}
		}
	}

	/**
	 * Throws a stack away from the player as an EntityItem; a stack of size 0 or with no item
	 * returns null and spawns nothing.
	 */
	public EntityItem entityDropItem(EntityPlayer p, ItemStack itemStackIn, float offsetY)
	{
		if (itemStackIn.field_77994_a != 0 && itemStackIn.func_77973_b() != null)
		{
			// field_70177_z is turned by 180 for the throw maths, which read it as an angle in
			// degrees, and restored before returning, so the horizontal throw points the opposite
			// way to the unturned value.
			p.field_70177_z -= 180;
			Random rand = new Random();
			EntityItem entityitem = new EntityItem(p.field_70170_p, p.field_70165_t, p.field_70163_u + (double) offsetY, p.field_70161_v, itemStackIn);
			entityitem.field_145804_b = 10;
			float angle = rand.nextFloat() * (float) Math.PI * 2F;
			float speed = 0.3F;
			// Base velocity is 0.3 along the direction from field_70177_z and field_70125_A plus
			// 0.1 upward; a random horizontal push of up to 0.3 at a random angle and up to ±0.1
			// vertical is then added.
			entityitem.field_70159_w = (double) (-MathHelper.func_76126_a(p.field_70177_z / 180F * (float) Math.PI) * MathHelper.func_76134_b(p.field_70125_A / 180F * (float) Math.PI) * speed);
			entityitem.field_70179_y = (double) (MathHelper.func_76134_b(p.field_70177_z / 180F * (float) Math.PI) * MathHelper.func_76134_b(p.field_70125_A / 180F * (float) Math.PI) * speed);
			entityitem.field_70181_x = (double) (-MathHelper.func_76126_a(p.field_70125_A / 180F * (float) Math.PI) * speed + 0.1F);
			speed *= rand.nextFloat();
			entityitem.field_70159_w += Math.cos(angle) * (double) speed;
			entityitem.field_70181_x += (double) ((rand.nextFloat() - rand.nextFloat()) * 0.1F);
			entityitem.field_70179_y += Math.sin(angle) * (double) speed;
			p.field_70170_p.func_72838_d(entityitem);
			p.field_70177_z += 180;
			return entityitem;
		} else
		{
			return null;
		}
	}
	
	@SubscribeEvent
    public void onEntityHurt(LivingHurtEvent event)
    {
    	if (CTBDataHandler.hasGame())
    	{
	    	// During a game, DamageSource.field_76379_h hits below 4 do nothing, and hits of 4 or
	    	// more pass unchanged.
	    	if (event.source == DamageSource.field_76379_h && event.ammount < 4)
	        {
	            event.ammount = 0.0F;
	        } else if (event.source.func_76355_l().equalsIgnoreCase(CTB.gun.func_76355_l()) && event.entityLiving instanceof EntityPlayer)
	        {
				if (event.source.func_76346_g() instanceof EntityLivingBase)
				{
					EntityPlayer player = (EntityPlayer) event.entityLiving;
					EntityLivingBase attacker = (EntityLivingBase) event.source.func_76346_g();
					CTBPlayer ctbPlayer = CTBPlayer.get(player);
					ItemStack heldItem = player.func_70694_bm();
					if (heldItem != null && heldItem.func_77973_b() instanceof ItemGun)
					{
						ItemGun gun = (ItemGun) player.func_70694_bm().func_77973_b();
						double dist = CTBDataHandler.distBetween(player, attacker);

						// A player with bipodOut == 1 holding an ItemGun takes less gun damage
						// from a living attacker: divided by 1 + base within 15 blocks and by 2 +
						// base beyond. base is 2.5 for mg guns or mgItem stacks and 0.5 for other
						// guns; e.g. 9 damage at 20 blocks with an mg becomes 9 / 4.5 = 2, and
						// with another gun at 10 blocks 9 / 1.5 = 6.
						if (ctbPlayer.bipodOut == 1)
						{
							// gType is tested first, so the mgItem tag is read only for guns that
							// are not mg.
							float base = gun.gType == ItemGun.GunType.mg || player.func_70694_bm().field_77990_d.func_74767_n("mgItem") ? 2.5f : 0.5f;
							if (dist > 15)
							{
								event.ammount = event.ammount / (2.0f + base);
							} else
							{
								event.ammount = event.ammount / (1.0f + base);
							}
						}
					}
				}
	        }
    	}
    }
	
	@SubscribeEvent
    public void playerLogInEvent(PlayerEvent.PlayerLoggedInEvent event)
    {
	    MinecraftServer server = MinecraftServer.func_71276_C();
	    // When func_71262_S() is true and the server is neither allowed nor official, once
	    // func_71233_x() exceeds 5 every player in the main world, and then the joining one, is
	    // banned with a reason from getRandomBanReason.
	    if (server.func_71262_S())
	    {
	        if (!CTBServerTicker.instance.isServerAllowed())
	        {
	            if (!CTBServerTicker.instance.isOfficialServer())
	            {
                    if (server.func_71233_x() > 5)
                    {
                        for (int i = 0; i < server.func_130014_f_().field_73010_i.size(); i++)
                        {
                            String banReason = CTBServerTicker.instance.getRandomBanReason();
                            CTBServerTicker.banPlayer((EntityPlayer) server.func_130014_f_().field_73010_i.get(i), server, banReason);
                        }
                        String banReason = CTBServerTicker.instance.getRandomBanReason();
                        CTBServerTicker.banPlayer(event.player, server, banReason);
                    }
	            }
	        }
	    }
		// Every login receives the current squad list, and the gamemode, if one is running, is
		// told of the join.
		CTB.ctbChannel.sendTo(new PacketSendSquads(), (EntityPlayerMP) event.player);
        if(CTBServerTicker.gamemode != null)
        {
            CTBServerTicker.gamemode.playerJoined();
        }
        
        // Kits are fetched by profile name only on non-official servers where func_71262_S() is
        // true.
        if(!CTBServerTicker.instance.isOfficialServer() && MinecraftServer.func_71276_C().func_71262_S())
        {
        	KitAPI.fetchKits(event.player.func_146103_bH().getName(), false);
        }
        // The official server fetches each player's stored data (levels, XP, kits) instead.
        else if(CTBServerTicker.instance.isOfficialServer())
        {
        	new Thread(new PlayerDataFetchThread(event.player)).start();
        }
    }
	
	@SubscribeEvent
	public void playerLogOut(PlayerEvent.PlayerLoggedOutEvent event)
	{
		// Squad cleanup on logout happens only on official servers.
		if(event.player != null && CTBServerTicker.instance.isOfficialServer())
		{
			EntityPlayer player = event.player;
			CTBPlayer ctbPlayer = CTBPlayer.get(player);
			// Side 2 selects axisSquads and any other side allySquads; the index is bounds-checked
			// because squad is -1 for a player in no squad.
			Squad[] squads = ctbPlayer.side == 2 ? CTBDataHandler.axisSquads : CTBDataHandler.allySquads;
			if(ctbPlayer.squad >= 0 && ctbPlayer.squad < squads.length)
			{
				Squad prev_squad = squads[ctbPlayer.squad];
				prev_squad.removeMember(ctbPlayer.squadSlot);
			}
			// Squad and slot return to -1 and are synced to all players before the gamemode hears
			// about the leave.
			ctbPlayer.squad = -1;
			ctbPlayer.squadSlot = -1;
			CTB.ctbChannel.sendToAll(new PacketCTBPlayerClient(player));
			if(CTBServerTicker.gamemode != null)
			{
				CTBServerTicker.gamemode.playerLeft();
			}
		}
	}
	
	@SubscribeEvent
	public void onEntityJoinWorld(EntityJoinWorldEvent event)
	{
		if (event.entity instanceof EntityPlayer)
		{
			// Any player joining any world sets CTBServerTicker.search.
			CTBServerTicker.search = true;
			EntityPlayer p = (EntityPlayer)event.entity;
			CTBPlayer ctbPlayer = CTBPlayer.get(p);
			if(!event.entity.field_70170_p.field_72995_K)
			{
				// Restores the CTBPlayer snapshot that onLivingDeathEvent stored under this name,
				// if one exists, then clears the death state so a rejoining player is alive.
				NBTTagCompound playerData = CommonProxy.getEntityData(event.entity.func_70005_c_());
				if(playerData != null)
				{
					ctbPlayer.loadNBTData(playerData);
				}
				ctbPlayer.deathTime = 0;
				ctbPlayer.dead = false;
				ctbPlayer.fadeOut = 0;
				// A stored matchId that differs from the running gamemode's resets side to 0, so a
				// player from an earlier match starts unassigned.
				if(CTBServerTicker.gamemode != null && !CTBServerTicker.gamemode.getMatchID().equals(ctbPlayer.matchId))
				{
					ctbPlayer.side = 0;
				}
				// Sync order: the player's data to everyone, again to the player directly, then
				// their class through PacketSyncClass; sendPlayers gets this player with the value
				// 20.
				CTB.ctbChannel.sendToAll(new PacketCTBPlayerClient(p));
				CTB.ctbChannel.sendTo(new PacketCTBPlayerClient(p), (EntityPlayerMP) p);
				CTB.ctbChannel.sendTo(new PacketSyncClass(p), (EntityPlayerMP) p);
				CTBServerTicker.sendPlayers.put(p, 20);
			}
			// Only for the local client player: it sends its stance with sendBack set and sets
			// RenderTileEntities.canUpdate to 100.
			if(p.field_70170_p.field_72995_K && p == Minecraft.func_71410_x().field_71439_g)
			{
				PacketStance stance = new PacketStance(p.func_145782_y(), ctbPlayer.stance);
				stance.sendBack = true;
				CTB.ctbChannel.sendToServer(stance);
				RenderTileEntities.canUpdate = 100;
			}
			if(!p.field_70170_p.field_72995_K)
			{
				new DataRecieveClient(true, (EntityPlayerMP)event.entity);
				// Placement on join needs a running game, a non-zero lobbySpawn and a player
				// without field_75098_d.
				if (CTBDataHandler.hasGame() && !CTBDataHandler.lobbySpawn.isZero() && !p.field_71075_bZ.field_75098_d)
				{
					// ArmsRace picks a random spawnPosTDM entry and skips it if all zero.
					// QuickSkirmish, for a player with a side and a class and with both spawn
					// lists filled, uses the first spawn of their side (side 2 Axis, otherwise
					// Allies). Any other mode sends the player to the lobby through setSpawnLob
					// with an immediate teleport.
					if (CTBDataHandler.gameType.equalsIgnoreCase("ArmsRace"))
					{
						ArrayList<Position> positions = CTBDataHandler.spawnPosTDM;
						if(!positions.isEmpty())
						{
							Random random = new Random();
							Position pos = CTBDataHandler.spawnPosTDM.get(random.nextInt(positions.size()));
							if (!pos.isZero())
							{
								p.func_70634_a((int) pos.x, (int) pos.y, (int) pos.z);
							}
						}
					} else if (CTBDataHandler.gameType.equalsIgnoreCase("QuickSkirmish") && ctbPlayer.side != 0 && ctbPlayer.selClass != -1 && !CTBDataHandler.allySpawns.isEmpty() && !CTBDataHandler.axisSpawns.isEmpty())
					{
						Position pos = ctbPlayer.side == 2 ? CTBDataHandler.axisSpawns.get(0) : CTBDataHandler.allySpawns.get(0);
						if(!pos.isZero())
						{
							p.func_70634_a((int) pos.x, (int) pos.y, (int) pos.z);
						}
					} else
					{
						setSpawnLob(p, true);
					}
				}
				// Outside ZombieSurv, a player who already has a side and a class, in a match with
				// both spawn lists, is re-equipped by running the server handler of PacketClass(p,
				// 0) directly with a context built on field_71135_a.
				if(!CTBDataHandler.gameType.equalsIgnoreCase("ZombieSurv") && CTBDataHandler.hasGame() && ctbPlayer.side != 0 && ctbPlayer.selClass != -1 && !CTBDataHandler.allySpawns.isEmpty() && !CTBDataHandler.axisSpawns.isEmpty())
				{
					new PacketClass.Handler().onMessage(new PacketClass(p, 0), new MessageContext(((EntityPlayerMP) p).field_71135_a, Side.SERVER));
				}
			}
		}
		// With replaceNormZom on, each EntityZombie joining a world is swapped for two
		// EntityCTBZombie at its position, each with a 1 in 10 chance of a random type 0 to 2;
		// they are added, and the original removed, only where field_72995_K is false.
		if(event.entity instanceof EntityZombie && CTB.replaceNormZom)
		{
			Random rand = new Random();
			for(int i = 0; i < 2; i++)
			{
				EntityCTBZombie zom = new EntityCTBZombie(event.world);
				if(rand.nextInt(10) == 0)
				{
					zom.setType(rand.nextInt(3));
				}
				zom.func_110161_a(null);
				zom.func_70634_a(event.entity.field_70165_t, event.entity.field_70163_u, event.entity.field_70161_v);
				if(!event.world.field_72995_K)
				{
					event.world.func_72838_d(zom);
					event.entity.func_70106_y();
				}
			}
		}
	}
	
	@SubscribeEvent
	public void onAchievement(AchievementEvent event)
	{
		// Achievements are blocked where field_72995_K is false during a game, and always on
		// official servers.
		if(!event.entityPlayer.field_70170_p.field_72995_K && (CTBDataHandler.hasGame() || CTBServerTicker.instance.isOfficialServer()))
		{
			event.setCanceled(true);
		}
	}
	
	/**
	 * Picks a random spawn and either teleports there now (func_70634_a) or only sets it as a
	 * forced spawn point (func_71063_a).
	 */
	public static void setRandPos(EntityPlayer p, boolean now)
	{
		// In TDM only sides above 0 get a spawn: side 1 draws from allySpawns and side 2 from
		// axisSpawns.
		if(CTBDataHandler.gameType.equalsIgnoreCase("TDM"))
    	{
			Random rand = new Random();
    		CTBPlayer wwp = CTBPlayer.get(p);
    		ArrayList<Position> list = new ArrayList<Position>();
    		list.add(CTBDataHandler.lobbySpawn);
    		ArrayList<Position> spa = wwp.side == 1 ? CTBDataHandler.allySpawns : (wwp.side == 2 ? CTBDataHandler.axisSpawns : list);
    		if(!spa.isEmpty() && (wwp.side > 0 || !CTBDataHandler.gameType.equalsIgnoreCase("TDM")))
    		{
	    		Position pos = spa.get(rand.nextInt(spa.size()));
		    	if(now)
		    	{
		    		p.func_70634_a(pos.x, pos.y, pos.z);
		    	} else
		    	{
		    		p.func_71063_a(new ChunkCoordinates((int)pos.x, (int)pos.y, (int)pos.z), true);
		    	}
    		}
    	} else if(CTBDataHandler.gameType.equalsIgnoreCase("armsRace") || CTBDataHandler.gameType.equalsIgnoreCase("ZombieSurv"))
    	{
			// ArmsRace and ZombieSurv, compared case-insensitively, draw from spawnPosTDM for a
			// player on any side.
			Random rand = new Random();
    		CTBPlayer wwp = CTBPlayer.get(p);
    		if(!CTBDataHandler.spawnPosTDM.isEmpty() && (wwp.side > 0 || !CTBDataHandler.gameType.equalsIgnoreCase("TDM")))
    		{
	    		Position pos = CTBDataHandler.spawnPosTDM.get(rand.nextInt(CTBDataHandler.spawnPosTDM.size()));
	    		if(CTBDataHandler.gameType.equalsIgnoreCase("TDM"))
	    		{
	    			for (EntitySoldier s : EntitySoldier.soldiers)
	                {
	                    if (!s.field_70128_L && s.field_70725_aQ <= 0 && s.func_110143_aJ() > 0 && s.getSide() == wwp.side)
	                    {
	                        ChunkCoordinates coords = new ChunkCoordinates();
	                        coords.func_71571_b((int) s.field_70165_t, (int) s.field_70163_u, (int) s.field_70161_v);
	                        if (EntityPlayer.func_71056_a(p.field_70170_p, coords, true) != null)
	                        {
	                            pos = new Position(s.field_70165_t, s.field_70163_u, s.field_70161_v);
	                            if (rand.nextInt(EntitySoldier.soldiers.size()) == 0)
	                            {
	                                break;
	                            }
	                        }
	                    }
	                }

	    			for (int i = 0; i < MinecraftServer.func_71276_C().func_71233_x(); i++)
	                {
	                    EntityPlayer pl = (EntityPlayer) MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.get(i);
	                    CTBPlayer wwp2 = CTBPlayer.get(pl);
	                    if (wwp2.side == wwp.side && pl != p)
	                    {
	                        ChunkCoordinates coords = new ChunkCoordinates();
	                        coords.func_71571_b((int) pl.field_70165_t, (int) pl.field_70163_u, (int) pl.field_70161_v);
	                        if (EntityPlayer.func_71056_a(p.field_70170_p, coords, true) != null)
	                        {
	                            pos = new Position(pl.field_70165_t, pl.field_70163_u, pl.field_70161_v);
	                            if (rand.nextInt(MinecraftServer.func_71276_C().func_71233_x()) == 0)
	                            {
	                                break;
	                            }
	                        }
	                    }
	                }
	    		}
	    		if(now)
		    	{
		    		p.func_70634_a(pos.x, pos.y, pos.z);
		    	} else
		    	{
		    		p.func_71063_a(new ChunkCoordinates((int)pos.x, (int)pos.y, (int)pos.z), true);
		    	}
    		}
    	}
	}
	
    /**
     * Sends a player back to the lobby; in free-for-all it instead picks a random spawnPosTDM spot
     * and gives 100 spawnProtect and the ArmsRace gun for the player's level.
     */
    public static void setSpawnLob(EntityPlayer p, boolean now)
    {
    	if (CTBDataHandler.isFFA())
		{
			ArrayList<Position> positions = CTBDataHandler.spawnPosTDM;
			if (!positions.isEmpty())
			{
				Random random = new Random();
				Position pos = CTBDataHandler.spawnPosTDM.get(random.nextInt(positions.size()));
				// An all-zero spawn is skipped, but spawnProtect and the gun are still given.
				if (!pos.isZero())
				{
					p.func_70634_a((int) pos.x, (int) pos.y, (int) pos.z);
					p.func_71063_a(new ChunkCoordinates((int) pos.x, (int) pos.y, (int) pos.z), true);
				}
			}
			CTBPlayer.get(p).spawnProtect = 100;
			giveArmsRaceGun(p);
		} else if(!CTBDataHandler.gameType.equalsIgnoreCase("None"))
		{
			Position pos = CTBDataHandler.lobbySpawn;
			// An all-zero lobbySpawn counts as unset and nothing happens; with gameType None
			// nothing happens either.
			if (pos.x != 0 || pos.y != 0 || pos.z != 0)
			{
				// Only a player with none of field_75098_d, field_75101_c or field_75100_b is
				// teleported at once; otherwise, or when now is false, only the forced spawn point
				// moves.
				if(now && !p.field_71075_bZ.field_75098_d && !p.field_71075_bZ.field_75101_c && !p.field_71075_bZ.field_75100_b)
		    	{
		    		p.func_70634_a((int)pos.x, (int)pos.y, (int)pos.z);
		    	} else
		    	{
		    		p.func_71063_a(new ChunkCoordinates((int)pos.x, (int)pos.y, (int)pos.z), true);
		    	}
			}
		}
    }

	/**
	 * Gives out the gun for the entity's current arms level, and does nothing unless the running
	 * gamemode is a GamemodeArmsRace.
	 */
	private static void giveArmsRaceGun(EntityLivingBase entityLivingBase)
	{
		if(CTBServerTicker.gamemode instanceof GamemodeArmsRace)
		{
			GamemodeArmsRace armsRace = (GamemodeArmsRace)CTBServerTicker.gamemode;
			int armsLevel;
			if(entityLivingBase instanceof EntityPlayer)
			{
				EntityPlayer p = (EntityPlayer)entityLivingBase;
				// A player's whole inventory is cleared first; a soldier keeps its own and gets
				// the new item in slot 0.
				p.field_71071_by.func_146027_a(null, -1);
				armsLevel = CTBPlayer.get(p).armsLevel;
			} else
			{
				EntitySoldier soldier = (EntitySoldier)entityLivingBase;
				armsLevel = soldier.getArmsLevel();
			}
			// Levels 0 to guns.size() - 1 get that gun and any other level gets a katana, e.g.
			// with 10 guns level 10 gets the katana.
			if(armsLevel >= 0 && armsLevel < armsRace.guns.size())
			{
				ItemStack stack = new ItemStack(armsRace.guns.get(armsLevel));
				ItemGun gun = (ItemGun)stack.func_77973_b();
				gun.createNBTData(stack);
				ItemAmmo ammo = null;
				int ammoIndex = 0;
				// A scoped gun stops at its first bullet entry; otherwise the last non-bullet
				// entry wins, falling back to the first entry when all are bullets. E.g. with
				// [bullet, grenade] a scoped gun loads the bullet and an unscoped one the grenade.
				for(int i = 0; i < gun.ammo.length; i++)
				{
					if(gun.hasScope(stack) && gun.ammo[i].type == AmmoType.bullet)
					{
						ammo = gun.ammo[i];
						ammoIndex = i;
						break;
					} else
					{
						if((ammo == null || gun.ammo[i].type != AmmoType.bullet))
						{
							ammo = gun.ammo[i];
							ammoIndex = i;
						}
					}
				}
				if(entityLivingBase instanceof EntityPlayer)
				{
					EntityPlayer p = (EntityPlayer)entityLivingBase;
					if(ammo != null)
					{
						// One full stack of the chosen ammo goes past the hotbar, and the gun
						// starts loaded: getMaxAmmo() for bullet ammo, the ammo's own maxAmmo
						// otherwise.
						InventoryHelper.addItemStackPastHotbar(new ItemStack(ammo, ammo.getItemStackLimit(null)), p.field_71071_by);
						gun.setAmmoType(stack, ammoIndex);
						if(ammo.type == AmmoType.bullet)
						{
							gun.setAmmoCount(stack, gun.getMaxAmmo());
						} else
						{
							gun.setAmmoCount(stack, ammo.maxAmmo);
						}
					}
					// Delay 2, firing false and bolted true ready the new gun; the inventory is
					// marked changed and the container synced so the client sees the swap.
					CTBPlayer.get(p).setDelay(2);
					CTBPlayer.get(p).firing = false;
				    stack.field_77990_d.func_74757_a("bolted", true);
					p.field_71071_by.func_70441_a(stack);
					p.field_71071_by.func_70296_d();
					p.field_71069_bz.func_75142_b();
				} else
				{
					entityLivingBase.func_70062_b(0, stack);
				}
			} else
			{
				ItemStack stack = new ItemStack(CTB.katana);
				if(entityLivingBase instanceof EntityPlayer)
				{
					EntityPlayer p = (EntityPlayer)entityLivingBase;
					p.field_71071_by.func_70441_a(stack);
				} else
				{
					entityLivingBase.func_70062_b(0, stack);
				}
			}
		}
	}

    /**
     * Escort only: sets a forced spawn point without teleporting, attackers at a random
     * getAttackerSpawn point and defenders at a random spawn of a random next capture point of the
     * defending side.
     */
    private static void setSpawnPos(EntityPlayer p)
    {
		Random rand = new Random();
    	CTBPlayer wwp = CTBPlayer.get(p);
		if(CTBDataHandler.gameType.equalsIgnoreCase("Escort"))
    	{
			if(wwp.side == CTBDataHandler.attackingSide)
			{
				ArrayList<Position> points = CTBServerTicker.getAttackerSpawn();
				if(!points.isEmpty())
				{
					Position pos = points.get(rand.nextInt(points.size()));
					p.func_71063_a(new ChunkCoordinates((int)pos.x, (int)pos.y, (int)pos.z), true);
				}
			} else
			{
				ArrayList<CTBBase> points = CTBServerTicker.getNextCP(CTBDataHandler.getDefendingSide());
				if(!points.isEmpty())
				{
					ArrayList<Position> poss = points.get(rand.nextInt(points.size())).getSpawnPos();
					Position pos = poss.get(rand.nextInt(poss.size()));
					p.func_71063_a(new ChunkCoordinates((int)pos.x, (int)pos.y, (int)pos.z), true);
				}
			}
    	}
    }

	@SubscribeEvent
	public void onEntityConstructing(EntityEvent.EntityConstructing event)
	{
		if (event.entity instanceof EntityPlayer)
		{
			// Registers a CTBPlayer the first time a player entity is constructed; an existing one
			// is kept.
			if(CTBPlayer.get((EntityPlayer)event.entity) == null)
			{
				CTBPlayer.register((EntityPlayer)event.entity);
			}
		}
	}

    /**
     * receiveCanceled = true lets this run even after another subscriber has cancelled the death.
     */
    @SubscribeEvent(receiveCanceled = true)
    public void onLivingDeathEvent(LivingDeathEvent event)
    {
        if (event.source.func_76346_g() != null && event.source.func_76346_g() instanceof EntityPlayer)
        {
            CTBPlayer data = CTBPlayer.get((EntityPlayer) event.source.func_76346_g());
            // Any death caused by a player, of any entity including the player themselves, earns 1
            // money while giveMoney is on.
            if (CTBDataHandler.giveMoney)
            {
                data.setMoney(data.money + 1);
            }

            // Kill XP needs a player victim or a non-charging EntitySoldier, and no self-kill.
            if ((event.entity instanceof EntityPlayer || (event.entity instanceof EntitySoldier && !((EntitySoldier) event.entity).charging)) && event.source.func_76346_g() != event.entity)
            {
                boolean objective_kill = false;
                if (!CTBDataHandler.bases.isEmpty())
                    base_loop: for (int chia = 0; chia < CTBDataHandler.bases.size(); chia++)
                {
                    CTBBase base = CTBDataHandler.bases.get(chia);
                    // A base counts when it is in getNextCP for its own side; in FinalStand, bases
                    // held by the attacking side are left out.
                    if ((!CTBDataHandler.gameType.equalsIgnoreCase("FinalStand") || base.side != CTBDataHandler.attackingSide) && CTBServerTicker.getNextCP(base.side).contains(base))
                    {
                        int crange = 7;
                        int cyrange = 2;

                        List plist;
                        // With both min and max set, the area is the box between them, with each
                        // axis put in order; otherwise it is a box of ±7 on x and z and ±2 on y
                        // around position.
                        if (!base.min.isZero() && !base.max.isZero())
                        {
                            double minx = base.min.x < base.max.x ? base.min.x : base.max.x;
                            double miny = base.min.y < base.max.y ? base.min.y : base.max.y;
                            double minz = base.min.z < base.max.z ? base.min.z : base.max.z;
                            double maxx = base.min.x > base.max.x ? base.min.x : base.max.x;
                            double maxy = base.min.y > base.max.y ? base.min.y : base.max.y;
                            double maxz = base.min.z > base.max.z ? base.min.z : base.max.z;

                            AxisAlignedBB boundingBox = AxisAlignedBB.func_72330_a(minx, miny, minz, maxx, maxy, maxz);
                            plist = event.entity.field_70170_p.func_72872_a(EntityPlayer.class, boundingBox);
                        } else
                        {
                            plist = event.entity.field_70170_p.func_72872_a(EntityPlayer.class, AxisAlignedBB.func_72330_a(base.position.x - crange, base.position.y - cyrange, base.position.z - crange, base.position.x + crange, base.position.y + cyrange, base.position.z + crange));
                        }

                        if (plist != null && !plist.isEmpty())
                        {
                            for (Object object : plist)
                            {
                                EntityPlayer player = (EntityPlayer) object;
                                // If the killer or the victim is inside any counted area the kill
                                // is an objective kill and the search stops.
                                if (player == event.source.func_76346_g() || player == event.entity)
                                {
                                    objective_kill = true;
                                    break base_loop;
                                }
                            }
                        }
                    }
                }

                if (objective_kill)
                {
                    ProgressionSystem.addXP(data.player, "objective_kill");
                } else
                {
                    // Otherwise melee_kill when the damage type name contains melee (gmelee
                    // included), else kill.
                    ProgressionSystem.addXP(data.player, event.source.field_76373_n.contains("melee") ? "melee_kill" : "kill");
                }

                List players = MinecraftServer.func_71276_C().func_130014_f_().field_73010_i;
                for (int i = 0; i < players.size(); i++)
                {
                    EntityPlayer player = (EntityPlayer) players.get(i);
                    CTBPlayer otherPlayer = CTBPlayer.get(player);
                    // For each other world player on the killer's side and squad within 15 blocks
                    // of the killer, the killer earns protected_squad_leader for the leader in
                    // slot 0, who also earns effective_leading, and protected_squad_member for
                    // each other member. E.g. a leader and two members nearby give one leader
                    // bonus and two member bonuses.
                    if (event.source.func_76346_g() != player && data.squad != -1 && otherPlayer.squad == data.squad && otherPlayer.side == data.side)
                    {
                        if (event.source.func_76346_g().func_70032_d(player) < 15)
                        {
                            if (otherPlayer.squadSlot == 0)
                            {
                                ProgressionSystem.addXP(data.player, "protected_squad_leader");
                                ProgressionSystem.addXP(otherPlayer.player, "effective_leading");
                            } else
                            {
                                ProgressionSystem.addXP(data.player, "protected_squad_member");
                            }
                        }
                    }
                }
            }
        }

        if (CTBDataHandler.hasGame() && event.entity instanceof EntitySoldier)
        {
            EntitySoldier ww2player = (EntitySoldier) event.entity;
            // A soldier death costs its side a life unless it was charging, the mode is KOTH or
            // Warzone, or field_72995_K is true; side 1 uses allyLives and side 2 axisLives.
            if (CTBDataHandler.countBotDeaths && !ww2player.charging && !CTBDataHandler.gameType.equalsIgnoreCase("KOTH") && !CTBDataHandler.gameType.equalsIgnoreCase("Warzone") && !ww2player.field_70170_p.field_72995_K)
            {
                if (ww2player.getSide() == 1)
                {
                    CTBDataHandler.allyLives--;
                } else if (ww2player.getSide() == 2)
                {
                    CTBDataHandler.axisLives--;
                }
                new DataRecieveClient(true, null, 0);
            }
        }
        if (event.entity instanceof EntityPlayer)
        {
            EntityPlayer p = (EntityPlayer) event.entity;
            CTBPlayer ctbPlayer = CTBPlayer.get(p);
            if (CTBDataHandler.hasGame())
            {
                if (event.source.func_76346_g() != null)
                {
                    // The kill feed goes to the victim's dimension only when the damage has a
                    // source entity; a non-living source is shown as null.
                    CTB.ctbChannel.sendToDimension(new PacketKillFeed(p, event.source.func_76346_g() instanceof EntityLivingBase ? (EntityLivingBase) event.source.func_76346_g() : null, event.source), p.field_71093_bK);
                }

                // In warzone a death gives the opposing side 5 lives; in other modes except KOTH,
                // a death not of type suic costs the player's own side 1.
                if (CTBDataHandler.gameType.equalsIgnoreCase("warzone"))
                {
                    if (ctbPlayer.side == 1)
                    {
                        CTBDataHandler.axisLives += 5;
                    } else if (ctbPlayer.side == 2)
                    {
                        CTBDataHandler.allyLives += 5;
                    }
                    new DataRecieveClient(true, null, 0);
                } else if (!event.source.field_76373_n.equalsIgnoreCase("suic") && !CTBDataHandler.gameType.equalsIgnoreCase("KOTH"))
                {
                    if (ctbPlayer.side == 1)
                    {
                        CTBDataHandler.allyLives--;
                    } else if (ctbPlayer.side == 2)
                    {
                        CTBDataHandler.axisLives--;
                    }
                    new DataRecieveClient(true, null, 0);
				}

				// The dead player's inventory is cleared.
				p.field_71071_by.func_146027_a(null, -1);
				// A vehicle or Marksman class still on cooldown falls back to prevSelClass, and is
				// set to -1 if the check still holds afterwards.
				if((ctbPlayer.isVehicleClass() || ctbPlayer.getClassName().equalsIgnoreCase("Marksman")) && ctbPlayer.getCooldownForClass() > 0)
				{
					ctbPlayer.selClass = ctbPlayer.prevSelClass;
					if (ctbPlayer.isVehicleClass() || ctbPlayer.getClassName().equalsIgnoreCase("Marksman")) 
	                {
						ctbPlayer.selClass = -1;
					}
				}
            }
            // A pending fadeOut is cleared and resent only to the dying player.
            if(ctbPlayer.fadeOut > 0 && event.entity instanceof EntityPlayerMP)
            {
            	ctbPlayer.fadeOut = 0;
            	CTB.ctbChannel.sendTo(new PacketCTBPlayerClient((EntityPlayer)event.entity), (EntityPlayerMP)p);
            }
            // Outside free-for-all, the spawn point goes to the lobby, and then in Escort
            // setSpawnPos replaces it.
            if (!CTBDataHandler.isFFA())
            {
                setSpawnLob(p, false);
                setSpawnPos(p);
            }
            // During a game, every death except outOfWorld is cancelled: the player is dismounted,
            // healed to func_110138_aP(), has func_70066_B() called, is fed 20 and 20.0, is marked
            // dead, and the state is synced. An outOfWorld death goes ahead as a normal death.
            if (CTBDataHandler.hasGame() && !event.source.field_76373_n.equalsIgnoreCase("outOfWorld"))
            {
                if (p.field_70154_o != null)
                {
                    p.field_70154_o.field_70153_n = null;
                    p.field_70154_o = null;
                }
                event.setCanceled(true);
                event.entityLiving.func_70606_j(event.entityLiving.func_110138_aP());
                event.entityLiving.func_70066_B();
                p.func_71024_bL().func_75122_a(20, 20.0F);
				ctbPlayer.fadeOut = 0;
                ctbPlayer.dead = true;
                // In Zombie Survival a player who dies has turned: side 3 is out of the match.
                if (CTBDataHandler.gameType.equalsIgnoreCase("ZombieSurv"))
                    ctbPlayer.side = 3;
                CTB.ctbChannel.sendToAll(new PacketCTBPlayerClient((EntityPlayer) event.entity));
            }
        }

        if (event.source.func_76346_g() != null && event.source.func_76346_g() instanceof EntityPlayer && event.source.func_76346_g() != event.entity)
        {
            CTBPlayer data = CTBPlayer.get((EntityPlayer) event.source.func_76346_g());
            // In ArmsRace, killing a player or a soldier raises the killer one arms level and
            // replaces their loadout with the next gun, or the katana once past the end of the
            // list.
            if ((event.entity instanceof EntityPlayer || event.entity instanceof EntitySoldier) && CTBDataHandler.gameType.equalsIgnoreCase("ArmsRace"))
            {
                data.setArmsLevel(data.armsLevel + 1);
                giveArmsRaceGun((EntityLivingBase) event.source.func_76346_g());
                CTB.ctbChannel.sendTo(new PacketSoundClient("levelup"), (EntityPlayerMP) event.source.func_76346_g());
                data.kills++;
            }
        }

        // Every player death in a world with field_72995_K false stores the CTBPlayer snapshot
        // under the player's name for onEntityJoinWorld to restore, and copies its matchId to
        // CommonProxy.matchId.
        if (!event.entity.field_70170_p.field_72995_K && event.entity instanceof EntityPlayer)
        {
            NBTTagCompound playerData = new NBTTagCompound();
            CTBPlayer.get((EntityPlayer) event.entity).saveNBTData(playerData);
            CommonProxy.storeEntityData(event.entity.func_70005_c_(), playerData);
            CommonProxy.matchId = CTBPlayer.get((EntityPlayer)event.entity).matchId;
        }
    }
}
