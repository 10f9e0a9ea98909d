// Stand-in for FML's ModContainer: one loaded mod as the loader lists it.
package cpw.mods.fml.common;

import java.io.File;

public interface ModContainer
{
	String getModId();

	String getName();

	String getVersion();

	File getSource();

	Object getMod();
}
