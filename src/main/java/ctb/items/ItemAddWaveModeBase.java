/*
 * Acts as a map-setup tool: each use ray-traces up to 5 blocks from the player's eye, then either
 * cycles a mode number stored in the stack's tag (when sneaking) or acts on that mode. The mode
 * can place or remove the lobby, bases and spawn points held in CTBDataHandler's static fields.
 * Which actions the modes map to depends on CTBDataHandler.gameType. Types "none" and
 * "QuickSkirmish" get a separate three-mode flow that also switches gameType to "QuickSkirmish".
 * The static prevGameType lets a game type change reset the mode before it is read.
 */
package ctb.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.handlers.CTBBase;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.DataRecieveClient;
import ctb.handlers.Position;
import ctb.tileentity.TileWave;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class ItemAddWaveModeBase extends Item
{
	private TileWave wave;
	
	public ItemAddWaveModeBase()
	{
		this.func_77637_a(CTB.tabmisc);
		CTB.itemList.add(this);
	}
	CTBDataHandler data = new CTBDataHandler();
	/**
	 * Shared by every stack and every player, since it is static. It starts as "none" and is
	 * compared case-insensitively with CTBDataHandler.gameType, so the first use after any change
	 * of game type puts the held stack back in mode 0.
	 */
	private static String prevGameType = "none";
	@Override
	public ItemStack func_77659_a(ItemStack item, World world, EntityPlayer ply)
	{
	        // Ray trace up to 5 blocks along the player's view
	        float cosYaw = MathHelper.func_76134_b(-ply.field_70177_z * 0.01745329F - (float)Math.PI);
	        float sinYaw = MathHelper.func_76126_a(-ply.field_70177_z * 0.01745329F - (float)Math.PI);
	        float cosPitch = -MathHelper.func_76134_b(-ply.field_70125_A * 0.01745329F);
	        float sinPitch = MathHelper.func_76126_a(-ply.field_70125_A * 0.01745329F);
	        double reach = 5;
	        Vec3 eyePos = Vec3.func_72443_a(ply.field_70165_t, ply.field_70163_u + 1.62D - (double)ply.field_70129_M, ply.field_70161_v);
	        // The end point is the eye position plus 5 times the view direction; 0.01745329
	        // converts degrees to radians. With yaw 0 and pitch 0, cosYaw is -1, sinYaw is about 0
	        // and cosPitch is -1, so the offset is (0, 0, 5).
	        Vec3 lookEnd = eyePos.func_72441_c((double)sinYaw * reach * (double)cosPitch, (double)sinPitch * reach, (double)cosYaw * reach * (double)cosPitch);
	        // May be null when nothing is hit within reach, so every branch that reads it checks
	        // for null first.
	        MovingObjectPosition look = world.func_72901_a(eyePos, lookEnd, true);
	        
	        // A stack with no tag gets a new compound holding type 0 before any mode is read.
	        // Without this, the reads below would run on a missing compound.
	        if(item.field_77990_d == null)
			{
				item.func_77982_d(new NBTTagCompound());
				item.field_77990_d.func_74768_a("type", 0);
				
			}
	        
			// Any configured game type other than "none" or "QuickSkirmish" uses the multi-mode
			// editor below. Those two fall through to the quick skirmish setup at the end.
			if (!CTBDataHandler.gameType.equalsIgnoreCase("none") && !CTBDataHandler.gameType.equalsIgnoreCase("QuickSkirmish"))
			{
				// The reset comes before the sneak cycle below, so a sneaking use right after a
				// game type change moves the mode from 0 to 1.
				if(!prevGameType.equalsIgnoreCase(CTBDataHandler.gameType))
				{
					item.field_77990_d.func_74768_a("type", 0);
					prevGameType = CTBDataHandler.gameType;
				}
				// Sneaking only changes the mode and announces it. The mode change happens whether
				// or not world.field_72995_K is set, but chat messages are sent only when it is
				// false.
				if (ply.func_70093_af())
				{
					// The upper bound is 3 for Assault, FinalStand and TDM, so those cycle 0, 1,
					// 2, 3, 0. Every other type has bound 2 and cycles 0, 1, 2, 0.
					if(item.field_77990_d.func_74762_e("type") < ((CTBDataHandler.gameType.equalsIgnoreCase("Assault") || CTBDataHandler.gameType.equalsIgnoreCase("FinalStand") || CTBDataHandler.gameType.equalsIgnoreCase("TDM")) ? 3 : 2))
					{
						item.field_77990_d.func_74768_a("type", (item.field_77990_d.func_74762_e("type") + 1));
					}
					else
					{
						item.field_77990_d.func_74768_a("type", 0);
					}
					
					if (item.field_77990_d.func_74762_e("type") == 0)
					{
						if (!world.field_72995_K)
						{
							ply.func_145747_a(new ChatComponentText(EnumChatFormatting.BLUE + "Type: Set Lobby"));
						}
					}
					else if(item.field_77990_d.func_74762_e("type") == 1)
					{
						if (CTBDataHandler.gameType.equalsIgnoreCase("Assault") || CTBDataHandler.gameType.equalsIgnoreCase("FinalStand") || CTBDataHandler.gameType.equalsIgnoreCase("Engagement") || CTBDataHandler.gameType.equalsIgnoreCase("KOTH") || CTBDataHandler.gameType.equalsIgnoreCase("Warzone") || CTBDataHandler.gameType.equalsIgnoreCase("Escort"))
						{
							if (!world.field_72995_K)
							{
								ply.func_145747_a(new ChatComponentText(EnumChatFormatting.BLUE + "Type: Set Base"));
							}
						}
						else if(CTBDataHandler.gameType.equalsIgnoreCase("TDM"))
						{
							if (!world.field_72995_K)
							{
								ply.func_145747_a(new ChatComponentText(EnumChatFormatting.BLUE + "Type: Set Ally Spawnpoint"));
							}
						}
						else
						{
							if (!world.field_72995_K)
							{
								ply.func_145747_a(new ChatComponentText(EnumChatFormatting.BLUE + "Type: Set Spawnpoint"));
							}
						}
					}
					else if(item.field_77990_d.func_74762_e("type") == 2)
					{
						if(CTBDataHandler.gameType.equalsIgnoreCase("Assault") || CTBDataHandler.gameType.equalsIgnoreCase("FinalStand"))
						{
							if (!world.field_72995_K)
							{
								ply.func_145747_a(new ChatComponentText(EnumChatFormatting.BLUE + "Type: Set Attacking Spawnpoint"));
							}
						}
						else if (CTBDataHandler.gameType.equalsIgnoreCase("Engagement") || CTBDataHandler.gameType.equalsIgnoreCase("KOTH") || CTBDataHandler.gameType.equalsIgnoreCase("Warzone") || CTBDataHandler.gameType.equalsIgnoreCase("Warzone") || CTBDataHandler.gameType.equalsIgnoreCase("Escort"))
						{
							// For these types mode 2 is turned straight back into 0, so sneaking
							// only alternates between the lobby and base modes.
							item.field_77990_d.func_74768_a("type", 0);
							if (!world.field_72995_K)
							{
								ply.func_145747_a(new ChatComponentText(EnumChatFormatting.BLUE + "Type: Set Lobby"));
							}
						}
						else if(CTBDataHandler.gameType.equalsIgnoreCase("TDM"))
						{
							if (!world.field_72995_K)
							{
								ply.func_145747_a(new ChatComponentText(EnumChatFormatting.BLUE + "Type: Set Axis Spawnpoint"));
							}
						}
						else
						{
							// Reached for types not named above, such as ZombieSurv, where mode 2
							// removes the nearest attacking spawn.
							if (!world.field_72995_K)
							{
								ply.func_145747_a(new ChatComponentText(EnumChatFormatting.BLUE + "Type: Remove Nearest Spawnpoint"));
							}
						}
					}
					else if(item.field_77990_d.func_74762_e("type") == 3)
					{
						if (!world.field_72995_K)
						{
							ply.func_145747_a(new ChatComponentText(EnumChatFormatting.BLUE + "Type: Remove Nearest Spawnpoint"));
						}
					}
					else
					{
						if (!world.field_72995_K)
						{
							ply.func_145747_a(new ChatComponentText(EnumChatFormatting.BLUE + "Type: Remove Nearest Attacking Spawnpoint"));
						}
					}
				}
				else if(item.field_77990_d.func_74762_e("type") == 0)
				{
					// Mode 0 places the lobby one block above the hit block, for example (10, 65,
					// -3) for a hit at (10, 64, -3). It replaces any earlier lobby without a
					// duplicate check.
					if(look != null && look.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK && look.field_72310_e == 1)
					{
						int playerDir = MathHelper.func_76128_c((double)(ply.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
						int i = look.field_72311_b;
						int j = look.field_72312_c + 1;
						int k = look.field_72309_d;
						Position pos = new Position(i, j, k);
						if (!world.field_72995_K)
						{
							MinecraftServer.func_71276_C();
							CTBDataHandler.lobbySpawn = pos;
							ply.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Set the lobby!"));
						}
					}
				}
				else if(item.field_77990_d.func_74762_e("type") == 1)
				{
					// Bases use the hit block's own y with no +1, unlike the spawn points, so a
					// hit at (10, 64, -3) stores a base at (10, 64, -3).
					if(CTBDataHandler.gameType.equalsIgnoreCase("Assault") || CTBDataHandler.gameType.equalsIgnoreCase("FinalStand") || CTBDataHandler.gameType.equalsIgnoreCase("Engagement") || CTBDataHandler.gameType.equalsIgnoreCase("KOTH") || CTBDataHandler.gameType.equalsIgnoreCase("Warzone") || CTBDataHandler.gameType.equalsIgnoreCase("Escort"))
					{
						if(look != null && look.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK && look.field_72310_e == 1)
						{
							int playerDir = MathHelper.func_76128_c((double)(ply.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
							int i = look.field_72311_b;
							int j = look.field_72312_c;
							int k = look.field_72309_d;
							if (!world.field_72995_K)
							{
								for(CTBBase base : CTBDataHandler.bases)
								{
									// Duplicates are exact coordinate matches. Returning here also
									// skips the DataRecieveClient construction at the end of this
									// branch.
									if(base.position.x == i && base.position.y == j && base.position.z == k)
									{
										ply.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_RED + "Base already exists at that position!"));
										return item;
									}
								}
								CTBDataHandler.bases.add(new CTBBase(new Position (i, j, k), 0));
								new CTBDataHandler(true);
								ply.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Base added!"));
							}
						}
					}
					else if(CTBDataHandler.gameType.equalsIgnoreCase("ZombieSurv"))
					{
						if(look != null && look.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK && look.field_72310_e == 1)
						{
							int playerDir = MathHelper.func_76128_c((double)(ply.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
							int i = look.field_72311_b;
							int j = look.field_72312_c + 1;
							int k = look.field_72309_d;
							Position pos = new Position(i, j, k);
							if (!world.field_72995_K)
							{
								for(Position position : CTBDataHandler.attackSpawns)
								{
									if(position.x == i && position.y == j && position.z == k)
									{
										ply.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_RED + "Attacking Spawnpoint already exists at that position!"));
										return item;
									}
								}
								MinecraftServer.func_71276_C();
								CTBDataHandler.attackSpawns.add(pos);
								ply.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Added an attacking spawnpoint!"));
							}
						}
					}
					else
					{
						if(look != null && look.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK && look.field_72310_e == 1)
						{
							int playerDir = MathHelper.func_76128_c((double)(ply.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
							int i = look.field_72311_b;
							int j = look.field_72312_c + 1;
							int k = look.field_72309_d;
							Position pos = new Position(i, j, k);
							if (!world.field_72995_K)
							{
								// TDM keeps separate ally and axis lists; every other type in this
								// branch stores plain spawns in spawnPosTDM.
								if(CTBDataHandler.gameType.equalsIgnoreCase("TDM"))
								{
									for(Position position : CTBDataHandler.allySpawns)
									{
										if(position.x == i && position.y == j && position.z == k)
										{
											ply.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_RED + "Ally Spawnpoint already exists at that position!"));
											return item;
										}
									}
									MinecraftServer.func_71276_C();
									CTBDataHandler.allySpawns.add(pos);
									ply.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Created an Ally Spawnpoint!"));
								}
								else
								{
									for(Position position : CTBDataHandler.spawnPosTDM)
									{
										if(position.x == i && position.y == j && position.z == k)
										{
											ply.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_RED + "Spawnpoint already exists at that position!"));
											return item;
										}
									}
									MinecraftServer.func_71276_C();
									CTBDataHandler.spawnPosTDM.add(pos);
									ply.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Created a Spawnpoint!"));
								}
							}
						}
					}
				}
				else if(item.field_77990_d.func_74762_e("type") == 2)
				{
					if(CTBDataHandler.gameType.equalsIgnoreCase("Assault") || CTBDataHandler.gameType.equalsIgnoreCase("FinalStand"))//Attacking Spawnpoint
					{
						if(look != null && look.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK && look.field_72310_e == 1)
						{
							int playerDir = MathHelper.func_76128_c((double)(ply.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
							int i = look.field_72311_b;
							int j = look.field_72312_c + 1;
							int k = look.field_72309_d;
							Position pos = new Position(i, j, k);
							if (!world.field_72995_K)
							{
								for(Position position : CTBDataHandler.attackSpawns)
								{
									if(position.x == i && position.y == j && position.z == k)
									{
										ply.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_RED + "Attacking Spawnpoint already exists at that position!"));
										return item;
									}
								}
								MinecraftServer.func_71276_C();
								CTBDataHandler.attackSpawns.add(pos);
								ply.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Added an attacking spawnpoint!"));
							}
						}
					}
					else if (CTBDataHandler.gameType.equalsIgnoreCase("ZombieSurv"))//Removal
					{
						if (!world.field_72995_K)
						{
						// Only spawns whose distBetween result is below 6 qualify. Because the
						// test is strict, a tie keeps the earlier entry: with spawns at distances
						// 4.0, 2.5 and 2.5, the first 2.5 one is removed.
						double lowDist = 6;
						Position pos = null;
						for(Position position : CTBDataHandler.attackSpawns)
						{
							double dist = CTBDataHandler.distBetween(ply, position);
							if(dist < lowDist)
							{
								pos = position;
								lowDist = dist;
							}
						}
						if(pos != null)
						{
							MinecraftServer.func_71276_C();
							// The object removed is the one found in this same list during the
							// scan.
							CTBDataHandler.attackSpawns.remove(pos);
							ply.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Removed nearest Spawnpoint!"));
						}
						else
						{
							ply.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "No Spawnpoint within 5 blocks found!"));
						}
						}
					}
					else
					{
						// Covers mode 2 for the remaining types: TDM places an axis spawn, while
						// the other types remove the nearest entry of spawnPosTDM within the same
						// distance limit.
						Position pos = null;
						if(!world.field_72995_K)
						{if (!world.field_72995_K)
						{
							if (CTBDataHandler.gameType.equalsIgnoreCase("TDM"))
							{
								if(look != null && look.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK && look.field_72310_e == 1)
								{
									int playerDir = MathHelper.func_76128_c((double)(ply.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
									int i = look.field_72311_b;
									int j = look.field_72312_c + 1;
									int k = look.field_72309_d;
									pos = new Position(i, j, k);

									for(Position position : CTBDataHandler.axisSpawns)
									{
										if(position.x == i && position.y == j && position.z == k)
										{
											ply.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_RED + "Axis Spawnpoint already exists at that position!"));
											return item;
										}
									}
									MinecraftServer.func_71276_C();
									CTBDataHandler.axisSpawns.add(pos);
									ply.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Created an Axis Spawnpoint!"));
								}
							}
							else
							{
								double lowDist = 6;
								for(Position position : CTBDataHandler.spawnPosTDM)
								{
									double dist = CTBDataHandler.distBetween(ply, position);
									if(dist < lowDist)
									{
										pos = position;
										lowDist = dist;
									}
								}
								if(pos != null)
								{
									MinecraftServer.func_71276_C();
									CTBDataHandler.spawnPosTDM.remove(pos);
									ply.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Removed nearest Spawnpoint!"));
								}
								else
								{
									ply.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "No Spawnpoint within 5 blocks found!"));
								}
							}
						}}
					}
				}
				else if(item.field_77990_d.func_74762_e("type") == 3)//Removal
				{
					Position pos = null;
					if(!world.field_72995_K)
					{
						double lowDist = 6;
						// In TDM the ally list is scanned first, then the axis list. The flag
						// records which list holds the current best, so the removal hits the right
						// list.
						boolean axis = false;
						if(CTBDataHandler.gameType.equalsIgnoreCase("TDM"))
						{
							for(Position position : CTBDataHandler.allySpawns)
							{
								double dist = CTBDataHandler.distBetween(ply, position);
								if(dist < lowDist)
								{
									pos = position;
									lowDist = dist;
								}
							}
							
							for(Position position : CTBDataHandler.axisSpawns)
							{
								double dist = CTBDataHandler.distBetween(ply, position);
								if(dist < lowDist)
								{

									pos = position;
									lowDist = dist;
									// Set only when an axis spawn beats the best ally so far. For
									// example, an ally at 4 and an axis at 3 leads to the axis
									// being removed, while an ally at 3 and an axis at 4 leaves
									// the flag false.
									axis = true;
								}
							}
						}
						else
						{
							for(Position position : CTBDataHandler.attackSpawns)
							{
								double dist = CTBDataHandler.distBetween(ply, position);
								if(dist < lowDist)
								{
									pos = position;
									lowDist = dist;
								}
							}
						}
						if(pos != null)
						{
							MinecraftServer.func_71276_C();
							if(CTBDataHandler.gameType.equalsIgnoreCase("TDM"))
							{
								if(axis)
								{
									
									CTBDataHandler.axisSpawns.remove(pos);
								}
								else
								{
									CTBDataHandler.allySpawns.remove(pos);
								}
							}
							else
							{
								CTBDataHandler.attackSpawns.remove(pos);
							}
							// The word "Attacking" is added for every type except TDM, because
							// non-TDM removal only scans attackSpawns.
							ply.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Removed nearest" + (!CTBDataHandler.gameType.equalsIgnoreCase("TDM") ? " Attacking" : "") + " Spawnpoint!"));
						}
						else
						{
							ply.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + (CTBDataHandler.gameType.equalsIgnoreCase("TDM") ? ("No Spawnpoint within 5 blocks found!") : ("No Attacking Spawnpoint within 5 blocks found!"))));
						}
					}
				}
				
				// Constructed after every use that reaches here: sneaks, misses and successful
				// edits, on both sides. The early duplicate returns above skip it.
				new DataRecieveClient(true, null);
			}
			else
			{
				// The quick skirmish flow always cycles 0, 1, 2, 0, whatever the game type was.
				if (ply.func_70093_af())
				{
					if (item.field_77990_d.func_74762_e("type") < 2 )
					{
						item.field_77990_d.func_74768_a("type", (item.field_77990_d.func_74762_e("type") + 1));
						
					}
					else
					{
						item.field_77990_d.func_74768_a("type", 0);
					}
					
					if (item.field_77990_d.func_74762_e("type") == 0)
					{
						if (!world.field_72995_K)
						{
							ply.func_145747_a(new ChatComponentText(EnumChatFormatting.BOLD + "Tool will now be used to set the central fighting " + EnumChatFormatting.BOLD +"point."));
						}
					}
					else if(item.field_77990_d.func_74762_e("type") == 1)
					{
						if (!world.field_72995_K)
						{
							ply.func_145747_a(new ChatComponentText(EnumChatFormatting.BOLD + "Tool will now be used to set the Ally spawnpoint."));
						}
					}
					else if(item.field_77990_d.func_74762_e("type") == 2)
					{
						if (!world.field_72995_K)
						{
							ply.func_145747_a(new ChatComponentText(EnumChatFormatting.BOLD + "Tool will now be used to set the Axis spawnpoint."));
						}
					}
				}
				else
				{
					// Nothing happens unless the trace hits a block that passes this test. The
					// placement point is one block above the hit, as in the editor modes.
					if(look != null && look.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK && look.field_72310_e == 1)
					{
						int playerDir = MathHelper.func_76128_c((double)(ply.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
						int i = look.field_72311_b;
						int j = look.field_72312_c + 1;
						int k = look.field_72309_d;
						Position pos = new Position(i, j, k);
						if (!world.field_72995_K)
						{
							MinecraftServer.func_71276_C();
							// Every placement in this flow adds the point to attackSpawns,
							// whatever the mode. Setting gameType to "QuickSkirmish" keeps later
							// uses in this branch.
							CTBDataHandler.attackSpawns.add(pos);
							CTBDataHandler.gameType = "QuickSkirmish";
							if(item.field_77990_d.func_74762_e("type") == 0)
							{
								if (!world.field_72995_K)
								{
									// The block at y 255 under the previous lobby position is passed
									// to func_147468_f first, unless isZero says none has been set.
									if(!CTBDataHandler.lobbySpawn.isZero())
									{
										Position lSpawn = CTBDataHandler.lobbySpawn;
										world.func_147468_f((int)lSpawn.x, 255, (int)lSpawn.z);
									}
									// A block is placed at y 255 in the column of the point, and
									// the lobby goes on top of it at y 256. A point at (10, 65,
									// -3) gives a block at (10, 255, -3) and a lobby at (10, 256,
									// -3).
									world.func_147449_b((int)pos.x, 255, (int)pos.z, Blocks.field_150461_bJ);
									CTBDataHandler.lobbySpawn = new Position(pos.x, 256, pos.z);
									// centralPoint keeps the placement point itself, not the
									// raised lobby position.
									CTBDataHandler.centralPoint = pos;
									ply.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Set the central fighting point."));
									ply.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_GREEN + "Shift + Right click to switch to spawnpoint mode!"));
								}
							}
							else if(item.field_77990_d.func_74762_e("type") == 1)
							{
								// Clearing first keeps exactly one ally spawn; each new placement
								// replaces the last one.
								CTBDataHandler.allySpawns.clear();
								CTBDataHandler.allySpawns.add(pos);
								if (!world.field_72995_K)
								{
									ply.func_145747_a(new ChatComponentText(EnumChatFormatting.AQUA + "Set the Ally spawnpoint!"));
								}
							}
							else if(item.field_77990_d.func_74762_e("type") == 2)
							{
								CTBDataHandler.axisSpawns.clear();
								CTBDataHandler.axisSpawns.add(pos);
								if (!world.field_72995_K)
								{
									ply.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Set the Axis spawn point!"));
									ply.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_GREEN + "Turn to survival and use /startGame to play!"));
								}
							}
							// Unlike the editor branch, this is constructed only after a
							// placement, not after sneaks or missed traces.
							new DataRecieveClient(true, null);
						}
					}
				}
			}
		return item;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister iconRegister)
	{
		// The first five characters of the name are dropped before the "ctb:" prefix is added, so
		// a name like "item.tool" gives "ctb:tool". A name shorter than five characters would
		// throw.
		this.field_77791_bV = iconRegister.func_94245_a("ctb:" + this.func_77658_a().substring(5));
		
	}
	
	/**
	 * The fixed line goes in before the parent's lines.
	 */
	@Override
	public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced)
	{
		list.add("-For setting up maps-");
		super.func_77624_a(itemStack, player, list, advanced);
	}
}
