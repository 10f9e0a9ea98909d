/*
 * Draws selected blocks in the inventory by running their tile entity renderer on a cached
 * prototype tile entity per block, stored in rMap. The first request for a supported block only
 * creates the prototype and draws nothing. Later requests set the prototype's block and metadata,
 * apply per-block transforms and dispatch to the tile entity renderer. World rendering through
 * this handler draws nothing.
 */
package ctb.renders.tile;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;

import ctb.CTB;
import ctb.blocks.BlockDecorationModeled;
import ctb.blocks.BlockSupplyCrate;
import ctb.tileentity.TileEntityDecoration;
import ctb.tileentity.TileHedgehog;
import ctb.tileentity.TileSREntity;
import ctb.tileentity.TileSandbag;
import ctb.tileentity.TileSupplyCrate;

import java.util.HashMap;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;

import static org.lwjgl.opengl.GL11.*;
import static org.lwjgl.opengl.GL12.GL_RESCALE_NORMAL;

public class RenderTileInInventory implements ISimpleBlockRenderingHandler
{
	/**
	 * Taken once at class load; getRenderId hands the same id back so blocks can select this
	 * handler.
	 */
	public static final int renderId = RenderingRegistry.getNextAvailableRenderId();
	public static HashMap<Block, TileEntity> rMap = new HashMap<>();
	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelID, RenderBlocks renderer)
	{
		glPushMatrix();
		// Blocks outside the four handled kinds never get an entry, so they are never drawn here.
		if(rMap.containsKey(block)&&rMap.get(block)!=null){
			TileEntity te = rMap.get(block);
			// One prototype is reused for every draw of this block, so its block and
			// field_145847_g are set again each time.
			te.field_145854_h = block;
			te.field_145847_g = 0;
			// TileSREntity prototypes get invRender set so their renderer can tell this is an
			// inventory draw.
			if(te instanceof TileSREntity)
				((TileSREntity)te).invRender = true;
			// The 90-degree Y rotation is applied first, and every per-block transform below
			// builds on it.
			glRotatef(90, 0, 1, 0);
			if(block == CTB.hedgehog){
				glTranslatef(-0.4f,-0.7f,-0.5f);
				glScalef(1.75f,1.75f,1.75f);
			}else if(block == CTB.sandbag || block == CTB.sandbaghf){
				glTranslatef(-1f,0.5f,-0.5f);
				glScalef(1.3f,1.3f,1.3f);
			}
			else if(block instanceof BlockSupplyCrate){
				glRotatef(180, 1, 0, 0);
				glTranslatef(-1.4f,0.4f,0.5f);
				glScalef(1.2f,1.2f,1.2f);
			}else if(block instanceof BlockDecorationModeled){
				glTranslatef(0,-0.4f,0);
				glRotatef(180, 1, 0, 0);
			}
			// The prototype is rendered at the transformed origin with a partial tick of 0.
			TileEntityRendererDispatcher.field_147556_a.func_147549_a(te, 0.0D, 0.0D, 0.0D, 0.0f);
			// This is enabled after the draw. glPopMatrix restores only the matrix, so the enable
			// persists past this method.
			glEnable(GL_RESCALE_NORMAL);
		}else{
			// First request for this block only creates the tile entity used for rendering
			if(block == CTB.hedgehog) {
				rMap.put(block, new TileHedgehog());
			}else if(block == CTB.sandbag || block == CTB.sandbaghf){
				rMap.put(block, new TileSandbag());
			}
			else if(block instanceof BlockSupplyCrate){
				rMap.put(block, new TileSupplyCrate());
			}else if(block instanceof BlockDecorationModeled){
				rMap.put(block, new TileEntityDecoration());
			}
		}
		glPopMatrix();
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer)
	{
		// Returning false means nothing is drawn for these blocks in the world through this
		// handler.
		return false;
	}

	@Override
	public boolean shouldRender3DInInventory(int modelId)
	{
		// True for every model id, so the inventory path always calls renderInventoryBlock.
		return true;
	}

	@Override
	public int getRenderId()
	{
		return renderId;
	}
}
