// Stand-in for Minecraft 1.7.10's RangedAttribute: an attribute whose value is clamped between a minimum and a maximum.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute implements IAttribute
{
    private final String name;
    private final double defaultValue;
    private final double minimum;
    private final double maximum;

    public RangedAttribute(String name, double defaultValue, double minimum, double maximum)
    {
        this.name = name;
        this.defaultValue = defaultValue;
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public String getName()
    {
        return this.name;
    }

    public double getDefaultValue()
    {
        return this.defaultValue;
    }

    public double clampValue(double value)
    {
        return value < this.minimum ? this.minimum : (value > this.maximum ? this.maximum : value);
    }
}
