/*
 * Draws modelled decoration props read from model files, keeping two caches keyed by block id:
 * parsed models and compiled GL display lists. For tiles flagged invRender it renders the cached
 * model directly; for placed tiles it replays the block's display list after rotating by the
 * block's rotation and metadata. The first invRender call for an id only loads the model, so that
 * prop appears from the next frame. The world path stores its model too, so later invRender calls
 * for that id don't read the file again.
 */
package ctb.renders.tile;

import ctb.CTB;
import ctb.blocks.BlockDecorationModeled;
import ctb.loading.Settings;
import ctb.models.ModelBeardieBase;
import ctb.renders.ModelReader;
import ctb.tileentity.TileEntityBFPickup;
import ctb.tileentity.TileEntityDecoration;
import ctb.tileentity.TileSREntity;

import java.util.HashMap;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderCTBProp extends TileEntitySpecialRenderer
{
	/**
	 * One display list per block id, shared by every tile of that block, so orientation is applied
	 * by GL transforms each frame rather than recorded into the list.
	 */
	private HashMap<Integer, Integer> renderLists = new HashMap();
	private HashMap<Integer, ModelBeardieBase> models = new HashMap();
	RenderItem itemRenderer;
	
	public RenderCTBProp()
	{
		super();
		this.itemRenderer = new RenderItem();
		this.itemRenderer.func_76976_a(RenderManager.field_78727_a);
	}
	
	@Override
	public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks)
	{
		Block block = tile.field_145854_h;
		// The cast expects every tile handed to this renderer to be a TileSREntity.
		if(((TileSREntity)tile).invRender)
		{
			int id = Block.func_149682_b(block);
			if(models.containsKey(id) && models.get(id) != null)
			{
				// Texture and model paths use the block's unlocalized name with its first five
				// characters dropped.
				String textureName = block.func_149739_a().substring(5);
				block.func_149739_a().substring(5);
				func_147499_a(new ResourceLocation("ctb:textures/model/decor/props/"+textureName+".png"));
				models.get(id).func_78088_a(null, 0F, 0F, 0F, 0F, 0F, 0.0625F);
			} else
			{
				// The first call for this id only reads and caches the model; nothing is drawn
				// this frame.
				ModelBeardieBase model = ModelReader.readModel(new ResourceLocation("ctb:models/decor/props/"+block.func_149739_a().substring(5)+".bmodel"));
				model.integralRenderList  = false;
				models.put(id, model);
			}
		} else if (tile.func_145831_w().func_147439_a(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e) == block && Settings.renderNormal == false)
		{
			// This path runs only while the block at the tile's position is still this block and
			// Settings.renderNormal is false.
			GL11.glPushMatrix();
			if (tile instanceof TileEntityDecoration) {
				int id = Block.func_149682_b(block);
				int meta = tile.func_145831_w().func_72805_g(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);

				if (this.renderLists.containsKey(id)) {
					GL11.glEnable(GL11.GL_NORMALIZE);
					GL11.glEnable(GL11.GL_BLEND);
					GL11.glBlendFunc(770, 771);
					// Moves to the block centre and flips 180 degrees about X, so the turns below
					// spin about the centre; the translate after them returns to the corner.
					GL11.glTranslated(x, y, z);
					GL11.glTranslatef(0.5F, 0, 0.5F);
					GL11.glRotatef(180F, 1F, 0F, 0F);


					//Render args
					if(tile.func_145838_q() instanceof BlockDecorationModeled)
					{
						BlockDecorationModeled decor = (BlockDecorationModeled)tile.func_145838_q();
						GL11.glRotatef(decor.rotation, 0, 1, 0);
					}
					// Meta 1 turns 90, 2 turns -180 and 3 turns -90 degrees about Y; 0 and other
					// values keep only the block's own rotation.
					if(meta == 1)
					{
						GL11.glRotatef(90F, 0F, 1F, 0F);
					} else if(meta == 2)
					{
						GL11.glRotatef(-180F, 0F, 1F, 0F);
					} else if(meta == 3)
					{
						GL11.glRotatef(-90F, 0F, 1F, 0F);
					}


					GL11.glTranslatef(-0.5F, 0, -0.5F);

					String textureName = block.func_149739_a().substring(5);
					func_147499_a(new ResourceLocation("ctb:textures/model/decor/props/"+textureName+".png"));
					
					
					//Render GL list.
					GL11.glPushMatrix();
					// This offset and the box offset below sit inside their own pushed matrix, so
					// they shift only the list and not the item drawn afterwards.
					if (tile instanceof TileEntityBFPickup) {
						GL11.glTranslatef(-1.0F, -0.25F, 0.5F);
					}
					
					if(tile.func_145838_q() == CTB.ammoBox || tile.func_145838_q() == CTB.medicalBox)
					{
						GL11.glTranslatef(-0.025F, -0.065F, -0.1F);
					}
					
					GL11.glCallList(this.renderLists.get(Integer.valueOf(id)).intValue());
					GL11.glPopMatrix();

					if (tile instanceof TileEntityBFPickup) {
						TileEntityBFPickup bfp = (TileEntityBFPickup) tile;
						ItemStack stack = bfp.stack;
						EntityItem eitem = bfp.entityitem;
						// The held item is drawn only when the pickup is filled and its stack, the
						// stack's item and the entity item are all present.
						if ((bfp.filled) && (stack != null) && (stack.func_77973_b() != null) && (eitem != null)) {
							GL11.glTranslatef(0.5F, -0.7F, 0.5F);
							GL11.glRotatef(90F, 0.0F, 1F, 0.0F);
							RenderManager.field_78727_a.func_147940_a(eitem, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
							RenderItem.field_82407_g = false;
						}
					}

					GL11.glDisable(GL11.GL_NORMALIZE);
					GL11.glDisable(GL11.GL_BLEND);
					GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
				} else {
					// The first world call for an id records the model into a new display list and
					// caches both list and model; later calls replay the list.
					int rlID = GLAllocation.func_74526_a(1);
					GL11.glNewList(rlID, 4864);
					this.renderLists.put(Integer.valueOf(id), Integer.valueOf(rlID));
					ModelBeardieBase model = ModelReader.readModel(new ResourceLocation("ctb:models/decor/props/"+block.func_149739_a().substring(5)+".bmodel"));
					model.integralRenderList  = false;
					// The model is rendered at scale 0.0625 while the list is being recorded, so
					// the list holds the already scaled geometry.
					model.func_78088_a(null, 0F, 0F, 0F, 0F, 0F, 0.0625F);
					models.put(id, model);
					GL11.glEndList();
				}
			}
			GL11.glPopMatrix();
		}
	}

}
