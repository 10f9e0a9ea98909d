/*
 * Builds a supply screen for one EntityFallschirmjagerCrate. The constructor finds the crate near
 * the given block position and sorts its non-null slots into rifle, SMG, MG and miscellaneous
 * lists. func_73866_w_ turns those lists into four buttons, disabling any whose list is empty, and
 * func_73863_a draws the panel, the buttons and a row of item icons beside each button. Clicking
 * an enabled button sends a PacketMisc that names the crate's func_145782_y() and the button id,
 * so ids 0 to 3 must stay in the same order as the rows. The four lists are filled once in the
 * constructor and only read after that.
 */
package ctb.gui;

import ctb.CTB;
import ctb.buttons.GuiCTBButton;
import ctb.entity.EntityFallschirmjagerCrate;
import ctb.items.ItemGun;
import ctb.packet.PacketMisc;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiFallschirmjagerCrate extends GuiScreen
{
	ResourceLocation background = new ResourceLocation("ctb:textures/gui/loadout/fgcrate.png");
	
	EntityFallschirmjagerCrate crate;
	
	ArrayList<ItemStack> rifles = new ArrayList<ItemStack>();
	ArrayList<ItemStack> smgs = new ArrayList<ItemStack>();
	ArrayList<ItemStack> mgs = new ArrayList<ItemStack>();
	ArrayList<ItemStack> misc = new ArrayList<ItemStack>();
	
	private RenderItem itemRender;
	
	public GuiFallschirmjagerCrate(int x, int y, int z)
	{
		if (field_146297_k == null)
		{
    		field_146297_k = Minecraft.func_71410_x();
    	}
		
		itemRender = new RenderItem();
		
		//Lets find which supply crate it is we are looking at.
		float dist = 5.0f;
		// The search box reaches dist=5 either side of the given coordinates on every axis, so
		// x=100 covers 95 to 105; with no crate in that cube, entity is not a crate and the else
		// branch runs.
		Entity entity = field_146297_k.field_71439_g.field_70170_p.func_72857_a(EntityFallschirmjagerCrate.class, AxisAlignedBB.func_72330_a((double)((float)x - dist), (double)((float)y - dist), (double)((float)z - dist), (double)((float)x + dist), (double)((float)y + dist), (double)((float)z + dist)), field_146297_k.field_71439_g);

		if(entity instanceof EntityFallschirmjagerCrate)
		{
			this.crate = (EntityFallschirmjagerCrate)entity;
			
			// Empty slots are skipped and each stack goes into exactly one list. Inserting at
			// index 0 reverses slot order, so rifles in slots 2 and 5 end up as [slot 5, slot 2],
			// and slot 5 is drawn leftmost.
			for(int i = 0; i < crate.func_70302_i_(); i++)
			{
				if(crate.func_70301_a(i) == null)
					continue;
				
				ItemStack stack = crate.func_70301_a(i);
				
				if(stack.func_77973_b() instanceof ItemGun)
				{
					ItemGun gun = (ItemGun)stack.func_77973_b();
					
					// The checks run in order: mg and lmg types first, then smg or the
					// CTB.sturmgewehr item whatever its type, then rifle. Other gun types and
					// every non-gun fall into misc.
					if(gun.gType == ItemGun.GunType.mg || gun.gType == ItemGun.GunType.lmg)
						mgs.add(0, stack);
					else if(gun.gType == ItemGun.GunType.smg || gun == CTB.sturmgewehr)
						smgs.add(0, stack);
					else if(gun.gType == ItemGun.GunType.rifle)
						rifles.add(0, stack);
					else
						misc.add(0, stack);
				}
				else
					misc.add(0, stack);
			}
		}
		else
		{
			// With no crate in range crate stays null and all four rows stay empty, so
			// func_73866_w_ closes the screen.
			field_146297_k.field_71439_g.func_71053_j();
		}
		
	}
	
	public void func_73866_w_() 
    {
	    super.func_73866_w_();
	    
	    this.field_146292_n.clear();
	    
	    if(this.crate == null)
	    {
	    	field_146297_k.field_71439_g.func_71053_j();
	    	return;
	    }
	    
	    int xCentre = field_146294_l / 2;
	    int yCentre = field_146295_m / 2;
	    
	    field_146297_k.field_71446_o.func_110577_a(background);
	    int csWidth = 384, csHeight = 192;
	    
	    // Buttons start 4 below the panel top (yCentre - 92) and step 32, a 30-high button plus a
	    // 2 gap. x is xCentre + 38, so each 150-wide button ends 4 inside the panel's right edge
	    // at xCentre + 192.
	    int yPos = yCentre - csHeight / 2 + 4;
	    
	    GuiCTBButton take_rifle = new GuiCTBButton(0, xCentre + (csWidth / 2) - 154, yPos, 150, 30, "Take Rifle");
	    // field_146124_l is cleared for an empty row, and func_146284_a acts only when it is set,
	    // so no packet is sent for a category the crate lacks.
	    if(rifles.isEmpty())
	    	take_rifle.field_146124_l = false;
	    
	    yPos += 32;
	    
	    GuiCTBButton take_smg = new GuiCTBButton(1, xCentre + (csWidth / 2) - 154, yPos, 150, 30, "Take SMG");
	    if(smgs.isEmpty())
	    	take_smg.field_146124_l = false;
	    
	    yPos += 32;
	    
	    GuiCTBButton take_mg = new GuiCTBButton(2, xCentre + (csWidth / 2) - 154, yPos, 150, 30, "Take MG");
	    if(mgs.isEmpty())
	    	take_mg.field_146124_l = false;
	    
	    yPos += 32;
	    
	    GuiCTBButton take_equipment = new GuiCTBButton(3, xCentre + (csWidth / 2) - 154, yPos, 150, 30, "Take Equipment");
	    if(misc.isEmpty())
	    	take_equipment.field_146124_l = false;
	    
	    this.field_146292_n.add(take_rifle);
	    this.field_146292_n.add(take_smg);
	    this.field_146292_n.add(take_mg);
	    this.field_146292_n.add(take_equipment);
    }
	
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) 
	{
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		int xCentre = field_146294_l / 2;
	    int yCentre = field_146295_m / 2;
		
	    GL11.glEnable(GL11.GL_NORMALIZE);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        
	    field_146297_k.field_71446_o.func_110577_a(background);
	    int csWidth = 384, csHeight = 192;
	    // The panel goes down first so the buttons drawn by super and the icons drawn afterwards
	    // both sit on top of it.
	    this.drawFullRect(xCentre - (csWidth / 2), yCentre - (csHeight / 2), 0, 0, csWidth, csHeight);
	    
	    super.func_73863_a(mouseX, mouseY, partialTicks);
	    
	    // Icon rows start 16 below the panel top and step 32 like the buttons, so each row lines
	    // up with its button. Icon i sits at the panel's left edge plus 16*(i+1), so the 14th icon
	    // (i=13) spans xCentre+32 to +48 and reaches into the button column at xCentre+38.
	    int yPos = yCentre - (csHeight / 2) + 16;
	    
	    RenderHelper.func_74520_c();
	    for(int i = 0; i < rifles.size(); i++)
	    	itemRender.func_77015_a(field_146297_k.field_71466_p, field_146297_k.func_110434_K(), rifles.get(i), xCentre - (csWidth / 2) + (16 * (i + 1)), yPos);
	    
	    RenderHelper.func_74518_a();
	    GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
	    // A 2-pixel white rule under each icon row spans the panel with a 4-pixel margin on both
	    // sides. Colour is reset to white first so the rule and the next row start from the same
	    // colour.
	    this.func_73734_a(xCentre - (csWidth / 2) + 4, yPos + 18, xCentre + (csWidth / 2) - 4, yPos + 20, 0xFFFFFFFF);
	    yPos += 32;
	    
	    RenderHelper.func_74520_c();
	    for(int i = 0; i < smgs.size(); i++)
	    	itemRender.func_77015_a(field_146297_k.field_71466_p, field_146297_k.func_110434_K(), smgs.get(i), xCentre - (csWidth / 2) + (16 * (i + 1)), yPos);
	    
	    RenderHelper.func_74518_a();
	    GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
	    this.func_73734_a(xCentre - (csWidth / 2) + 4, yPos + 18, xCentre + (csWidth / 2) - 4, yPos + 20, 0xFFFFFFFF);
	    yPos += 32;
	    
	    RenderHelper.func_74520_c();
	    for(int i = 0; i < mgs.size(); i++)
	    	itemRender.func_77015_a(field_146297_k.field_71466_p, field_146297_k.func_110434_K(), mgs.get(i), xCentre - (csWidth / 2) + (16 * (i + 1)), yPos);
	    
	    RenderHelper.func_74518_a();
	    GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
	    this.func_73734_a(xCentre - (csWidth / 2) + 4, yPos + 18, xCentre + (csWidth / 2) - 4, yPos + 20, 0xFFFFFFFF);
	    yPos += 32;
	    
	    RenderHelper.func_74520_c();
	    for(int i = 0; i < misc.size(); i++)
	    	itemRender.func_77015_a(field_146297_k.field_71466_p, field_146297_k.func_110434_K(), misc.get(i), xCentre - (csWidth / 2) + (16 * (i + 1)), yPos);
	    
	    RenderHelper.func_74518_a();
	    GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
	    this.func_73734_a(xCentre - (csWidth / 2) + 4, yPos + 18, xCentre + (csWidth / 2) - 4, yPos + 20, 0xFFFFFFFF);
	    yPos += 32;
	    
	    GL11.glDisable(GL11.GL_NORMALIZE);
	    GL11.glDisable(GL11.GL_BLEND);
	    GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
	    
	    
	    
	}
	
	/**
	 * Maps the whole bound texture (UV 0 to 1) onto the rectangle at depth field_73735_i, so the
	 * 384×192 panel is stretched from the full image whatever its pixel size.
	 */
	public void drawFullRect(int left, int top, int u, int v, int width, int height)
	{
		float f = 0.00390625F;
        float f1 = 0.00390625F;
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78374_a((double)(left + 0), (double)(top + height), (double)this.field_73735_i, 0.0D, 1.0D);
        tessellator.func_78374_a((double)(left + width), (double)(top + height), (double)this.field_73735_i, 1.0D, 1.0D);
        tessellator.func_78374_a((double)(left + width), (double)(top + 0), (double)this.field_73735_i, 1.0D, 0.0D);
        tessellator.func_78374_a((double)(left + 0), (double)(top + 0), (double)this.field_73735_i, 0.0D, 0.0D);
        tessellator.func_78381_a();
	}
	
	protected void func_146284_a(GuiButton guibutton)
    {   
		if(guibutton.field_146124_l && field_146297_k.field_71439_g != null)
		{
			// The packet carries 11, the player, the crate's func_145782_y() and the button id 0
			// to 3, which is why the ids follow the row order.
			CTB.ctbChannel.sendToServer(new PacketMisc(11, field_146297_k.field_71439_g, this.crate.func_145782_y(), guibutton.field_146127_k));
			field_146297_k.field_71439_g.func_71053_j();
		}
    }
}
