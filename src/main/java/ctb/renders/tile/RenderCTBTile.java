/*
 * Draws supply-crate blocks from .bmodel files, taking the inventory path or the world path
 * according to the tile's invRender flag. Models are read through ModelReader on first use and
 * cached per block id in models. In the world path, the model's geometry is also compiled into a
 * display list cached per id in renderLists. The first call for an id only fills the caches and
 * draws nothing. Because the per-meta GL transforms are applied outside the list, one list per
 * block id serves every orientation.
 */
package ctb.renders.tile;

import ctb.blocks.BlockSupplyCrate;
import ctb.loading.Settings;
import ctb.models.ModelBeardieBase;
import ctb.renders.ModelReader;
import ctb.tileentity.TileSREntity;
import ctb.tileentity.TileSupplyCrate;

import java.util.HashMap;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderCTBTile extends TileEntitySpecialRenderer
{
	/**
	 * Block id to display list id; the key is written only after glNewList, so a present key means
	 * a compiled list exists.
	 */
	private HashMap<Integer, Integer> renderLists = new HashMap<Integer, Integer>();
	private HashMap<Integer, ModelBeardieBase> models = new HashMap<Integer, ModelBeardieBase>();
		
	@Override
	public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks) 
	{
		Block b = tile.field_145854_h;

		if(((TileSREntity)tile).invRender) //inventory 
		{
			int id = Block.func_149682_b(b);
			BlockSupplyCrate bsc = (BlockSupplyCrate)b;
			if(models.containsKey(id) && models.get(id) != null)
			{
				String uln = b.func_149739_a().substring(5);

				// The texture path uses the block's func_149739_a name minus its first five
				// characters, so that name must be at least five characters long.
				func_147499_a(new ResourceLocation("ctb:textures/model/decor/crates/"+b.func_149739_a().substring(5)+".png")); 
				models.get(id).func_78088_a(null, 0, 0, 0, 0, 0, 0.0625f);
			}
			else //add model
			{
				// Only reached when no model is cached for the id; this call loads without
				// drawing, so the item appears from the second call on.
				ModelBeardieBase model = ModelReader.readModel(new ResourceLocation("ctb:models/decor/crates/"+bsc.type+"/"+b.func_149739_a().substring(5)+".bmodel"));
				model.integralRenderList = false;
				models.put(id, model);
			}
		}
		else
		{
			// Skips the draw when the world's block at the tile's position is no longer this
			// tile's block, or when Settings.renderNormal is set.
			if(tile.func_145831_w().func_147439_a(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e) == b && !Settings.renderNormal)
			{		
				GL11.glPushMatrix();
				if(b instanceof BlockSupplyCrate && tile instanceof TileSupplyCrate)
				{	
					int id = Block.func_149682_b(b);
					int meta = tile.func_145831_w().func_72805_g(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);

					BlockSupplyCrate bsc = (BlockSupplyCrate)b;
					
					if(renderLists.containsKey(id))
					{							
						GL11.glEnable(GL11.GL_NORMALIZE);
						GL11.glEnable(GL11.GL_BLEND);
						GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);	

						GL11.glTranslated(x-0.65f, y+0.12f, z+0.51f);

						// Meta 1 to 3 rotate about Y by -90, -180 or 90 degrees plus an offset;
						// grenade crates use different offsets and also shift at meta 0, and any
						// other meta gets no extra transform.
						if(bsc.type.equalsIgnoreCase("grenade"))
						{
							if(meta == 0) GL11.glTranslatef(0, 0, -0.25f);
							else if(meta == 1)
							{
								GL11.glTranslatef(1.375f, 0, -1.15f);
								GL11.glRotatef(-90f, 0f, 1f, 0f);
							}
							else if(meta == 2)
							{
								GL11.glRotatef(-180f, 0f, 1f, 0f);
								GL11.glTranslatef(-2.3f, 0, -0.25f);
							}
							else if(meta == 3) 
							{
								GL11.glTranslatef(0.92499995f,  0f, 1.15f);
								GL11.glRotatef(90f, 0f, 1f, 0f);
							}
						}
						else
						{
							if(meta == 1)
							{
								GL11.glTranslatef(1.125f, 0, -1.15f);
								GL11.glRotatef(-90f, 0f, 1f, 0f);
							}
							else if(meta == 2)
							{
								GL11.glRotatef(-180f, 0f, 1f, 0f);
								GL11.glTranslatef(-2.3f, 0, 0);
							}
							else if(meta == 3) 
							{
								GL11.glTranslatef(1.175f,  0f, 1.15f);
								GL11.glRotatef(90f, 0f, 1f, 0f);
							}
						}
						GL11.glScalef(0.75f, 0.75f, 0.75f);
						
						GL11.glRotatef(180f, 1f, 0f, 0f);

						if(((TileSupplyCrate)tile).hasAmmo())
						{	//render inside
							ModelBeardieBase model = models.get(id);
							if(model != null)
							{								
								String uln = b.func_149739_a().substring(5);

								// The inside texture uses the name up to its first underscore,
								// e.g. abc_def gives abc, so the name must contain an underscore.
								func_147499_a(new ResourceLocation("ctb:textures/model/decor/crates/inside/"+uln.substring(0,uln.indexOf("_"))+".png")); 
								model.renderCrateInside(null, 0, 0, 0, 0, 0, 0.0625f);
							}
						}
		
						String textureName = b.func_149739_a().substring(5);
						// Variants containing pistolbox or mk2box share one texture; a name
						// containing both ends as pistolbox because the second test sees the
						// already replaced name.
						if(textureName.contains("pistolbox"))
							textureName = "pistolbox";
						if(textureName.contains("mk2box"))
							textureName = "mk2box";
					
						func_147499_a(new ResourceLocation("ctb:textures/model/decor/crates/"+textureName+".png"));		

						GL11.glPushMatrix();
						GL11.glCallList(renderLists.get(id));
						GL11.glPopMatrix();	

						// Reset glColor and blending so other blocks don't go all wack
						GL11.glDisable(GL11.GL_NORMALIZE);
						GL11.glDisable(GL11.GL_BLEND);
						GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
					}
					else //add model
					{ 
						// The model is drawn only while the list compiles with GL_COMPILE, so
						// nothing appears this frame; the model is also cached in models, which
						// the inside render above reads.
						int rlID = GLAllocation.func_74526_a(1); //gen displaylist
						GL11.glNewList(rlID, GL11.GL_COMPILE); //begin rl
						renderLists.put(id, rlID);
						ModelBeardieBase model = ModelReader.readModel(new ResourceLocation("ctb:models/decor/crates/"+bsc.type+"/"+b.func_149739_a().substring(5)+".bmodel"));
						model.integralRenderList = false;
						model.func_78088_a(null, 0, 0, 0, 0, 0, 0.0625f);
						models.put(id, model);
						GL11.glEndList(); //end rl
					}
				}
				GL11.glPopMatrix();
			}
		}
	}
}
