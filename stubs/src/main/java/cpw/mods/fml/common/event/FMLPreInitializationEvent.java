// Stand-in for FML's FMLPreInitializationEvent: the first lifecycle event, with the config directory and the mod's source.
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent extends FMLStateEvent
{
	private final File configDirectory;
	private final File sourceFile;
	private final String modId;

	public FMLPreInitializationEvent(File configDirectory, File sourceFile, String modId)
	{
		this.configDirectory = configDirectory;
		this.sourceFile = sourceFile;
		this.modId = modId;
	}

	public File getModConfigurationDirectory()
	{
		return configDirectory;
	}

	public File getSuggestedConfigurationFile()
	{
		return new File(configDirectory, modId + ".cfg");
	}

	public File getSourceFile()
	{
		return sourceFile;
	}
}
