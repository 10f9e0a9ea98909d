// Stand-in for Minecraft 1.7.10's IAttribute: a named entity attribute (health, speed, ...) with its default value and range.
package net.minecraft.entity.ai.attributes;

public interface IAttribute
{
    String getName();

    double getDefaultValue();

    double clampValue(double value);
}
