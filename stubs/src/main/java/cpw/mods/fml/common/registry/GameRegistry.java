// Stand-in for FML's GameRegistry: registers items, blocks, tile entities and recipes under the running mod's id, and finds them by name.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ModContainer;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry
{
	/** An item's or a block's registry name: the mod id and the name within the mod. */
	public static class UniqueIdentifier
	{
		public final String modId;
		public final String name;

		public UniqueIdentifier(String modId, String name)
		{
			this.modId = modId;
			this.name = name;
		}

		@Override
		public String toString()
		{
			return modId + ":" + name;
		}
	}

	private static final Map<String, Class<? extends TileEntity>> tileEntities = new LinkedHashMap<String, Class<? extends TileEntity>>();
	private static final Map<Item, ItemStack> smelting = new LinkedHashMap<Item, ItemStack>();

	private static String activeModId()
	{
		ModContainer mc = Loader.instance().activeModContainer();
		return mc == null ? "minecraft" : mc.getModId();
	}

	/** Registers an item under the running mod's id ("modid:name"). */
	public static void registerItem(Item item, String name)
	{
		Item.register(-1, activeModId() + ":" + name, item);
	}

	/** Registers a block, and an ItemBlock for it, under the running mod's id. */
	public static Block registerBlock(Block block, String name)
	{
		Block.register(-1, activeModId() + ":" + name, block, null);
		return block;
	}

	public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id)
	{
		tileEntities.put(id, tileEntityClass);
	}

	public static Item findItem(String modId, String name)
	{
		return Item.byName(modId + ":" + name);
	}

	public static Block findBlock(String modId, String name)
	{
		return Block.byName(modId + ":" + name);
	}

	public static UniqueIdentifier findUniqueIdentifierFor(Item item)
	{
		return identifier(Item.nameOf(item));
	}

	public static UniqueIdentifier findUniqueIdentifierFor(Block block)
	{
		return identifier(Block.nameOf(block));
	}

	private static UniqueIdentifier identifier(String fullName)
	{
		if (fullName == null)
			return null;
		int i = fullName.indexOf(':');
		return new UniqueIdentifier(fullName.substring(0, i), fullName.substring(i + 1));
	}

	/** Host: the tile entity class registered under an id, and the id of a class. */
	public static Class<? extends TileEntity> getTileEntityClass(String id)
	{
		return tileEntities.get(id);
	}

	public static String getTileEntityId(Class<?> tileEntityClass)
	{
		for (Map.Entry<String, Class<? extends TileEntity>> e : tileEntities.entrySet())
			if (e.getValue() == tileEntityClass)
				return e.getKey();
		return null;
	}

	public static void addRecipe(ItemStack output, Object... params)
	{
		CraftingManager.func_77594_a().func_92103_a(output, params);
	}

	public static void addShapelessRecipe(ItemStack output, Object... params)
	{
		CraftingManager.func_77594_a().func_77596_b(output, params);
	}

	public static void addRecipe(IRecipe recipe)
	{
		CraftingManager.func_77594_a().func_77592_b().add(recipe);
	}

	public static void addSmelting(Item input, ItemStack output, float xp)
	{
		smelting.put(input, output);
	}

	public static void addSmelting(Block input, ItemStack output, float xp)
	{
		smelting.put(Item.func_150898_a(input), output);
	}

	/** Host: what an item smelts into, or null. */
	public static ItemStack getSmeltingResult(Item input)
	{
		return smelting.get(input);
	}
}
