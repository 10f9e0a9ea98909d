/*
 * Draws a crate item as a 0.8-unit textured inner box framed by twelve thin bars, with every
 * vertex buffered into the shared tessellator and drawn in one batch. renderItem first takes the
 * block's icon from a RenderBlocks lookup, or the renderer's replacement icon. drawSpecialRect2
 * uses it for the box's top and x-facing faces. drawSpecialRect1 then uses the steel or wood side
 * icon from BlockCrate for the z faces and bottom, and the TessellatorHelper field draws the bars
 * with the matching edge icon. Each box face is emitted twice with opposite winding, so it shows
 * from either side.
 */
package ctb.renders;

import ctb.CTB;
import ctb.blocks.BlockCrate;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

public class RenderCrateInv implements IItemRenderer
{
	/**
	 * A single helper instance is reused for the bars on every call of this renderer.
	 */
	TessellatorHelper tess = new TessellatorHelper();

	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type) 
	{
		// Returning true for every type claims all item render contexts, the inventory included.
		return true;
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) 
	{
		// True for every helper and type, so no helper is declined.
		return true;
	}

	@SuppressWarnings("static-access")
	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data)
	{		
		// The push here and the pop after drawing keep the translation below from leaking into
		// later rendering.
		GL11.glPushMatrix();
		
		// GL capability 2896 stays off for the whole draw and is switched back on only after the
		// matrix pop.
		GL11.glDisable(2896);
		
		// Every type except INVENTORY is shifted 0.08 down and 0.08 along negative z; inventory
		// drawing is left untranslated.
		if(!type.equals(type.INVENTORY))
		{
			GL11.glTranslatef(0F, -0.08F, -0.08F);
		}

		Tessellator tessellator = Tessellator.field_78398_a;

		// Vertices emitted from here up to the closing tessellator call after the last bar are
		// drawn together in one batch.
		tessellator.func_78382_b();

		// A new RenderBlocks bound to the client world is built on every call and is used only for
		// the icon lookup.
		RenderBlocks renderer = new RenderBlocks(Minecraft.func_71410_x().field_71441_e);

		// Maps the stack's item back to its block so that the block icon can be fetched.
		Block block = Block.func_149634_a(item.func_77973_b());

		IIcon icon = renderer.func_147777_a(block, 0);

		// When this renderer check passes, its field_147840_d icon replaces the block icon for the
		// inner box.
		if(renderer.func_147744_b())
		{
			icon = renderer.field_147840_d;
		}

		float minU = icon.func_94209_e();
		float minV = icon.func_94206_g();
		float maxU = icon.func_94212_f();
		float maxV = icon.func_94210_h();
		
		// The two id lookups are compared with ==: a stack whose item matches CTB.crate2 gets the
		// steel icons, and anything else gets wood.
		boolean steel = Item.func_150891_b(item.func_77973_b()) == Block.func_149682_b(CTB.crate2) ? true : false;

		// WS is the inner box's edge length and WS2 the bar thickness; 0.1 + 0.8 + 0.1 = 1.0, so
		// the box fits exactly between opposite bars.
		double WS = 0.8;
		double WS2 = 0.1;

		// With offset 0.1 and size 0.8, the box spans 0.1 to 0.9 on each axis, and this call
		// covers its top at y 0.9 and its faces at x 0.1 and x 0.9.
		drawSpecialRect2(tessellator,0,0,0,WS2,WS2,WS2,WS,WS,WS,icon);
		
		icon = steel ? BlockCrate.sideIconSteel : BlockCrate.sideIconWood;

		// The same box's remaining planes, z 0.1, z 0.9 and the bottom at y 0.1, are drawn in the
		// crate side icon.
		drawSpecialRect1(tessellator,0,0,0,WS2,WS2,WS2,WS,WS,WS,icon);

		icon = steel ? BlockCrate.edgeIconSteel : BlockCrate.edgeIconWood;

		// LS is the bar length, set to the full height of 1.0 for the four upright bars.
		double LS = 1.0;

		// The second triple puts each upright at one corner of the unit footprint, with x and z
		// each 0 or 0.9, and the third gives it a 0.1 by 1.0 by 0.1 extent.
		tess.drawRect(

				tessellator,
				0,0,0,
				0,0,0,
				WS2,LS,WS2,
				icon);
		
		tess.drawRect(

				tessellator,
				0,0,0,
				0,0,1-WS2,
				WS2,LS,WS2,
				icon);
		
		tess.drawRect(

				tessellator,
				0,0,0,
				1-WS2,0,0,
				WS2,LS,WS2,
				icon);
		
		tess.drawRect(

				tessellator,
				0,0,0,
				1-WS2,0,1-WS2,
				WS2,LS,WS2,
				icon);

		
		// Horizontal bars shrink to 0.8 so they run from 0.1 to 0.9, fitting between the uprights
		// at each end.
		LS = WS;
		
		// These four calls at y 0 form the bottom frame, alternating between bars along z at x 0
		// or 0.9 and bars along x at z 0 or 0.9.
		tess.drawRect(

				tessellator,
				0,0,0,
				0,0,WS2,
				WS2,WS2,LS,
				icon);
		
		tess.drawRect(

				tessellator,
				0,0,0,
				WS2,0,0,
				LS,WS2,WS2,
				icon);
		
		tess.drawRect(

				tessellator,
				0,0,0,
				1-WS2,0,WS2,
				WS2,WS2,LS,
				icon);
		
		tess.drawRect(

				tessellator,
				0,0,0,
				WS2,0,1-WS2,
				LS,WS2,WS2,
						icon);
		

		// The same four bars, repeated at y 0.9, form the top frame.
		tess.drawRect(

				tessellator,
				0,0,0,
				0,1-WS2,WS2,
				WS2,WS2,LS,
				icon);
		
		tess.drawRect(

				tessellator,
				0,0,0,
				WS2,1-WS2,0,
				LS,WS2,WS2,
				icon);
		
		tess.drawRect(

				tessellator,
				0,0,0,
				1-WS2,1-WS2,WS2,
				WS2,WS2,LS,
				icon);
		
		tess.drawRect(

				tessellator,
				0,0,0,
				WS2,1-WS2,1-WS2,
				LS,WS2,WS2,
				icon);

		/*
		 * RENDERS EVERYTHING
		 */
		tessellator.func_78381_a();		

		GL11.glPopMatrix();
		
		GL11.glEnable(2896);	
	}

	/**
	 * Emits six quads of four vertices each, with every vertex call taking x, y, z, u, v from the
	 * base point plus offset and size. The quads come in pairs over the planes z = zOff, z = zOff
	 * + zSize and y = yOff, and the two quads of each pair are wound in opposite directions.
	 */
	public void drawSpecialRect1(Tessellator tessellator, double par2, double par3, double par4, double xOff, double yOff, double zOff, double xSize, double ySize, double zSize, IIcon icon)
	{	
		float IU,IV, AU, AV;


		// The icon's four bounds are read once and then shared by all 24 vertex calls.
		IU = icon.func_94209_e();
		IV = icon.func_94206_g();
		AU = icon.func_94212_f();
		AV = icon.func_94210_h();


		//1
		tessellator.func_78374_a(par2 + (xOff), par3 + (yOff), par4 + (zOff),IU,IV);
		tessellator.func_78374_a(par2 + (xOff), par3 + (yOff) + ySize, par4 + (zOff),IU,AV);
		tessellator.func_78374_a(par2 + (xOff) + xSize, par3 + (yOff) + ySize, par4 + (zOff),AU,AV);
		tessellator.func_78374_a(par2 + (xOff) + xSize, par3 + (yOff), par4 + (zOff),AU,IV);

		//2
		tessellator.func_78374_a(par2 + (xOff), par3 + (yOff), par4 + (zOff),IU,IV);
		tessellator.func_78374_a(par2 + (xOff) + xSize, par3 + (yOff), par4 + (zOff),AU,IV);
		tessellator.func_78374_a(par2 + (xOff) + xSize, par3 + (yOff) + ySize, par4 + (zOff),AU,AV);
		tessellator.func_78374_a(par2 + (xOff), par3 + (yOff) + ySize, par4 + (zOff),IU,AV);

		//3
		tessellator.func_78374_a(par2 + (xOff), par3 + (yOff), par4 + (zOff) + zSize,IU,IV);
		tessellator.func_78374_a(par2 + (xOff), par3 + (yOff) + ySize, par4 + (zOff) + zSize,IU,AV);
		tessellator.func_78374_a(par2 + (xOff) + xSize, par3 + (yOff) + ySize, par4 + (zOff) + zSize,AU,AV);
		tessellator.func_78374_a(par2 + (xOff) + xSize, par3 + (yOff), par4 + (zOff) + zSize,AU,IV);

		//4
		tessellator.func_78374_a(par2 + (xOff), par3 + (yOff), par4 + (zOff) + zSize,IU,IV);
		tessellator.func_78374_a(par2 + (xOff) + xSize, par3 + (yOff), par4 + (zOff) + zSize,AU,IV);
		tessellator.func_78374_a(par2 + (xOff) + xSize, par3 + (yOff) + ySize, par4 + (zOff) + zSize,AU,AV);
		tessellator.func_78374_a(par2 + (xOff), par3 + (yOff) + ySize, par4 + (zOff) + zSize,IU,AV);

		//5
		tessellator.func_78374_a(par2 + (xOff), par3 + (yOff), par4 + (zOff),IU,IV);
		tessellator.func_78374_a(par2 + (xOff) + xSize, par3 + (yOff), par4 + (zOff),IU,AV);
		tessellator.func_78374_a(par2 + (xOff) + xSize, par3 + (yOff), par4 + (zOff) + zSize,AU,AV);
		tessellator.func_78374_a(par2 + (xOff), par3 + (yOff), par4 + (zOff) + zSize,AU,IV);

		//6
		tessellator.func_78374_a(par2 + (xOff), par3 + (yOff), par4 + (zOff),IU,IV);
		tessellator.func_78374_a(par2 + (xOff), par3 + (yOff), par4 + (zOff) + zSize,AU,IV);
		tessellator.func_78374_a(par2 + (xOff) + xSize, par3 + (yOff), par4 + (zOff) + zSize,AU,AV);
		tessellator.func_78374_a(par2 + (xOff) + xSize, par3 + (yOff), par4 + (zOff),IU,AV);
	}


	/**
	 * Covers the three planes that drawSpecialRect1 leaves out, y = yOff + ySize, x = xOff and x =
	 * xOff + xSize, again as oppositely wound pairs, so that the two methods together enclose the
	 * box.
	 */
	public void drawSpecialRect2(Tessellator tessellator, double par2, double par3, double par4, double xOff, double yOff, double zOff, double xSize, double ySize, double zSize, IIcon icon)
	{	
		float IU,IV, AU, AV;

		IU = icon.func_94209_e();
		IV = icon.func_94206_g();
		AU = icon.func_94212_f();
		AV = icon.func_94210_h();

		//1
		tessellator.func_78374_a(par2 + (xOff), par3 + (yOff) + ySize, par4 + (zOff),IU,IV);
		tessellator.func_78374_a(par2 + (xOff) + xSize, par3 + (yOff) + ySize, par4 + (zOff),IU,AV);
		tessellator.func_78374_a(par2 + (xOff) + xSize, par3 + (yOff) + ySize, par4 + (zOff) + zSize,AU,AV);
		tessellator.func_78374_a(par2 + (xOff), par3 + (yOff) + ySize, par4 + (zOff) + zSize,AU,IV);

		//2
		tessellator.func_78374_a(par2 + (xOff), par3 + (yOff) + ySize, par4 + (zOff),IU,IV);
		tessellator.func_78374_a(par2 + (xOff), par3 + (yOff) + ySize, par4 + (zOff) + zSize,AU,IV);
		tessellator.func_78374_a(par2 + (xOff) + xSize, par3 + (yOff) + ySize, par4 + (zOff) + zSize,AU,AV);
		tessellator.func_78374_a(par2 + (xOff) + xSize, par3 + (yOff) + ySize, par4 + (zOff),IU,AV);

		//3
		tessellator.func_78374_a(par2 + (xOff), par3 + (yOff), par4 + (zOff),IU,IV);
		tessellator.func_78374_a(par2 + (xOff), par3 + (yOff) + ySize, par4 + (zOff),IU,AV);
		tessellator.func_78374_a(par2 + (xOff), par3 + (yOff) + ySize, par4 + (zOff) + zSize,AU,AV);
		tessellator.func_78374_a(par2 + (xOff), par3 + (yOff), par4 + (zOff) + zSize,AU,IV);

		//4
		tessellator.func_78374_a(par2 + (xOff), par3 + (yOff), par4 + (zOff),IU,IV);
		tessellator.func_78374_a(par2 + (xOff), par3 + (yOff), par4 + (zOff) + zSize,AU,IV);
		tessellator.func_78374_a(par2 + (xOff), par3 + (yOff) + ySize, par4 + (zOff) + zSize,AU,AV);
		tessellator.func_78374_a(par2 + (xOff), par3 + (yOff) + ySize, par4 + (zOff),IU,AV);

		//5
		tessellator.func_78374_a(par2 + (xOff) + xSize, par3 + (yOff), par4 + (zOff),IU,IV);
		tessellator.func_78374_a(par2 + (xOff) + xSize, par3 + (yOff) + ySize, par4 + (zOff),IU,AV);
		tessellator.func_78374_a(par2 + (xOff) + xSize, par3 + (yOff) + ySize, par4 + (zOff) + zSize,AU,AV);
		tessellator.func_78374_a(par2 + (xOff) + xSize, par3 + (yOff), par4 + (zOff) + zSize,AU,IV);

		//6
		tessellator.func_78374_a(par2 + (xOff) + xSize, par3 + (yOff), par4 + (zOff),IU,IV);
		tessellator.func_78374_a(par2 + (xOff) + xSize, par3 + (yOff), par4 + (zOff) + zSize,AU,IV);
		tessellator.func_78374_a(par2 + (xOff) + xSize, par3 + (yOff) + ySize, par4 + (zOff) + zSize,AU,AV);
		tessellator.func_78374_a(par2 + (xOff) + xSize, par3 + (yOff) + ySize, par4 + (zOff),IU,AV);
	}

}
