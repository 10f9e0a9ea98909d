// Stand-in for Minecraft 1.7.10's Items: the game's own items the mod names, as real items registered under their names and ids.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;

public class Items
{
	public static final Item field_151034_e = reg(260, "apple", new ItemFood(4, 0.3F, false), 64);
	public static final Item field_151031_f = reg(261, "bow", new Item(), 1);
	public static final Item field_151032_g = reg(262, "arrow", new Item(), 64);
	public static final Item field_151044_h = reg(263, "coal", new Item(), 64);
	public static final Item field_151045_i = reg(264, "diamond", new Item(), 64);
	public static final Item field_151042_j = reg(265, "iron_ingot", new Item(), 64);
	public static final Item field_151043_k = reg(266, "gold_ingot", new Item(), 64);
	public static final Item field_151055_y = reg(280, "stick", new Item(), 64);
	public static final Item field_151054_z = reg(281, "bowl", new Item(), 64);
	public static final Item field_151009_A = reg(282, "mushroom_stew", new ItemFood(6, 0.6F, false), 1);
	public static final Item field_151007_F = reg(287, "string", new Item(), 64);
	public static final Item field_151016_H = reg(289, "gunpowder", new Item(), 64);
	public static final Item field_151014_N = reg(295, "wheat_seeds", new Item(), 64);
	public static final Item field_151015_O = reg(296, "wheat", new Item(), 64);
	public static final Item field_151025_P = reg(297, "bread", new ItemFood(5, 0.6F, false), 64);
	public static final Item field_151147_al = reg(319, "porkchop", new ItemFood(3, 0.3F, true), 64);
	public static final Item field_151157_am = reg(320, "cooked_porkchop", new ItemFood(8, 0.8F, true), 64);
	public static final Item field_151133_ar = reg(325, "bucket", new Item(), 16);
	public static final Item field_151137_ax = reg(331, "redstone", new Item(), 64);
	public static final Item field_151116_aA = reg(334, "leather", new Item(), 64);
	public static final Item field_151117_aB = reg(335, "milk_bucket", new Item(), 1);
	public static final Item field_151121_aF = reg(339, "paper", new Item(), 64);
	public static final Item field_151110_aK = reg(344, "egg", new Item(), 16);
	public static final Item field_151111_aL = reg(345, "compass", new Item(), 64);
	public static final Item field_151112_aM = reg(346, "fishing_rod", new Item(), 1);
	public static final Item field_151113_aN = reg(347, "clock", new Item(), 64);
	public static final Item field_151115_aP = reg(349, "fish", new ItemFood(2, 0.1F, false), 64);
	public static final Item field_151101_aQ = reg(350, "cooked_fished", new ItemFood(5, 0.6F, false), 64);
	public static final Item field_151100_aR = reg(351, "dye", new Item().func_77627_a(true), 64);
	public static final Item field_151102_aT = reg(353, "sugar", new Item(), 64);
	public static final Item field_151106_aX = reg(357, "cookie", new ItemFood(2, 0.1F, false), 64);
	public static final Item field_151127_ba = reg(360, "melon", new ItemFood(2, 0.3F, false), 64);
	public static final Item field_151082_bd = reg(363, "beef", new ItemFood(3, 0.3F, true), 64);
	public static final Item field_151083_be = reg(364, "cooked_beef", new ItemFood(8, 0.8F, true), 64);
	public static final Item field_151076_bf = reg(365, "chicken", new ItemFood(2, 0.3F, true), 64);
	public static final Item field_151077_bg = reg(366, "cooked_chicken", new ItemFood(6, 0.6F, true), 64);
	public static final Item field_151078_bh = reg(367, "rotten_flesh", new ItemFood(4, 0.1F, true), 64);
	public static final Item field_151069_bo = reg(374, "glass_bottle", new Item(), 64);
	public static final Item field_151070_bp = reg(375, "spider_eye", new ItemFood(2, 0.8F, false), 64);
	public static final Item field_151071_bq = reg(376, "fermented_spider_eye", new Item(), 64);
	public static final Item field_151172_bF = reg(391, "carrot", new ItemFood(3, 0.6F, false), 64);
	public static final Item field_151174_bG = reg(392, "potato", new ItemFood(1, 0.3F, false), 64);
	public static final Item field_151168_bH = reg(393, "baked_potato", new ItemFood(5, 0.6F, false), 64);
	public static final Item field_151170_bI = reg(394, "poisonous_potato", new ItemFood(2, 0.3F, false).func_77844_a(19, 5, 0, 0.6F), 64);
	public static final Item field_151148_bJ = reg(395, "map", new Item(), 64);
	public static final Item field_151138_bX = reg(417, "iron_horse_armor", new Item(), 1);

	/** Forces the game's items to be made and registered. */
	public static void bootstrap()
	{
	}

	private static Item reg(int id, String name, Item item, int stackSize)
	{
		Blocks.bootstrap();
		item.func_77655_b(name).func_77625_d(stackSize);
		Item.register(id, "minecraft:" + name, item);
		return item;
	}
}
