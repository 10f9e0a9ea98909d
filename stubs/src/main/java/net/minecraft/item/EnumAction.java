// Stand-in for Minecraft 1.7.10's EnumAction: what an item does while it is being used.
package net.minecraft.item;

public enum EnumAction
{
	none, eat, drink, block, bow;
}
