// Stand-in for Minecraft 1.7.10's RenderManager: the renderer for each entity class (the mod's registered ones, players, dropped items) and the camera's view; draws an entity through its renderer.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;

public class RenderManager
{
    public static RenderManager field_78727_a = new RenderManager();
    public static boolean field_85095_o;
    private final Map<Class<? extends Entity>, Render> field_78729_o = new HashMap<Class<? extends Entity>, Render>();
    public TextureManager field_78724_e;
    public float field_78735_i;

    private RenderManager()
    {
        this.func_78717_a(EntityPlayer.class, new RenderPlayer());
        this.func_78717_a(EntityItem.class, new RenderItem());
    }

    /** Sets the renderer for an entity class (RenderingRegistry uses this). */
    public void func_78717_a(Class<? extends Entity> entityClass, Render render)
    {
        this.field_78729_o.put(entityClass, render);
        render.func_76976_a(this);
    }

    /** The renderer for a class: its own, else its nearest superclass's. */
    public Render func_78715_a(Class entityClass)
    {
        Render render = this.field_78729_o.get(entityClass);
        if (render == null && entityClass != Entity.class && entityClass.getSuperclass() != null)
        {
            render = this.func_78715_a(entityClass.getSuperclass());
            if (render != null)
            {
                this.field_78729_o.put(entityClass, render);
            }
        }
        return render;
    }

    public Render func_78713_a(Entity entity)
    {
        return this.func_78715_a(entity.getClass());
    }

    /** Sets the textures and the viewer's yaw for a frame. */
    public void func_147938_a(TextureManager textures, EntityLivingBase viewer, float partialTicks)
    {
        this.field_78724_e = textures;
        if (viewer != null)
        {
            this.field_78735_i = viewer.field_70126_B + (viewer.field_70177_z - viewer.field_70126_B) * partialTicks;
        }
    }

    /** Draws an entity at a position relative to the camera through its renderer; false when it has none. */
    public boolean func_147940_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
    {
        return this.func_147939_a(entity, x, y, z, yaw, partialTicks, false);
    }

    public boolean func_147939_a(Entity entity, double x, double y, double z, float yaw, float partialTicks, boolean hideDebugBox)
    {
        Render render = this.func_78713_a(entity);
        if (render == null)
        {
            return false;
        }
        render.func_76986_a(entity, x, y, z, yaw, partialTicks);
        render.func_76979_b(entity, x, y, z, yaw, partialTicks);
        return true;
    }
}
