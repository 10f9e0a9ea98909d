// Stand-in for FML's FMLModContainer: a mod found by its class name, its source and its @Mod values.
package cpw.mods.fml.common;

import cpw.mods.fml.common.discovery.ModCandidate;

import java.io.File;
import java.util.Map;

public class FMLModContainer implements ModContainer
{
	private final String className;
	private final ModCandidate candidate;
	private final Map<String, Object> descriptor;
	private MetadataCollection metadata;
	private Object modInstance;

	public FMLModContainer(String className, ModCandidate container, Map<String, Object> modDescriptor)
	{
		this.className = className;
		this.candidate = container;
		this.descriptor = modDescriptor;
	}

	public void bindMetadata(MetadataCollection mc)
	{
		this.metadata = mc;
	}

	private String get(String key)
	{
		Object o = descriptor.get(key);
		return o == null ? "" : o.toString();
	}

	@Override
	public String getModId()
	{
		return get("modid");
	}

	@Override
	public String getName()
	{
		String name = get("name");
		return name.isEmpty() ? getModId() : name;
	}

	@Override
	public String getVersion()
	{
		return get("version");
	}

	public String getDependencies()
	{
		return get("dependencies");
	}

	public String getClassName()
	{
		return className;
	}

	@Override
	public File getSource()
	{
		return candidate == null ? null : candidate.getModContainer();
	}

	public ModCandidate getCandidate()
	{
		return candidate;
	}

	@Override
	public Object getMod()
	{
		return modInstance;
	}

	public void setMod(Object mod)
	{
		this.modInstance = mod;
	}

	@Override
	public String toString()
	{
		return getModId();
	}
}
