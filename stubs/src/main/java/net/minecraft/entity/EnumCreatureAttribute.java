// Stand-in for Minecraft 1.7.10's EnumCreatureAttribute: the kind of creature, for damage bonuses.
package net.minecraft.entity;

public enum EnumCreatureAttribute
{
    UNDEFINED,
    UNDEAD,
    ARTHROPOD;
}
