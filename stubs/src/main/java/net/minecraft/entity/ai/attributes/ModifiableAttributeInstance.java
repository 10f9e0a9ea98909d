// Stand-in for Minecraft 1.7.10's ModifiableAttributeInstance: keeps an attribute's base value and modifiers and works out its value.
package net.minecraft.entity.ai.attributes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ModifiableAttributeInstance implements IAttributeInstance
{
    private final IAttribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<UUID, AttributeModifier>();
    private double baseValue;

    public ModifiableAttributeInstance(IAttribute attribute)
    {
        this.attribute = attribute;
        this.baseValue = attribute.getDefaultValue();
    }

    public IAttribute getAttribute()
    {
        return this.attribute;
    }

    public double getBaseValue()
    {
        return this.baseValue;
    }

    public void func_111128_a(double value)
    {
        this.baseValue = value;
    }

    public AttributeModifier func_111127_a(UUID id)
    {
        return this.modifiers.get(id);
    }

    public void func_111121_a(AttributeModifier modifier)
    {
        if (this.modifiers.containsKey(modifier.getID()))
        {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        this.modifiers.put(modifier.getID(), modifier);
    }

    public void func_111124_b(AttributeModifier modifier)
    {
        this.modifiers.remove(modifier.getID());
    }

    public Collection<AttributeModifier> getModifiers()
    {
        return new ArrayList<AttributeModifier>(this.modifiers.values());
    }

    public void removeAllModifiers()
    {
        this.modifiers.clear();
    }

    public double getAttributeValue()
    {
        double value = this.baseValue;
        for (AttributeModifier m : this.modifiers.values())
        {
            if (m.getOperation() == 0)
            {
                value += m.func_111164_d();
            }
        }
        double total = value;
        for (AttributeModifier m : this.modifiers.values())
        {
            if (m.getOperation() == 1)
            {
                total += value * m.func_111164_d();
            }
        }
        for (AttributeModifier m : this.modifiers.values())
        {
            if (m.getOperation() == 2)
            {
                total *= 1.0D + m.func_111164_d();
            }
        }
        return this.attribute.clampValue(total);
    }
}
