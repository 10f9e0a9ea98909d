// Stand-in for LaunchWrapper's Launch: the blackboard of launch settings (the stand-in runs with SRG names, as a built game does).
package net.minecraft.launchwrapper;

import java.util.HashMap;

public class Launch
{
	public static HashMap<String, Object> blackboard = new HashMap<String, Object>();

	static
	{
		blackboard.put("fml.deobfuscatedEnvironment", Boolean.FALSE);
	}
}
