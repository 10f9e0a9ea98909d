// Stand-in for Minecraft 1.7.10's TileEntitySpecialRenderer: draws one kind of tile entity; binds textures through the dispatcher (drawing does nothing).
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public abstract class TileEntitySpecialRenderer
{
    protected TileEntityRendererDispatcher field_147501_a;

    public TileEntitySpecialRenderer()
    {
    }

    /** Draws the tile entity at a position relative to the camera. */
    public abstract void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks);

    protected void func_147499_a(ResourceLocation location)
    {
        if (this.field_147501_a != null && this.field_147501_a.field_147553_e != null && location != null)
        {
            this.field_147501_a.field_147553_e.func_110577_a(location);
        }
    }

    public void func_147497_a(TileEntityRendererDispatcher dispatcher)
    {
        this.field_147501_a = dispatcher;
    }

    /** Told when the client world changes. */
    public void func_147496_a(World world)
    {
    }
}
