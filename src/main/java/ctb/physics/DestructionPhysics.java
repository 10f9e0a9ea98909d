/*
 * Checks whether blocks near a removed block still have support, and collapses them if not.
 * testBlock looks up to four blocks along each horizontal direction for a block with no air in the
 * five blocks under it. Such a support within three steps keeps the block; one exactly four steps
 * away counts as a wall. With fewer than two walls, the block and up to four blocks beneath it
 * become falling-block entities, are recorded in CTBDataHandler.brokenBlocks and are removed.
 * testBlocksAround then runs at each emptied spot, so the collapse spreads recursively until the
 * call limit. In explosion mode, blocks above are gathered into layers by height instead of being
 * tested at once.
 */
package ctb.physics;

import ctb.CTB;
import ctb.CTBServerTicker;
import ctb.blocks.BlockMetalLadder;
import ctb.entity.EntityCTBFallingBlock;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.Position;
import ctb.handlers.SavedBlock;
import ctb.tileentity.TileBunkerDoor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDoor;
import net.minecraft.block.BlockLadder;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

public class DestructionPhysics {
	
	/**
	 * Maps a y level to positions found above tested blocks. It is filled only in explosion mode,
	 * one list per level, with no duplicate check, and this class never reads it back.
	 */
	public HashMap<Integer, ArrayList<Position>> layers = new HashMap<Integer, ArrayList<Position>>();
	/**
	 * Levels listed here are neither queued nor tested in testBlocksAround. This class only reads
	 * and clears it.
	 */
	public ArrayList<Integer> doneLayers = new ArrayList<Integer>();
	/**
	 * Reference height: falling blocks at least 7 above it are scattered, and ones more than 15
	 * above it can collide.
	 */
	public int explosionY;
	public boolean explosion = false;
	/**
	 * When set, burnable blocks are not tested, and only burnable blocks in a collapsing column
	 * are turned into falling blocks.
	 */
	public boolean flame = false;
	/**
	 * Counts testBlocksAround calls. Values 0 to 500 pass, so the 502nd call on one instance and
	 * every later one returns at once.
	 */
	public int limit = 0;
	/**
	 * Lets a position outside destroyBounds still be tested if physicsBounds holds it. Only the
	 * explosion constructor resets it.
	 */
	public boolean broken = false;
	/**
	 * Only used for a NON explosion event, NOT explosion!
	 */
	public DestructionPhysics()
	{
		
	}
	/**
	 * Used for an explosion; blocks above are collected into layers instead of being tested at once
	 * @param y height of the explosion
	 */
	public DestructionPhysics(int y) 
	{
		this.explosionY = y;
		this.explosion = true;
		this.doneLayers.clear();
		this.layers.clear();
		limit = 0;
		broken = false;
	}
	
	/**
	 * Same as testBlocksAround
	 * @param x X Position
	 * @param y Y Position
	 * @param z Z Position
	 */
	public void testBlocksAroundAND(World worldObj, final int x, int y, final int z)
	{
		testBlocksAround(worldObj, x, y, z);
	}
	/**
	 * Tests the block and its horizontal neighbours; the block above is queued as a layer
	 * during an explosion, otherwise tested directly
	 * @param x X Position
	 * @param y Y Position
	 * @param z Z Position
	 */
	public void testBlocksAround(World worldObj, final int x, int y, final int z)
	{
		// The post-increment check bounds the recursion from testBlock. The counter keeps rising
		// even after the cap is hit.
		if(limit++ > 500)
		{
			return;
		}
		// Each of these five tests can collapse blocks and call back into this method.
		testBlock(worldObj, x, y, z);
		testBlock(worldObj, x + 1, y, z);
		testBlock(worldObj, x - 1, y, z);
		testBlock(worldObj, x, y, z + 1);
		testBlock(worldObj, x, y, z - 1);
		// The block above is skipped when its level is done, when it is air, or when its tile
		// entity is a TileBunkerDoor.
		if(!this.doneLayers.contains(y + 1))
		{
			if(worldObj.func_147439_a(x, y + 1, z) != Blocks.field_150350_a)
			{
				if(!(worldObj.func_147438_o(x, y + 1, z) instanceof TileBunkerDoor))
				{
					if(this.explosion)
					{
						if(this.layers.containsKey(y + 1))
						{
							this.layers.get(y + 1).add(new Position(x, y + 1, z));
						}
						else
						{
							// Creates the level's list the first time a position is queued for it.
							this.layers.put(y + 1, new ArrayList<Position>());
							this.layers.get(y + 1).add(new Position(x, y + 1, z));
						}
					}
					else
					{
						this.testBlock(worldObj, x, y + 1, z);
					}
				}
			}
		}
	}
	private boolean canBurn(Block blockAt)
	{
		// True for five listed materials or the single block Blocks.field_150431_aC; all are
		// compared by identity.
		return blockAt.func_149688_o() == Material.field_151584_j || 
				blockAt.func_149688_o() == Material.field_151575_d || 
				blockAt.func_149688_o() == Material.field_151580_n || 
				blockAt.func_149688_o() == Material.field_151593_r || 
				blockAt.func_149688_o() == Material.field_151585_k || 
				blockAt == Blocks.field_150431_aC;
	}
	/**
	 * Main test to see if should collapse
	 * @param x X Position
	 * @param y Y Position
	 * @param z Z Position
	 */
	public void testBlock(World worldObj, final int x, final int y, final int z)
	{
		Block blockAt = worldObj.func_147439_a(x, y, z);
		// Bounds keys are strings such as "10 - 64 - -3" for (10, 64, -3). An empty destroyBounds
		// means no restriction. Otherwise a position outside it is skipped unless physicsBounds
		// holds it and broken is set.
		if(!CTBServerTicker.destroyBounds.isEmpty() && !CTBServerTicker.destroyBounds.containsKey(x+" - "+y+" - "+z))
		{
			if(CTBServerTicker.physicsBounds.isEmpty() || !CTBServerTicker.physicsBounds.containsKey(x+" - "+y+" - "+z) || !this.broken)
			{
				return;
			}
		}
		if(this.flame)
		{
			if(this.canBurn(blockAt))
			{
				return;
			}
		}
		// Air, barriers and bunker doors are never collapsed.
		if(worldObj.func_147439_a(x, y, z) == Blocks.field_150350_a ||
				worldObj.func_147439_a(x, y, z) == CTB.barrier ||
				worldObj.func_147438_o(x, y, z) instanceof TileBunkerDoor)
		{
			return;
		}
		// Counts supports found exactly four steps away. A support at step 0 to 3 returns at once
		// and leaves the block standing.
		int walls = 0;
		boolean failedLeft = false;
		boolean failedRight = false;
		// each direction stops scanning at the first gap or supporting wall
		xPlus:
		for(int i = 0; i < 5; i++)
		{
			// Triangular scan: step i along the axis checks sideways offsets 0 to 4 - i on both
			// sides. At i = 0, j = 0, isGrounded tests the block itself, so a block over a full
			// five-block column never falls.
			for(int j = 0; j < 5 - i; j++)
			{
				// A gap on the axis ends this direction's scan.
				if(worldObj.func_147439_a(x + i, y, z) == Blocks.field_150350_a)
				{
					break xPlus;
				}
				if(worldObj.func_147439_a(x + i, y, z + j) == Blocks.field_150350_a)
				{
					// Once a side meets air, that side is ignored for the rest of this direction.
					failedLeft = true;
				}
				if(worldObj.func_147439_a(x + i, y, z - j) == Blocks.field_150350_a)
				{
					failedRight = true;
				}
				if(failedLeft && failedRight)
				{
					break xPlus;
				}
				if(!failedLeft)
				{
					if(isGrounded(worldObj, x + i, y, z + j))
					{
						// i > 3 only when i is 4, where the inner loop runs just j = 0.
						if(i > 3)
						{
							walls++;
						}
						else
						{
							return;
						}
						break xPlus;
					}
				}
				if(!failedRight)
				{
					if(isGrounded(worldObj, x + i, y, z - j))
					{
						if(i > 3)
						{
							walls++;
						}
						else
						{
							return;
						}
						break xPlus;
					}
				}
			}
		}
		// Side flags are reset so the previous direction's gaps do not carry over.
		failedLeft = false;
		failedRight = false;
		xMinus:
		for(int i = 0; i < 5; i++)
		{
			for(int j = 0; j < 5 - i; j++)
			{
				if(worldObj.func_147439_a(x - i, y, z) == Blocks.field_150350_a)
				{
					break xMinus;
				}
				if(worldObj.func_147439_a(x - i, y, z + j) == Blocks.field_150350_a)
				{
					failedLeft = true;
				}
				if(worldObj.func_147439_a(x - i, y, z - j) == Blocks.field_150350_a)
				{
					failedRight = true;
				}
				if(failedLeft && failedRight)
				{
					break xMinus;
				}
				if(!failedLeft)
				{
					if(isGrounded(worldObj, x - i, y, z + j))
					{
						if(i > 3)
						{
							walls++;
						}
						else
						{
							return;
						}
						break xMinus;
					}
				}
				if(!failedRight)
				{
					if(isGrounded(worldObj, x - i, y, z - j))
					{
						if(i > 3)
						{
							walls++;
						}
						else
						{
							return;
						}
						break xMinus;
					}
				}
			}
		}
		failedLeft = false;
		failedRight = false;
		// For the z directions, the sideways offsets run along x.
		zPlus:
		for(int i = 0; i < 5; i++)
		{
			for(int j = 0; j < 5 - i; j++)
			{
				if(worldObj.func_147439_a(x, y, z + i) == Blocks.field_150350_a)
				{
					break zPlus;
				}
				if(worldObj.func_147439_a(x + j, y, z + i) == Blocks.field_150350_a)
				{
					failedLeft = true;
				}
				if(worldObj.func_147439_a(x - j, y, z + i) == Blocks.field_150350_a)
				{
					failedRight = true;
				}
				if(failedLeft && failedRight)
				{
					break zPlus;
				}
				if(!failedLeft)
				{
					if(isGrounded(worldObj, x + j, y, z + i))
					{
						if(i > 3)
						{
							walls++;
						}
						else
						{
							return;
						}
						break zPlus;
					}
				}
				if(!failedRight)
				{
					if(isGrounded(worldObj, x - j, y, z + i))
					{
						if(i > 3)
						{
							walls++;
						}
						else
						{
							return;
						}
						break zPlus;
					}
				}
			}
		}
		failedLeft = false;
		failedRight = false;
		zMinus:
		for(int i = 0; i < 5; i++)
		{
			for(int j = 0; j < 5 - i; j++)
			{
				if(worldObj.func_147439_a(x, y, z - i) == Blocks.field_150350_a)
				{
					break zMinus;
				}
				if(worldObj.func_147439_a(x + j, y, z - i) == Blocks.field_150350_a)
				{
					failedLeft = true;
				}
				if(worldObj.func_147439_a(x - j, y, z - i) == Blocks.field_150350_a)
				{
					failedRight = true;
				}
				if(failedLeft && failedRight)
				{
					break zMinus;
				}
				if(!failedLeft)
				{
					if(isGrounded(worldObj, x + j, y, z - i))
					{
						if(i > 3)
						{
							walls++;
						}
						else
						{
							return;
						}
						break zMinus;
					}
				}
				if(!failedRight)
				{
					if(isGrounded(worldObj, x - j, y, z - i))
					{
						if(i > 3)
						{
							walls++;
						}
						else
						{
							return;
						}
						break zMinus;
					}
				}
			}
		}
		// For example, walls found only at +4 and -4 on x give 2 and the block stays. One wall, or
		// none, lets it collapse.
		if(walls < 2)
		{
			// Walks down from y to y - 4 and stops at the first air or barrier.
			for(int i = 0; i < 5; i++)
			{
				if(worldObj.func_147439_a(x, y - i, z) != Blocks.field_150350_a)
				{
					if(worldObj.func_147439_a(x, y - i, z) != CTB.barrier)
					{
						EntityCTBFallingBlock fblock = new EntityCTBFallingBlock(worldObj, (float)x+0.5F, (float)y-i+0.5F, (float)z+0.5F, worldObj.func_147439_a(x, y - i, z),  worldObj.func_72805_g(x, y - i, z));
						if(this.flame)
						{
							if(!this.canBurn(fblock.func_145805_f()))
							{
								// Under flame, a non-burnable block is skipped but the walk
								// continues downward.
								continue;
							}
						}
						
						// A new generator is seeded from the current time for each block.
						Random rand = new Random(i + System.currentTimeMillis() + i * System.nanoTime() + System.nanoTime());
						double d1 = fblock.field_70163_u - this.explosionY;
						if(this.explosion)
						{
							// Example: a block at 75 with explosionY 65 gives d1 = 10. Each
							// horizontal push is up to ±10 * 10 / 3500, about ±0.029, plus 0.1
							// upward.
							if(d1 >= 7.0D)
							{
								fblock.field_70159_w += (double)(rand.nextInt(10) + 1) * ((rand.nextInt(2) == 0 ? -1 : 1)) * d1 / 3500;
								fblock.field_70179_y += (double)(rand.nextInt(10) + 1) * ((rand.nextInt(2) == 0 ? -1 : 1)) * d1 / 3500;
								fblock.field_70181_x += 0.10000000149011612D;
							}
						}
						
						// canCollide is set for every non-explosion collapse, or when the block is
						// more than 15 above explosionY.
						if(!this.explosion || y - i > this.explosionY + 15)
						{
							fblock.canCollide = true;
						}
						
						fblock.func_145806_a(true);
						
						// The entity is spawned only when field_72995_K is false.
						if(!worldObj.field_72995_K)
						{
							worldObj.func_72838_d(fblock);
						}
						
						Block block = worldObj.func_147439_a(x, y - i, z);
						SavedBlock bl = new SavedBlock();
						// The block type is looked up again by its id.
						bl.blockType = Block.func_149729_e(Block.func_149682_b(block));
						bl.meta = worldObj.func_72805_g(x, y - i, z);
						int sec = 0;
						
						if(worldObj.func_147438_o(x, y - i, z) instanceof TileBunkerDoor)
						{
							TileBunkerDoor tbd = (TileBunkerDoor) worldObj.func_147438_o(x, y - i, z);
							if((worldObj.func_72805_g(x, y - i, z) & 8) == 0)
							{
								
								sec = worldObj.func_72805_g(x, y - i, z);
							}
							else
							{
								
								sec = worldObj.func_72805_g(x, y - i, z);
							}
						}
						
						// sec holds the metadata for bunker doors and, further down, for BlockDoor
						// blocks; it is 0 otherwise.
						bl.sec = sec;
						bl.pos = new Position(x, y - i, z);
						// A block is recorded only if its position is not in CTBDataHandler's
						// removal set, a game is running, and the block is not air.
						if(!CTBDataHandler.removeContains(bl.pos))
						{
							if(CTBDataHandler.hasGame())
							{
								if(bl.blockType != Blocks.field_150350_a)
								{
									if(bl.blockType instanceof BlockDoor)
									{
										if((bl.meta & 8) != 0)
										{
											bl.sec = worldObj.func_72805_g(x, y - i, z);
										}
										else
										{
											
											bl.sec = worldObj.func_72805_g(x, y - i, z);
										}
									}
									CTBDataHandler.brokenBlocks.add(bl);
								}
							}
						}
						// Neighbouring ladders are recorded under the same removal-set check, but
						// without the game check, before this block is cleared.
						checkLadder(worldObj, x + 1, y - i, z);
						checkLadder(worldObj, x - 1, y - i, z);
						checkLadder(worldObj, x, y - i, z + 1);
						checkLadder(worldObj, x, y - i, z - 1);
						worldObj.func_147468_f(x, y - i, z);
						// The collapse spreads only if func_147468_f left the spot as air, and the
						// limit field bounds that recursion.
						if(worldObj.func_147439_a(x, y - i, z) == Blocks.field_150350_a)
						{
							testBlocksAround(worldObj, x, y - i, z);
						}
					}
					else
					{
						break;
					}
				}
				else
				{
					break;
				}
			}
		}
	}
	public static void checkLadder(World worldObj, final int x, final int y, final int z)
	{
		// Accepts both the standard ladder class and BlockMetalLadder.
		if(worldObj.func_147439_a(x, y, z)  instanceof BlockLadder || worldObj.func_147439_a(x, y, z)  instanceof BlockMetalLadder)
		{
			SavedBlock bll = new SavedBlock();
			bll.blockType = worldObj.func_147439_a(x, y, z);
			bll.meta = worldObj.func_72805_g(x, y, z);
			bll.sec = 0;
			bll.pos = new Position(x, y, z);
			if(!CTBDataHandler.removeContains(bll.pos))
			{
				CTBDataHandler.brokenBlocks.add(bll);
			}
		}
	}
	
	public boolean isGrounded(World worldObj, final int x, final int y, final int z)
	{
		// Checks the five blocks below. Air there makes the block ungrounded unless it sits at
		// height 0 or lower; at y = 3, air at 0 and below is ignored.
		for(int i = 1; i < 6; i++)
		{
			if(worldObj.func_147439_a(x, y - i, z) == Blocks.field_150350_a)
			{
				if(y - i > 0)
				{
					return false;
				}
			}
		}
		return true;
	}
	
}
