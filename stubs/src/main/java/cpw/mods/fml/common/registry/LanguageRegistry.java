// Stand-in for FML's LanguageRegistry: display names given to items and blocks, by their unlocalized name.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class LanguageRegistry
{
	private static final LanguageRegistry INSTANCE = new LanguageRegistry();
	private final Map<String, String> names = new HashMap<String, String>();

	public static LanguageRegistry instance()
	{
		return INSTANCE;
	}

	public static void addName(Object objectToName, String name)
	{
		String key = keyOf(objectToName);
		if (key != null)
			INSTANCE.names.put(key + ".name", name);
	}

	private static String keyOf(Object o)
	{
		if (o instanceof Item)
			return ((Item) o).func_77658_a();
		if (o instanceof Block)
			return ((Block) o).func_149739_a();
		if (o instanceof ItemStack)
			return ((ItemStack) o).func_77977_a();
		return null;
	}

	/** The name added for a key such as "item.bandage.name", or null. */
	public String getStringLocalization(String key)
	{
		return names.get(key);
	}
}
