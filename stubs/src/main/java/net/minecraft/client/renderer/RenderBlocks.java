// Stand-in for Minecraft 1.7.10's RenderBlocks: the block renderer over a world, with its override texture; drawing does nothing.
package net.minecraft.client.renderer;

import cpw.mods.fml.client.registry.RenderingRegistry;
import net.minecraft.block.Block;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;

public class RenderBlocks
{
    public IBlockAccess field_147845_a;
    public IIcon field_147840_d;

    public RenderBlocks(IBlockAccess world)
    {
        this.field_147845_a = world;
    }

    public RenderBlocks()
    {
    }

    public boolean func_147744_b()
    {
        return this.field_147840_d != null;
    }

    /** The block's icon for a side and metadata. */
    public IIcon func_147777_a(Block block, int side)
    {
        return this.func_147758_b(block.func_149691_a(side, 0));
    }

    /** The icon, or the override texture when one is set. */
    public IIcon func_147758_b(IIcon icon)
    {
        return this.field_147840_d != null ? this.field_147840_d : icon;
    }

    /** Draws a block at a position in the world. */
    public boolean func_147769_a(Block block, int x, int y, int z)
    {
        return true;
    }

    /** Draws a standard cube block at a position. */
    public boolean func_147784_q(Block block, int x, int y, int z)
    {
        return true;
    }

    /** Draws a block as an item: a block of a mod render type through its registered handler. */
    public void func_147800_a(Block block, int meta, float brightness)
    {
        RenderingRegistry.instance().renderInventoryBlock(this, block, meta, block.func_149645_b());
    }
}
