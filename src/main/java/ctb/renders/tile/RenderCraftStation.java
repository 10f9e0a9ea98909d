/*
 * Draws the craft station through the block renderer into one Tessellator batch: a fixed base
 * block, then CTB.craftStation, then the tile's own block when it is a BlockCraftStation whose
 * country is 0 or more. renderBlocks is created in func_147496_a, which must run before any draw
 * or the draw fails on a null renderBlocks.
 */
package ctb.renders.tile;

import ctb.CTB;
import ctb.blocks.BlockCraftStation;
import ctb.tileentity.TileCraftStation;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

public class RenderCraftStation extends TileEntitySpecialRenderer
{
	private RenderBlocks renderBlocks;

	@Override
	public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks)
	{
		Tessellator tessellator = Tessellator.field_78398_a;        
		
		func_147499_a(TextureMap.field_110575_b);
		
		RenderHelper.func_74518_a();
		GL11.glBlendFunc(770, 771);
		GL11.glEnable(3042);
		GL11.glDisable(2884);
		
		if (Minecraft.func_71379_u())
			GL11.glShadeModel(7425);
		else
			GL11.glShadeModel(7424);

		TileCraftStation craftTile = (TileCraftStation)tile;
		
		tessellator.func_78382_b();
		// The offset subtracts the same tile values that are then passed to renderBlocks, so the
		// block geometry lands at the given x, y, z; it is reset to zero before the batch is
		// drawn.
		tessellator.func_78373_b(x - tile.field_145851_c, y - tile.field_145848_d, z - tile.field_145849_e);
		tessellator.func_78386_a(1.0F, 1.0F, 1.0F);		
		this.renderBlocks.func_147769_a(Blocks.field_150348_b, tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
		this.renderBlocks.func_147784_q(CTB.craftStation, tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);			
		
		if(craftTile.func_145838_q() instanceof BlockCraftStation)
		{
			BlockCraftStation station = (BlockCraftStation)craftTile.func_145838_q();
			
			if(station.country >= 0)
				this.renderBlocks.func_147784_q(craftTile.func_145838_q(), tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
		}

		tessellator.func_78373_b(0.0D, 0.0D, 0.0D);
		tessellator.func_78381_a();
		RenderHelper.func_74519_b();
	}
	
	@Override
	public void func_147496_a(World world)
    {
        renderBlocks = new RenderBlocks(world);
    }
}
