// Stand-in for Minecraft 1.7.10's AttributeModifier: an id, a name, an amount and an operation (0 add, 1 multiply the base, 2 multiply the total).
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier
{
    private final double amount;
    private final int operation;
    private final String name;
    private final UUID id;
    private boolean isSaved;

    public AttributeModifier(String name, double amount, int operation)
    {
        this(UUID.randomUUID(), name, amount, operation);
    }

    public AttributeModifier(UUID id, String name, double amount, int operation)
    {
        this.isSaved = true;
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
        if (operation < 0 || operation > 2)
        {
            throw new IllegalArgumentException("Invalid operation " + operation);
        }
    }

    public UUID getID()
    {
        return this.id;
    }

    public String getName()
    {
        return this.name;
    }

    public int getOperation()
    {
        return this.operation;
    }

    public double func_111164_d()
    {
        return this.amount;
    }

    public boolean isSaved()
    {
        return this.isSaved;
    }

    public AttributeModifier func_111168_a(boolean saved)
    {
        this.isSaved = saved;
        return this;
    }

    public boolean equals(Object o)
    {
        return o instanceof AttributeModifier && this.id.equals(((AttributeModifier)o).id);
    }

    public int hashCode()
    {
        return this.id.hashCode();
    }

    public String toString()
    {
        return "AttributeModifier{amount=" + this.amount + ", operation=" + this.operation + ", name='" + this.name + "', id=" + this.id + ", serialize=" + this.isSaved + "}";
    }
}
