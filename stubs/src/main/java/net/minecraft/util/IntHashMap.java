// Stand-in for Minecraft 1.7.10's IntHashMap: a map from int keys to objects.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

public class IntHashMap
{
	private final Map<Integer, Object> map = new HashMap<Integer, Object>();

	public IntHashMap()
	{
	}

	public Object func_76041_a(int key)
	{
		return this.map.get(key);
	}

	public boolean func_76037_b(int key)
	{
		return this.map.containsKey(key);
	}

	public void func_76038_a(int key, Object value)
	{
		this.map.put(key, value);
	}

	public Object func_76049_d(int key)
	{
		return this.map.remove(key);
	}

	public void func_76046_c()
	{
		this.map.clear();
	}
}
