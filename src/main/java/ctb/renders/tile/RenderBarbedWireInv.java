/*
 * Draws the barbed wire as an item in every render type, using the world renderer's crossed-strand
 * geometry at the origin in the metadata-0 layout. renderItem wraps one Tessellator batch in a
 * pushed matrix with lighting off, adds the wire quads, adds the posts when the item's block is
 * CTB.barbedWireFence, then flushes the batch and restores the matrix, colour and lighting.
 */
package ctb.renders.tile;

import ctb.CTB;
import ctb.blocks.BlockBarbedWire;
import ctb.renders.TessellatorHelper;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

public class RenderBarbedWireInv implements IItemRenderer
{
	TessellatorHelper tess = new TessellatorHelper();
	
    @Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type) {
        // Claims every render type, so inventory, held and dropped views all come through
        // renderItem.
        return true;
    }

    @Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
        return true;
    }

    @Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
		// Lighting stays off for the whole draw and is turned back on at the end; the pushed
		// matrix keeps the translate or scale below from leaking into later rendering.
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glPushMatrix();
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		// Inventory icons are scaled by 1.5; every other view is instead shifted 0.08 down and
		// 0.08 toward negative Z.
		if (!type.equals(ItemRenderType.INVENTORY)) {
			GL11.glTranslatef((float) 0, -0.08f, -0.08f);
		}else {
			GL11.glScalef(1.5f, 1.5f, 1.5f);
		}
		Tessellator RenderTess = Tessellator.field_78398_a;
		// Starts the batch flushed at the end; every vertex and helper rectangle below must be
		// added between the two calls.
		RenderTess.func_78382_b();
		
	    RenderBlocks RenderB = new RenderBlocks(Minecraft.func_71410_x().field_71441_e);
		Block block = Block.func_149634_a(item.func_77973_b());
		IIcon barbicon = BlockBarbedWire.barbIcon;
	    
	    if (RenderB.func_147744_b()) {
	    }
	    
	    float minU = barbicon.func_94209_e();
	    float minV = barbicon.func_94206_g();
	    float maxU = barbicon.func_94212_f();
	    float maxV = barbicon.func_94210_h();

	        // Same strand offsets as the world renderer, 0 to 0.721875 in steps of 0.240625, with
	        // each quad emitted twice in opposite winding; no 0.2 lift is applied here, even for
	        // the fence.
	        for(int i = 0; i < 4; i++) {
	        	double deltaX = (((i * 0.175) * 1.375));
	            RenderTess.func_78374_a(0.1 , 0.0, 0+ deltaX, minU, minV);
	            RenderTess.func_78374_a(0.1 , 1.0, 0.3 +deltaX, minU, maxV);
	            RenderTess.func_78374_a(0.6 , 1.0, 0.3 +deltaX, maxU, maxV);
	            RenderTess.func_78374_a(0.6 , 0.0, 0+ deltaX, maxU, minV);
	            RenderTess.func_78374_a(0.1 , 0.0, 0 + deltaX, minU, minV);
	            RenderTess.func_78374_a(0.6 , 0.0, 0+ deltaX, maxU, minV);
	            RenderTess.func_78374_a(0.6 , 1.0, 0.3 +deltaX, maxU, maxV);
	            RenderTess.func_78374_a(0.1 , 1.0, 0.3 +deltaX, minU, maxV);
	            
	            RenderTess.func_78374_a(0.4 , 0.0, 1.0 -deltaX, maxU, maxV);
	            RenderTess.func_78374_a(0.4 , 1.0, 0.7 -deltaX, maxU, minV);
	            RenderTess.func_78374_a(0.9 , 1.0, 0.7 -deltaX, minU, minV);
	            RenderTess.func_78374_a(0.9 , 0.0, 1.0 -deltaX, minU, maxV);
	            RenderTess.func_78374_a(0.4 , 0.0, 1.0 -deltaX, maxU, maxV);
	            RenderTess.func_78374_a(0.9 , 0.0, 1.0 -deltaX, minU, maxV);
	            RenderTess.func_78374_a(0.9 , 1.0, 0.7 -deltaX, minU, minV);
	            RenderTess.func_78374_a(0.4 , 1.0, 0.7 -deltaX, maxU, minV);
	        }
	    
	    if(block == CTB.barbedWireFence) {
	        barbicon = BlockBarbedWire.postIcon;
	        // Posts use the meta-2 placement from the world renderer with all block coordinates at
	        // zero.
	        tess.drawRectWithAngleInv(RenderTess, 0, 0, 0, 0.8, 0, 0.15, 0.2, 1.0, 0.2, barbicon, 0.5);
	        tess.drawRectWithAngleInv(RenderTess, 0, 0, 0, 0.8, 0, 0.65, 0.2, 1.0, 0.2, barbicon, -0.5);
	        tess.drawRectInv(RenderTess, 0, 0, 0, 0, 0.5, 0.4, 1, 0.2, 0.2, barbicon);
	    }
	    
	    
	    RenderTess.func_78381_a();
	    GL11.glPopMatrix();
	    GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
	    GL11.glEnable(GL11.GL_LIGHTING);
    }

}
