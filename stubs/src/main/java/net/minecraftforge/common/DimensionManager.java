// Stand-in for Forge's DimensionManager: where the running world is saved (the console host sets it).
package net.minecraftforge.common;

import java.io.File;

public class DimensionManager
{
	private static File saveRoot;

	/** Host: the folder the world is saved in. */
	public static void setCurrentSaveRootDirectory(File dir)
	{
		saveRoot = dir;
	}

	public static File getCurrentSaveRootDirectory()
	{
		return saveRoot;
	}
}
