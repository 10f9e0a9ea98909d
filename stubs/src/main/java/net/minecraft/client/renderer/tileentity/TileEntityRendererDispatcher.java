// Stand-in for Minecraft 1.7.10's TileEntityRendererDispatcher: the special renderer bound to each tile entity class; draws a tile entity through its renderer.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class TileEntityRendererDispatcher
{
    public static TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();
    public Map<Class<? extends TileEntity>, TileEntitySpecialRenderer> field_147559_m = new HashMap<Class<? extends TileEntity>, TileEntitySpecialRenderer>();
    public TextureManager field_147553_e;
    public World field_147550_f;

    private TileEntityRendererDispatcher()
    {
    }

    /** Binds a renderer to a tile entity class (ClientRegistry uses this). */
    public void bind(Class<? extends TileEntity> tileClass, TileEntitySpecialRenderer renderer)
    {
        this.field_147559_m.put(tileClass, renderer);
        renderer.func_147497_a(this);
    }

    /** The renderer for a class: its own, else its nearest superclass's. */
    public TileEntitySpecialRenderer func_147546_a(Class tileClass)
    {
        TileEntitySpecialRenderer renderer = this.field_147559_m.get(tileClass);
        if (renderer == null && tileClass != TileEntity.class && tileClass.getSuperclass() != null)
        {
            renderer = this.func_147546_a(tileClass.getSuperclass());
            if (renderer != null)
            {
                this.field_147559_m.put(tileClass, renderer);
            }
        }
        return renderer;
    }

    public TileEntitySpecialRenderer func_147547_b(TileEntity tile)
    {
        return tile == null ? null : this.func_147546_a(tile.getClass());
    }

    /** Sets the world and textures for a frame. */
    public void func_147542_a(World world, TextureManager textures)
    {
        if (this.field_147550_f != world)
        {
            this.func_147543_a(world);
        }
        this.field_147553_e = textures;
    }

    /** Draws a tile entity at a position relative to the camera through its renderer. */
    public void func_147549_a(TileEntity tile, double x, double y, double z, float partialTicks)
    {
        TileEntitySpecialRenderer renderer = this.func_147547_b(tile);
        if (renderer != null)
        {
            renderer.func_147500_a(tile, x, y, z, partialTicks);
        }
    }

    /** Tells every renderer the client world changed. */
    public void func_147543_a(World world)
    {
        this.field_147550_f = world;
        for (TileEntitySpecialRenderer renderer : this.field_147559_m.values())
        {
            if (renderer != null)
            {
                renderer.func_147496_a(world);
            }
        }
    }
}
