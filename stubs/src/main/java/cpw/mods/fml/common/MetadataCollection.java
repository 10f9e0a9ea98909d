// Stand-in for FML's MetadataCollection: mod metadata read from an mcmod.info stream (none here).
package cpw.mods.fml.common;

import java.io.InputStream;

public class MetadataCollection
{
	public final String sourceName;

	private MetadataCollection(String sourceName)
	{
		this.sourceName = sourceName;
	}

	public static MetadataCollection from(InputStream inputStream, String sourceName)
	{
		return new MetadataCollection(sourceName);
	}
}
