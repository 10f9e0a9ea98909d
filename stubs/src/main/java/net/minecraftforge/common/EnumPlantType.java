// Stand-in for Forge's EnumPlantType: the kinds of ground a plant grows on.
package net.minecraftforge.common;

public enum EnumPlantType
{
	Plains, Desert, Beach, Cave, Water, Nether, Crop;
}
