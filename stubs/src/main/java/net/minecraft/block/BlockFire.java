// Stand-in for Minecraft 1.7.10's BlockFire: fire that ages, burns its flammable neighbours and spreads; keeps each block's burn chances.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockFire extends Block
{
	private final Map<Integer, Integer> encouragement = new HashMap<Integer, Integer>();
	private final Map<Integer, Integer> flammability = new HashMap<Integer, Integer>();

	public BlockFire()
	{
		super(Material.field_151581_o);
		this.func_149675_a(true);
	}

	/** Sets how readily fire spreads to (encouragement) and burns away (flammability) the block with that id. */
	public void func_149842_a(int blockId, int encourage, int flammable)
	{
		this.encouragement.put(blockId, encourage);
		this.flammability.put(blockId, flammable);
	}

	public int getFlammability(Block block)
	{
		Integer v = this.flammability.get(Block.func_149682_b(block));
		return v == null ? 0 : v.intValue();
	}

	public int getEncouragement(Block block)
	{
		Integer v = this.encouragement.get(Block.func_149682_b(block));
		return v == null ? 0 : v.intValue();
	}

	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		return null;
	}

	@Override
	public boolean func_149703_v()
	{
		return false;
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}

	@Override
	public boolean func_149686_d()
	{
		return false;
	}

	@Override
	public int func_149645_b()
	{
		return 3;
	}

	@Override
	public int func_149745_a(Random random)
	{
		return 0;
	}

	@Override
	public int func_149738_a(World world)
	{
		return 30;
	}

	public boolean canCatchFire(IBlockAccess world, int x, int y, int z, ForgeDirection face)
	{
		return world.func_147439_a(x, y, z).isFlammable(world, x, y, z, face);
	}

	private boolean canNeighborBurn(World world, int x, int y, int z)
	{
		return this.canCatchFire(world, x + 1, y, z, ForgeDirection.WEST)
			|| this.canCatchFire(world, x - 1, y, z, ForgeDirection.EAST)
			|| this.canCatchFire(world, x, y - 1, z, ForgeDirection.UP)
			|| this.canCatchFire(world, x, y + 1, z, ForgeDirection.DOWN)
			|| this.canCatchFire(world, x, y, z - 1, ForgeDirection.SOUTH)
			|| this.canCatchFire(world, x, y, z + 1, ForgeDirection.NORTH);
	}

	@Override
	public boolean func_149742_c(World world, int x, int y, int z)
	{
		return World.func_147466_a(world, x, y - 1, z) || this.canNeighborBurn(world, x, y, z);
	}

	@Override
	public void func_149695_a(World world, int x, int y, int z, Block neighbour)
	{
		if (!World.func_147466_a(world, x, y - 1, z) && !this.canNeighborBurn(world, x, y, z))
		{
			world.func_147468_f(x, y, z);
		}
	}

	@Override
	public void func_149726_b(World world, int x, int y, int z)
	{
		if (!World.func_147466_a(world, x, y - 1, z) && !this.canNeighborBurn(world, x, y, z))
		{
			world.func_147468_f(x, y, z);
		}
		else
		{
			world.func_147464_a(x, y, z, this, this.func_149738_a(world) + world.field_73012_v.nextInt(10));
		}
	}

	/** The game's fire tick: dies without support or in rain, ages, burns neighbours and spreads. */
	@Override
	public void func_149674_a(World world, int x, int y, int z, Random random)
	{
		if (!world.func_82736_K().func_82766_b("doFireTick"))
		{
			return;
		}
		boolean onSource = world.func_147439_a(x, y - 1, z).isFireSource(world, x, y - 1, z, ForgeDirection.UP);
		if (!this.func_149742_c(world, x, y, z))
		{
			world.func_147468_f(x, y, z);
		}
		if (!onSource && world.func_72896_J() && (world.func_72951_B(x, y, z) || world.func_72951_B(x - 1, y, z)
			|| world.func_72951_B(x + 1, y, z) || world.func_72951_B(x, y, z - 1) || world.func_72951_B(x, y, z + 1)))
		{
			world.func_147468_f(x, y, z);
			return;
		}
		int age = world.func_72805_g(x, y, z);
		if (age < 15)
		{
			world.func_72921_c(x, y, z, age + random.nextInt(3) / 2, 4);
		}
		world.func_147464_a(x, y, z, this, this.func_149738_a(world) + random.nextInt(10));
		if (!onSource && !this.canNeighborBurn(world, x, y, z))
		{
			if (!World.func_147466_a(world, x, y - 1, z) || age > 3)
			{
				world.func_147468_f(x, y, z);
			}
			return;
		}
		if (!onSource && !this.canCatchFire(world, x, y - 1, z, ForgeDirection.UP) && age == 15 && random.nextInt(4) == 0)
		{
			world.func_147468_f(x, y, z);
			return;
		}
		int humid = world.func_72958_C(x, y, z) ? -50 : 0;
		this.tryCatchFire(world, x + 1, y, z, 300 + humid, random, age, ForgeDirection.WEST);
		this.tryCatchFire(world, x - 1, y, z, 300 + humid, random, age, ForgeDirection.EAST);
		this.tryCatchFire(world, x, y - 1, z, 250 + humid, random, age, ForgeDirection.UP);
		this.tryCatchFire(world, x, y + 1, z, 250 + humid, random, age, ForgeDirection.DOWN);
		this.tryCatchFire(world, x, y, z - 1, 300 + humid, random, age, ForgeDirection.SOUTH);
		this.tryCatchFire(world, x, y, z + 1, 300 + humid, random, age, ForgeDirection.NORTH);
		for (int i = x - 1; i <= x + 1; ++i)
		{
			for (int k = z - 1; k <= z + 1; ++k)
			{
				for (int j = y - 1; j <= y + 4; ++j)
				{
					if (i == x && j == y && k == z)
					{
						continue;
					}
					int limit = 100;
					if (j > y + 1)
					{
						limit += (j - (y + 1)) * 100;
					}
					int chance = this.getChanceOfNeighborsEncouragingFire(world, i, j, k);
					if (chance > 0)
					{
						int spread = (chance + 40 + world.field_73013_u.func_151525_a() * 7) / (age + 30);
						if (humid < 0)
						{
							spread /= 2;
						}
						if (spread > 0 && random.nextInt(limit) <= spread
							&& (!world.func_72896_J() || !world.func_72951_B(i, j, k)))
						{
							int newAge = age + random.nextInt(5) / 4;
							world.func_147465_d(i, j, k, this, newAge > 15 ? 15 : newAge, 3);
						}
					}
				}
			}
		}
	}

	private void tryCatchFire(World world, int x, int y, int z, int chance, Random random, int age, ForgeDirection face)
	{
		Block block = world.func_147439_a(x, y, z);
		int burn = block.getFlammability(world, x, y, z, face);
		if (burn > 0 && random.nextInt(chance) < burn)
		{
			boolean tnt = block == Blocks.field_150335_W;
			if (random.nextInt(age + 10) < 5 && !world.func_72951_B(x, y, z))
			{
				int newAge = age + random.nextInt(5) / 4;
				world.func_147465_d(x, y, z, this, newAge > 15 ? 15 : newAge, 3);
			}
			else
			{
				world.func_147468_f(x, y, z);
			}
			if (tnt)
			{
				Blocks.field_150335_W.func_149664_b(world, x, y, z, 1);
			}
		}
	}

	private int getChanceOfNeighborsEncouragingFire(World world, int x, int y, int z)
	{
		if (!world.func_147437_c(x, y, z))
		{
			return 0;
		}
		int best = 0;
		best = Math.max(best, world.func_147439_a(x + 1, y, z).getFireSpreadSpeed(world, x + 1, y, z, ForgeDirection.WEST));
		best = Math.max(best, world.func_147439_a(x - 1, y, z).getFireSpreadSpeed(world, x - 1, y, z, ForgeDirection.EAST));
		best = Math.max(best, world.func_147439_a(x, y - 1, z).getFireSpreadSpeed(world, x, y - 1, z, ForgeDirection.UP));
		best = Math.max(best, world.func_147439_a(x, y + 1, z).getFireSpreadSpeed(world, x, y + 1, z, ForgeDirection.DOWN));
		best = Math.max(best, world.func_147439_a(x, y, z - 1).getFireSpreadSpeed(world, x, y, z - 1, ForgeDirection.SOUTH));
		best = Math.max(best, world.func_147439_a(x, y, z + 1).getFireSpreadSpeed(world, x, y, z + 1, ForgeDirection.NORTH));
		return best;
	}

	@Override
	public void func_149734_b(World world, int x, int y, int z, Random random)
	{
	}
}
