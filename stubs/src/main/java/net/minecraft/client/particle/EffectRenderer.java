// Stand-in for Minecraft 1.7.10's EffectRenderer: keeps the client's particles (up to 4000 a layer) and updates them each tick; drawing does nothing.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.World;

public class EffectRenderer
{
    private final List[] field_78876_b = new List[4];

    public EffectRenderer()
    {
        for (int i = 0; i < this.field_78876_b.length; ++i)
        {
            this.field_78876_b[i] = new ArrayList();
        }
    }

    /** Adds a particle to its layer; the oldest goes when the layer is full. */
    public void func_78873_a(EntityFX particle)
    {
        int layer = particle.func_70537_b();
        if (this.field_78876_b[layer].size() >= 4000)
        {
            this.field_78876_b[layer].remove(0);
        }
        this.field_78876_b[layer].add(particle);
    }

    /** Updates every particle; removes the dead ones. */
    public void func_78868_a()
    {
        for (int layer = 0; layer < this.field_78876_b.length; ++layer)
        {
            List list = this.field_78876_b[layer];
            for (int i = 0; i < list.size(); ++i)
            {
                EntityFX particle = (EntityFX)list.get(i);
                if (particle != null)
                {
                    particle.func_70071_h_();
                }
                if (particle == null || particle.field_70128_L)
                {
                    list.remove(i--);
                }
            }
        }
    }

    public void func_78870_a(World world)
    {
        for (List list : this.field_78876_b)
        {
            list.clear();
        }
    }
}
