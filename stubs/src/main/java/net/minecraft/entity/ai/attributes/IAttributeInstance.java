// Stand-in for Minecraft 1.7.10's IAttributeInstance: one attribute on one entity, its base value and modifiers.
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.UUID;

public interface IAttributeInstance
{
    IAttribute getAttribute();

    double getBaseValue();

    void func_111128_a(double value);

    AttributeModifier func_111127_a(UUID id);

    void func_111121_a(AttributeModifier modifier);

    void func_111124_b(AttributeModifier modifier);

    Collection<AttributeModifier> getModifiers();

    double getAttributeValue();
}
