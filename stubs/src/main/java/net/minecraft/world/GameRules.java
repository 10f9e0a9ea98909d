// Stand-in for Minecraft 1.7.10's GameRules: the world's named rules with their string values.
package net.minecraft.world;

import java.util.Set;
import java.util.TreeMap;

public class GameRules
{
	private final TreeMap<String, String> theGameRules = new TreeMap<String, String>();

	public GameRules()
	{
		this.func_82769_a("doFireTick", "true");
		this.func_82769_a("mobGriefing", "true");
		this.func_82769_a("keepInventory", "false");
		this.func_82769_a("doMobSpawning", "true");
		this.func_82769_a("doMobLoot", "true");
		this.func_82769_a("doTileDrops", "true");
		this.func_82769_a("commandBlockOutput", "true");
		this.func_82769_a("naturalRegeneration", "true");
		this.func_82769_a("doDaylightCycle", "true");
	}

	public void func_82769_a(String name, String value)
	{
		this.theGameRules.put(name, value);
	}

	public void func_82764_b(String name, String value)
	{
		this.theGameRules.put(name, value);
	}

	public String func_82767_a(String name)
	{
		String value = this.theGameRules.get(name);
		return value == null ? "" : value;
	}

	public boolean func_82766_b(String name)
	{
		return Boolean.parseBoolean(this.theGameRules.get(name));
	}

	public boolean func_82765_e(String name)
	{
		return this.theGameRules.containsKey(name);
	}

	public String[] func_82763_b()
	{
		Set<String> keys = this.theGameRules.keySet();
		return keys.toArray(new String[keys.size()]);
	}
}
