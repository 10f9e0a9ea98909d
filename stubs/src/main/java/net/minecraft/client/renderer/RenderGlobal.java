// Stand-in for Minecraft 1.7.10's RenderGlobal: the world renderer, listening to world changes; drawing does nothing.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.IIcon;
import net.minecraft.world.IWorldAccess;

public class RenderGlobal implements IWorldAccess
{
    protected final Minecraft field_72777_q;
    private RenderBlocks field_147592_B;
    private IIcon[] field_94141_F;

    public RenderGlobal(Minecraft mc)
    {
        this.field_72777_q = mc;
        this.field_147592_B = new RenderBlocks();
        this.field_94141_F = new IIcon[10];
    }

    /** Draws the visible chunk sections of a render pass; answers how many were drawn. */
    public int func_72719_a(EntityLivingBase viewer, int pass, double partialTicks)
    {
        return 0;
    }

    /** Host: the block renderer, as used for items. */
    public RenderBlocks getRenderBlocks()
    {
        return this.field_147592_B;
    }
}
