// Stand-in for FML's Loader: the list of loaded mods, filled by the host.
package cpw.mods.fml.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Loader
{
	private static final Loader INSTANCE = new Loader();
	private final List<ModContainer> mods = new ArrayList<ModContainer>();

	public static Loader instance()
	{
		return INSTANCE;
	}

	public List<ModContainer> getModList()
	{
		return Collections.unmodifiableList(mods);
	}

	public boolean isModLoaded(String modid)
	{
		for (ModContainer mc : mods)
			if (mc.getModId().equals(modid))
				return true;
		return false;
	}

	private ModContainer active;

	public ModContainer activeModContainer()
	{
		return active;
	}

	/** Host: sets the mod whose code runs now (registrations go under its id). */
	public void setActiveModContainer(ModContainer mc)
	{
		active = mc;
	}

	/** Host: adds a mod in load order. */
	public void addMod(ModContainer mc)
	{
		mods.add(mc);
	}
}
