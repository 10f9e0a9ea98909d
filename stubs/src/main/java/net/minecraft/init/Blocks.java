// Stand-in for Minecraft 1.7.10's Blocks: the game's own blocks the mod names, as real blocks registered under their names and ids.
package net.minecraft.init;

import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockDoor;
import net.minecraft.block.BlockFire;
import net.minecraft.block.BlockLadder;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.BlockLog;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class Blocks
{
	public static final Block field_150350_a = reg(0, "air", new Block(Material.field_151579_a)
	{
		@Override
		public boolean func_149662_c() { return false; }

		@Override
		public AxisAlignedBB func_149668_a(World world, int x, int y, int z) { return null; }

		@Override
		public boolean func_149678_a(int meta, boolean hitLiquid) { return false; }
	}, 0.0F);
	public static final Block field_150348_b = reg(1, "stone", new Block(Material.field_151576_e), 1.5F);
	public static final Block field_150349_c = reg(2, "grass", new Block(Material.field_151577_b), 0.6F);
	public static final Block field_150346_d = reg(3, "dirt", new Block(Material.field_151578_c), 0.5F);
	public static final Block field_150347_e = reg(4, "cobblestone", new Block(Material.field_151576_e), 2.0F);
	public static final Block field_150344_f = reg(5, "planks", new Block(Material.field_151575_d), 2.0F);
	public static final Block field_150358_i = reg(8, "flowing_water", new BlockLiquid(Material.field_151586_h), 100.0F);
	public static final Block field_150355_j = reg(9, "water", new BlockLiquid(Material.field_151586_h), 100.0F);
	public static final Block field_150356_k = reg(10, "flowing_lava", new BlockLiquid(Material.field_151587_i), 100.0F);
	public static final Block field_150353_l = reg(11, "lava", new BlockLiquid(Material.field_151587_i), 100.0F);
	public static final Block field_150354_m = reg(12, "sand", new Block(Material.field_151595_p), 0.5F);
	public static final Block field_150364_r = reg(17, "log", new BlockLog(Material.field_151575_d), 2.0F);
	public static final Block field_150362_t = reg(18, "leaves", transparent(Material.field_151584_j), 0.2F);
	public static final Block field_150359_w = reg(20, "glass", transparent(Material.field_151592_s), 0.3F);
	public static final Block field_150322_A = reg(24, "sandstone", new Block(Material.field_151576_e), 0.8F);
	public static final Block field_150318_D = reg(27, "golden_rail", flat(Material.field_151594_q), 0.7F);
	public static final Block field_150319_E = reg(28, "detector_rail", flat(Material.field_151594_q), 0.7F);
	public static final Block field_150329_H = reg(31, "tallgrass", new BlockBush(Material.field_151582_l), 0.0F);
	public static final Block field_150325_L = reg(35, "wool", new Block(Material.field_151580_n), 0.8F);
	public static final Block field_150339_S = reg(42, "iron_block", new Block(Material.field_151573_f), 5.0F);
	public static final Block field_150336_V = reg(45, "brick_block", new Block(Material.field_151576_e), 2.0F);
	public static final Block field_150335_W = reg(46, "tnt", new Block(Material.field_151590_u)
	{
		/** Meta 1 primes the TNT: it blows up where it stood. */
		@Override
		public void func_149664_b(World world, int x, int y, int z, int meta)
		{
			if (!world.field_72995_K && (meta & 1) == 1)
			{
				world.func_72876_a(null, (double)x + 0.5D, (double)y + 0.5D, (double)z + 0.5D, 4.0F, true);
			}
		}
	}, 0.0F);
	public static final Block field_150342_X = reg(47, "bookshelf", new Block(Material.field_151575_d), 1.5F);
	public static final Block field_150478_aa = reg(50, "torch", flat(Material.field_151594_q).func_149715_a(0.9375F), 0.0F);
	public static final BlockFire field_150480_ab = (BlockFire)reg(51, "fire", new BlockFire().func_149715_a(1.0F), 0.0F);
	public static final Block field_150486_ae = reg(54, "chest", new BlockChest(), 2.5F);
	public static final Block field_150466_ao = reg(64, "wooden_door", new BlockDoor(Material.field_151575_d), 3.0F);
	public static final Block field_150468_ap = reg(65, "ladder", new BlockLadder(Material.field_151594_q), 0.4F);
	public static final Block field_150448_aq = reg(66, "rail", flat(Material.field_151594_q), 0.7F);
	public static final Block field_150456_au = reg(70, "stone_pressure_plate", flat(Material.field_151576_e), 0.5F);
	public static final Block field_150452_aw = reg(72, "wooden_pressure_plate", flat(Material.field_151575_d), 0.5F);
	public static final Block field_150431_aC = reg(78, "snow_layer", new Block(Material.field_151597_y)
	{
		{
			this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
		}

		@Override
		public boolean func_149662_c() { return false; }

		@Override
		public boolean func_149686_d() { return false; }

		@Override
		public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
		{
			int layers = world.func_72805_g(x, y, z) & 7;
			return layers < 3 ? null : AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 0.125F * (layers - 1), z + 1);
		}
	}, 0.1F);
	public static final Block field_150432_aD = reg(79, "ice", transparent(Material.field_151588_w), 0.5F);
	public static final Block field_150433_aE = reg(80, "snow", new Block(Material.field_151596_z), 0.2F);
	public static final Block field_150435_aG = reg(82, "clay", new Block(Material.field_151571_B), 0.6F);
	public static final Block field_150436_aH = reg(83, "reeds", new BlockBush(Material.field_151585_k), 0.0F);
	public static final Block field_150422_aJ = reg(85, "fence", transparent(Material.field_151575_d), 2.0F);
	public static final Block field_150424_aL = reg(87, "netherrack", new Block(Material.field_151576_e), 0.4F);
	public static final Block field_150415_aT = reg(96, "trapdoor", transparent(Material.field_151575_d), 3.0F);
	public static final Block field_150417_aV = reg(98, "stonebrick", new Block(Material.field_151576_e), 1.5F);
	public static final Block field_150411_aY = reg(101, "iron_bars", transparent(Material.field_151573_f), 5.0F);
	public static final Block field_150410_aZ = reg(102, "glass_pane", transparent(Material.field_151592_s), 0.3F);
	public static final Block field_150396_be = reg(107, "fence_gate", transparent(Material.field_151575_d), 2.0F);
	public static final Block field_150389_bf = reg(108, "brick_stairs", transparent(Material.field_151576_e), 2.0F);
	public static final Block field_150385_bj = reg(112, "nether_brick", new Block(Material.field_151576_e), 2.0F);
	public static final Block field_150379_bu = reg(123, "redstone_lamp", new Block(Material.field_151591_t), 0.3F);
	public static final Block field_150461_bJ = reg(138, "beacon", transparent(Material.field_151592_s).func_149715_a(1.0F), 3.0F);
	public static final Block field_150463_bK = reg(139, "cobblestone_wall", transparent(Material.field_151576_e), 2.0F);
	public static final Block field_150445_bS = reg(147, "light_weighted_pressure_plate", flat(Material.field_151573_f), 0.5F);
	public static final Block field_150443_bT = reg(148, "heavy_weighted_pressure_plate", flat(Material.field_151573_f), 0.5F);
	public static final Block field_150408_cc = reg(157, "activator_rail", flat(Material.field_151594_q), 0.7F);
	public static final Block field_150397_co = reg(160, "stained_glass_pane", transparent(Material.field_151592_s), 0.3F);
	public static final Block field_150363_s = reg(162, "log2", new BlockLog(Material.field_151575_d), 2.0F);
	public static final Block field_150404_cg = reg(171, "carpet", flat(Material.field_151593_r), 0.1F);
	public static final Block field_150405_ch = reg(172, "hardened_clay", new Block(Material.field_151576_e), 1.25F);
	public static final Block field_150403_cj = reg(174, "packed_ice", new Block(Material.field_151598_x), 0.5F);
	public static final Block field_150398_cm = reg(175, "double_plant", new BlockBush(Material.field_151582_l), 0.0F);
	public static final Block field_150399_cn = reg(95, "stained_glass", transparent(Material.field_151592_s), 0.3F);

	static
	{
		BlockFire fire = field_150480_ab;
		fire.func_149842_a(Block.func_149682_b(field_150344_f), 5, 20);
		fire.func_149842_a(Block.func_149682_b(field_150396_be), 5, 20);
		fire.func_149842_a(Block.func_149682_b(field_150422_aJ), 5, 20);
		fire.func_149842_a(Block.func_149682_b(field_150364_r), 5, 5);
		fire.func_149842_a(Block.func_149682_b(field_150363_s), 5, 5);
		fire.func_149842_a(Block.func_149682_b(field_150362_t), 30, 60);
		fire.func_149842_a(Block.func_149682_b(field_150342_X), 30, 20);
		fire.func_149842_a(Block.func_149682_b(field_150335_W), 15, 100);
		fire.func_149842_a(Block.func_149682_b(field_150329_H), 60, 100);
		fire.func_149842_a(Block.func_149682_b(field_150398_cm), 60, 100);
		fire.func_149842_a(Block.func_149682_b(field_150325_L), 30, 60);
		fire.func_149842_a(Block.func_149682_b(field_150404_cg), 60, 20);
	}

	/** Forces the game's blocks to be made and registered. */
	public static void bootstrap()
	{
	}

	private static Block reg(int id, String name, Block block, float hardness)
	{
		block.func_149711_c(hardness).func_149663_c(name);
		Block.register(id, "minecraft:" + name, block, null);
		// Blocks whose metadata tells their kind keep it in their items.
		if (Arrays.asList("planks", "log", "log2", "leaves", "sandstone", "tallgrass", "wool", "stonebrick",
			"stained_glass", "stained_glass_pane", "carpet", "double_plant").contains(name))
		{
			Item.func_150898_a(block).func_77627_a(true);
		}
		return block;
	}

	private static Block transparent(Material material)
	{
		return new Block(material)
		{
			@Override
			public boolean func_149662_c() { return false; }

			@Override
			public boolean func_149686_d() { return false; }
		};
	}

	private static Block flat(Material material)
	{
		return new Block(material)
		{
			{
				this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.0625F, 1.0F);
			}

			@Override
			public boolean func_149662_c() { return false; }

			@Override
			public boolean func_149686_d() { return false; }

			@Override
			public AxisAlignedBB func_149668_a(World world, int x, int y, int z) { return null; }
		};
	}
}
