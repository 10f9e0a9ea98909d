/*
 * Draws barbed wire as world geometry through a simple block rendering handler, and adds posts
 * when the block is the fence variant. renderWorldBlock turns on blending, calls renderWire to
 * emit the crossed wire quads, then adds the post rectangles through TessellatorHelper when the
 * block is CTB.barbedWireFence. Metadata picks the orientation: 0 and 2 lay the wire out with
 * direct Tessellator vertices, and any other value goes through the helper with x and z exchanged.
 * The handler draws nothing in inventory, and its render id comes from the registry when it is
 * constructed.
 */
package ctb.renders.tile;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;

import ctb.CTB;
import ctb.blocks.BlockBarbedWire;
import ctb.renders.TessellatorHelper;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;

import org.lwjgl.opengl.GL11;

public class RenderBarbedWire implements ISimpleBlockRenderingHandler
{
	/**
	 * Used for the axis-exchanged wire quads and for every post rectangle; the Tessellator is
	 * passed into each of its calls.
	 */
	TessellatorHelper tess = new TessellatorHelper();
	
    public static int renderId;

    /**
     * Each construction takes a fresh id from the registry and writes it into the static field, so
     * getRenderId returns the id from the most recent instance.
     */
    public RenderBarbedWire() {
		this.renderId = RenderingRegistry.getNextAvailableRenderId();
	}

	/**
	 * Draws nothing, and shouldRender3DInInventory returns false for every model id.
	 */
	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelID, RenderBlocks renderer){
    }

    public void renderWire(IBlockAccess world, double x, double y, double z, Block block, IIcon barbicon){
		// The colour and the brightness the block reports for this position are set on the shared
		// Tessellator before any vertex is added, so every quad below is lit like the block.
		Tessellator RenderTess = Tessellator.field_78398_a;
	    RenderTess.func_78386_a(1.0F, 1.0F, 1.0F);
	    int bright = block.func_149677_c(world, (int)x, (int)y, (int)z);
	    RenderTess.func_78380_c(bright);
	    RenderTess.func_78386_a(1.0F, 1.0F, 1.0F);
	    // The double coordinates are cast back to ints for the metadata lookup; renderWorldBlock
	    // passes whole block coordinates, so the cast is exact.
	    int meta = world.func_72805_g((int)x, (int)y, (int)z);
	    // Corners of the barb icon in the texture atlas; each quad maps them so the icon fills it
	    // once.
	    float minU = barbicon.func_94209_e();
	    float minV = barbicon.func_94206_g();
	    float maxU = barbicon.func_94212_f();
	    float maxV = barbicon.func_94210_h();
	    // The fence variant lifts every wire vertex by 0.2 blocks, and plain wire starts at the
	    // block floor.
	    float height = block == CTB.barbedWireFence ? 0.2F : 0;

	    // Metadata 0 or 2 takes this branch; 1, 3 and any other value take the branch that
	    // exchanges x and z.
	    if(meta == 0 || meta == 2){
	        //Top
	        for(int i = 0; i < 4; i++) {
	        	// Four strands, each shifted by i * 0.240625: 0, 0.240625, 0.48125 and 0.721875,
	        	// so the last top edge reaches z + 1.021875, just past the block.
	        	double deltaX = (((i * 0.175) * 1.375));
	            // A slanted quad spanning x 0.1 to 0.6, rising one block while moving 0.3 along Z.
	            RenderTess.func_78374_a(x + 0.1 , y + height + 0.0, z+ deltaX, minU, minV);
	            RenderTess.func_78374_a(x + 0.1 , y + height + 1.0, z + 0.3 +deltaX, minU, maxV);
	            RenderTess.func_78374_a(x + 0.6 , y + height + 1.0, z + 0.3 +deltaX, maxU, maxV);
	            RenderTess.func_78374_a(x + 0.6 , y + height + 0.0, z+ deltaX, maxU, minV);
	            // The same four corners again in reverse order, which gives the quad the opposite
	            // winding so it is seen from both sides.
	            RenderTess.func_78374_a(x + 0.1 , y + height + 0.0, z + deltaX, minU, minV);
	            RenderTess.func_78374_a(x + 0.6 , y + height + 0.0, z+ deltaX, maxU, minV);
	            RenderTess.func_78374_a(x + 0.6 , y + height + 1.0, z + 0.3 +deltaX, maxU, maxV);
	            RenderTess.func_78374_a(x + 0.1 , y + height + 1.0, z + 0.3 +deltaX, minU, maxV);

	            // A mirror strand from x 0.4 to 0.9 that slants the other way, from z 1.0 - deltaX
	            // at the bottom to 0.7 - deltaX at the top, so the two sets cross; it is also
	            // emitted twice with opposite winding.
	            RenderTess.func_78374_a(x + 0.4 , y + height + 0.0, z+ 1.0 -deltaX, maxU, maxV);
	            RenderTess.func_78374_a(x + 0.4 , y + height + 1.0, z+ 0.7 -deltaX, maxU, minV);
	            RenderTess.func_78374_a(x + 0.9 , y + height + 1.0, z+ 0.7 -deltaX, minU, minV);
	            RenderTess.func_78374_a(x + 0.9 , y + height + 0.0, z+ 1.0 -deltaX, minU, maxV);
	            RenderTess.func_78374_a(x + 0.4 , y + height + 0.0, z+ 1.0 -deltaX, maxU, maxV);
	            RenderTess.func_78374_a(x + 0.9 , y + height + 0.0, z+ 1.0 -deltaX, minU, maxV);
	            RenderTess.func_78374_a(x + 0.9 , y + height + 1.0, z+ 0.7 -deltaX, minU, minV);
	            RenderTess.func_78374_a(x + 0.4 , y + height + 1.0, z+ 0.7 -deltaX, maxU, minV);
	        }
	    }else {
	        //Right
            for(int i = 0; i < 4; i++) {
                double deltaX = (((i * 0.175) * 1.375));
                // The same offsets as the first branch, with the block's z passed where x was and
                // x where z was.
                tess.addInvertexWithUV(z +  0.1 , y + height +  0.0, x + deltaX, minU, minV, RenderTess);
                tess.addInvertexWithUV(z + 0.1 , y + height +  1.0, x + 0.3 +deltaX, minU, maxV, RenderTess);
                tess.addInvertexWithUV(z +  0.6 , y + height +  1.0, x + 0.3 +deltaX, maxU, maxV, RenderTess);
                tess.addInvertexWithUV(z +  0.6 , y + height +  0.0, x + deltaX, maxU, minV, RenderTess);
                tess.addInvertexWithUV(z +  0.1 , y + height +  0.0, x + deltaX, minU, minV, RenderTess);
                tess.addInvertexWithUV(z +  0.6 , y + height +  0.0, x + deltaX, maxU, minV, RenderTess);
                tess.addInvertexWithUV(z +  0.6 , y + height +  1.0, x + 0.3 +deltaX, maxU, maxV, RenderTess);
                tess.addInvertexWithUV(z +  0.1 , y + height +  1.0, x + 0.3 +deltaX, minU, maxV, RenderTess);

                tess.addInvertexWithUV(z +  0.4 , y + height +  0.0, x + 1.0 -deltaX, maxU, maxV, RenderTess);
                tess.addInvertexWithUV(z +  0.4 , y + height +  1.0, x + 0.7 -deltaX, maxU, minV, RenderTess);
                tess.addInvertexWithUV(z +  0.9 , y + height +  1.0, x + 0.7 -deltaX, minU, minV, RenderTess);
                tess.addInvertexWithUV(z +  0.9 , y + height +  0.0, x + 1.0 -deltaX, minU, maxV, RenderTess);
                tess.addInvertexWithUV(z +  0.4 , y + height +  0.0, x + 1.0 -deltaX, maxU, maxV, RenderTess);
                tess.addInvertexWithUV(z +  0.9 , y + height +  0.0, x + 1.0 -deltaX, minU, maxV, RenderTess);
                tess.addInvertexWithUV(z +  0.9 , y + height +  1.0, x + 0.7 -deltaX, minU, minV, RenderTess);
                tess.addInvertexWithUV(z +  0.4 , y + height +  1.0, x + 0.7 -deltaX, maxU, minV, RenderTess);
            }
        }
    }

    @Override
	public boolean renderWorldBlock(IBlockAccess blockAccess, int x, int y, int z, Block block, int modelId, RenderBlocks renderer){
	    // Blending is on only around this block's drawing and is switched off again before
	    // returning.
	    GL11.glEnable(GL11.GL_BLEND);

	    Tessellator RenderTess = Tessellator.field_78398_a;
	    IIcon barbicon = BlockBarbedWire.barbIcon;
	    int meta = blockAccess.func_72805_g(x, y, z);

	    if (renderer.func_147744_b()) {
	    }


	    // The wire is drawn for both block types; for the fence the barb icon is then replaced by
	    // the post icon.
	    renderWire(blockAccess, x, y, z, block, barbicon);

	    if(block == CTB.barbedWireFence) {
	        barbicon = BlockBarbedWire.postIcon;
	        if(meta == 0 || meta == 2)
	        {
	            // These calls pass z and x exchanged; meta 2 places the two angled posts at offset
	            // 0.8 and meta 0 at 0, tilted 0.5 and -0.5, with a flat rectangle at 0.5 height
	            // between them.
	            if(meta == 2)
	            {
	                tess.drawRectWithAngleInv(RenderTess, z, y, x, 0.8, 0, 0.15, 0.2, 1.0, 0.2, barbicon, 0.5);
	                tess.drawRectWithAngleInv(RenderTess, z, y, x, 0.8, 0, 0.65, 0.2, 1.0, 0.2, barbicon, -0.5);
	                tess.drawRectInv(RenderTess, z, y, x, 0, 0.5, 0.4, 1, 0.2, 0.2, barbicon);
	            }else
	            {
	                tess.drawRectWithAngleInv(RenderTess, z, y, x, 0, 0, 0.15, 0.2, 1.0, 0.2, barbicon, 0.5);
	                tess.drawRectWithAngleInv(RenderTess, z, y, x, 0, 0, 0.65, 0.2, 1.0, 0.2, barbicon, -0.5);
	                tess.drawRectInv(RenderTess, z, y, x, 0, 0.5, 0.4, 1, 0.2, 0.2, barbicon);
	            }
	        }
            else {
                // Meta 1 uses the same 0.8 offset as meta 2, while 3 or any other value uses 0;
                // here x and z are passed in their usual order.
                if(meta == 1)
                {
                    //Right
                    tess.drawRectWithAngle(RenderTess, x, y, z, 0.8, 0, 0.15, 0.2, 1.0, 0.2, barbicon, 0.5);
                    tess.drawRectWithAngle(RenderTess, x, y, z, 0.8, 0, 0.65, 0.2, 1.0, 0.2, barbicon, -0.5);
                    tess.drawRect(RenderTess, x, y, z, 0, 0.5, 0.4, 1, 0.2, 0.2, barbicon);
                }else
                {
                    tess.drawRectWithAngle(RenderTess, x, y, z, 0, 0, 0.15, 0.2, 1.0, 0.2, barbicon, 0.5);
                    tess.drawRectWithAngle(RenderTess, x, y, z, 0, 0, 0.65, 0.2, 1.0, 0.2, barbicon, -0.5);
                    tess.drawRect(RenderTess, x, y, z, 0, 0.5, 0.4, 1, 0.2, 0.2, barbicon);
                }

            }

	    }


	    GL11.glDisable(GL11.GL_BLEND);
	    // Always reports that something was drawn for this block.
	    return true;
    }

    @Override
	public boolean shouldRender3DInInventory(int modelId){
    	return false;
    }

    @Override
	public int getRenderId() {
    	return this.renderId;
    }

}
