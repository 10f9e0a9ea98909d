// Stand-in for Minecraft 1.7.10's Render: draws one kind of entity; binds the entity's texture through the render manager (drawing does nothing).
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render
{
    protected RenderManager field_76990_c;
    protected float field_76989_e;
    protected float field_76987_f = 1.0F;

    public Render()
    {
    }

    /** Draws the entity at a position relative to the camera. */
    public abstract void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks);

    /** The entity's texture. */
    protected abstract ResourceLocation func_110775_a(Entity entity);

    protected void func_110777_b(Entity entity)
    {
        this.func_110776_a(this.func_110775_a(entity));
    }

    protected void func_110776_a(ResourceLocation location)
    {
        if (this.field_76990_c != null && this.field_76990_c.field_78724_e != null && location != null)
        {
            this.field_76990_c.field_78724_e.func_110577_a(location);
        }
    }

    /** Draws the shadow and the flames of a burning entity. */
    public void func_76979_b(Entity entity, double x, double y, double z, float yaw, float partialTicks)
    {
    }

    public void func_76976_a(RenderManager manager)
    {
        this.field_76990_c = manager;
    }
}
