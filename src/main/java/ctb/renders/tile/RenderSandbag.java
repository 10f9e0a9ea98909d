/*
 * Draws sandbag blocks with one shared ModelSandbags whose flags are set on each call: fixed flags
 * in the inventory path, and flags taken from the left and right neighbouring sandbags in the
 * world path. World draws go through display lists cached in renderLists under an integer key
 * built from those flags, meta and top. Nothing is drawn while Settings.renderNormal is set.
 */
package ctb.renders.tile;

import ctb.CTB;
import ctb.blocks.BlockSandbag;
import ctb.loading.Settings;
import ctb.models.blocks.ModelSandbags;
import ctb.tileentity.TileSREntity;
import ctb.tileentity.TileSandbag;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

import org.lwjgl.opengl.GL11;

public class RenderSandbag extends TileEntitySpecialRenderer
{
	private HashMap<Integer, Integer> renderLists = new HashMap<Integer, Integer>();
	/**
	 * Created lazily on the first call and shared by all sandbags, so any flag that is not set
	 * again keeps whatever the last call left.
	 */
	ModelSandbags mdlsndbg;

	@Override
	public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks) 
	{		
		if(mdlsndbg == null)
			mdlsndbg = new ModelSandbags();

		if(Settings.renderNormal)
			return;
		
		Minecraft.func_71410_x().field_71446_o.func_110577_a(((TileSandbag)tile).tex);

		if(((TileSREntity)tile).invRender) //inventory 
		{
			// Only CTB.sandbag draws with the full flags set in the inventory; any other block
			// draws with all three cleared.
			if(tile.func_145838_q() == CTB.sandbag)
			{
				mdlsndbg.full = true;
				mdlsndbg.rfull = true;
				mdlsndbg.lfull = true;
			}
			else
			{
				mdlsndbg.full = false;
				mdlsndbg.rfull = false;
				mdlsndbg.lfull = false;
			}
			mdlsndbg.left = true;
			mdlsndbg.right = true;
			mdlsndbg.top = false;
			mdlsndbg.ltop = false;
			mdlsndbg.rtop = false;
			// The inventory path draws directly on every call, without a display list.
			mdlsndbg.func_78088_a(null, 0, 0, 0, 0, 0, 0.0625f);
		}
		else
		{
			GL11.glPushMatrix();
			GL11.glTranslated(x, y+0.90f, z);

			int meta = tile.func_145832_p();

			// Meta 0 and 8 are turned -90° about Y and shifted one block along Z. type records
			// this orientation (1) so it can be compared with the neighbour's.
			if(meta == 0 || meta == 8){
				GL11.glRotatef(-90f, 0.0f, 1.0f, 0.0f);
				GL11.glTranslatef(0f,0,-1);}

			int type;
			if(meta == 0 || meta == 8) type = 1;else type = 0;
			int type2 = 0;

			boolean top = false;

			// Meta 8 becomes 0 and meta 9 becomes 1 with top set, so the key's meta+1 term uses
			// the base value.
			if(meta > 1)
			{
				meta -= 8;
				top = true;
			}
			mdlsndbg.full = false;
			mdlsndbg.rfull = false;
			mdlsndbg.lfull = false;
			mdlsndbg.left = false;
			mdlsndbg.right = false;
			mdlsndbg.top = top;
			// Overrides the false set just above: full depends only on whether the block is
			// CTB.sandbaghf.
			mdlsndbg.full = (tile.func_145838_q() != CTB.sandbaghf);

			// The left neighbour is at x-1 for meta 0/8 and at z+1 otherwise. A neighbour meta of
			// 8 or more counts as both top and full.
			if(meta == 0 || meta == 8)
			{
				mdlsndbg.left = (tile.func_145831_w().func_147438_o(tile.field_145851_c-1, tile.field_145848_d, tile.field_145849_e) instanceof TileSandbag);
				if(mdlsndbg.left)
				{
					mdlsndbg.ltop = (tile.func_145831_w().func_72805_g(tile.field_145851_c-1, tile.field_145848_d, tile.field_145849_e) >= 8);
					mdlsndbg.lfull = (((BlockSandbag)tile.func_145831_w().func_147439_a(tile.field_145851_c-1, tile.field_145848_d, tile.field_145849_e)).full || tile.func_145831_w().func_72805_g(tile.field_145851_c-1, tile.field_145848_d, tile.field_145849_e) >= 8);
				}
			}
			else
			{
				mdlsndbg.left = (tile.func_145831_w().func_147438_o(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e+1) instanceof TileSandbag);
				if(mdlsndbg.left)
				{
					mdlsndbg.ltop = (tile.func_145831_w().func_72805_g(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e+1) >= 8);
					mdlsndbg.lfull = (((BlockSandbag)tile.func_145831_w().func_147439_a(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e+1)).full || tile.func_145831_w().func_72805_g(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e+1) >= 8);
				}
			}

			// The right neighbour sits at x+1 for meta 0/8 and at z-1 otherwise, and counts only
			// when its orientation type differs from this one, that is, when it is turned the
			// other way.
			if(meta == 0 || meta == 8)
			{
				TileEntity sb = tile.func_145831_w().func_147438_o(tile.field_145851_c+1, tile.field_145848_d, tile.field_145849_e);
				if(sb != null && sb instanceof TileSandbag)
				{
					type2 = (sb.field_145847_g == 0 || sb.field_145847_g == 8) ? 1 : 0;
					mdlsndbg.right = type != type2;
					if(mdlsndbg.right)
					{
						mdlsndbg.rtop = tile.func_145831_w().func_72805_g(tile.field_145851_c+1, tile.field_145848_d, tile.field_145849_e) >= 8;
						mdlsndbg.rfull = (((BlockSandbag)tile.func_145831_w().func_147439_a(tile.field_145851_c+1, tile.field_145848_d, tile.field_145849_e)).full || tile.func_145831_w().func_72805_g(tile.field_145851_c+1, tile.field_145848_d, tile.field_145849_e) >= 8);
					}
				}
			}
			else
			{
				TileEntity sb = tile.func_145831_w().func_147438_o(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e-1);
				if(sb != null && sb instanceof TileSandbag)
				{
					type2 = (sb.field_145847_g == 0 || sb.field_145847_g == 8)?1:0;
					mdlsndbg.right =  type != type2;
					if(mdlsndbg.right)
					{
						mdlsndbg.rtop = tile.func_145831_w().func_72805_g(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e-1) >= 8;
						mdlsndbg.rfull = (((BlockSandbag)tile.func_145831_w().func_147439_a(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e-1)).full || tile.func_145831_w().func_72805_g(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e-1) >= 8);					
					}
				}
			}

			// Key layout: hundreds give the sides (100 left, 200 right, 300 and up for both), tens the
			// neighbour state, 1000 adds full, and the ones digit is meta+1 plus 5 for top.
			// Example: both sides, rfull only, full, meta 1, top gives 300+160+1000+2+5 = 1467.
			int rlID = 0;

			// With both sides, the right state is weighted by 80 and the left by 20, so each pair
			// of states gets its own value from 0 to 300.
			if(mdlsndbg.right && mdlsndbg.left)
			{
				rlID = 300;
				rlID += ((mdlsndbg.rfull ? 2 : 0) + (mdlsndbg.rtop ? 1 : 0)) * 80
						+ ((mdlsndbg.lfull ? 2 : 0) + (mdlsndbg.ltop ? 1 : 0)) * 20;
			}
			else if(mdlsndbg.right)
			{
				rlID = 200;
				if(mdlsndbg.rfull && mdlsndbg.rtop) 
					rlID += 60;
				else if(mdlsndbg.rfull) 
					rlID += 40;
				else if(mdlsndbg.rtop) 
					rlID += 20;
			}
			else if(mdlsndbg.left)
			{
				rlID = 100;
				if(mdlsndbg.lfull && mdlsndbg.ltop) 
					rlID += 60;
				else if(mdlsndbg.lfull) 
					rlID += 40;
				else if(mdlsndbg.ltop) 
					rlID += 20;
			}

			if(mdlsndbg.full)
				rlID += 1000;

			// Every flag that changes the model's geometry must be reflected in this key, since
			// sandbags with equal keys share one compiled list.
			rlID += meta+1 + ((top)? 5: 0);

			if(!renderLists.containsKey(rlID))
			{
				// On a miss, the pop and push return to the matrix from before the translation
				// while keeping one push open for the pop after glEndList; the list is only
				// compiled, so this sandbag is not drawn until the next call.
				int rend = GLAllocation.func_74526_a(1); //gen displaylist
				GL11.glPopMatrix();
				GL11.glPushMatrix();

				GL11.glNewList(rend, GL11.GL_COMPILE); //begin rl
				renderLists.put(rlID, rend);
				mdlsndbg.func_78088_a(null, 0, 0, 0, 0, 0, 0.0625f);						
				GL11.glEndList(); //end rl

				GL11.glPopMatrix();
			}
			else
			{
				// A hit replays the list under the translation and rotation applied above.
				GL11.glCallList(renderLists.get(rlID));
				GL11.glPopMatrix();
			}
		}
	}
}
