// Stand-in for FML's ContainerType: whether a mod candidate is a jar or a directory.
package cpw.mods.fml.common.discovery;

public enum ContainerType
{
	JAR, DIR
}
