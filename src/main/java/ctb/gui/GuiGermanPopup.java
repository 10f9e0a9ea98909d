/*
 * Shows a two-page yes/no popup and records the answer. Page 0 asks whether the player lives in
 * Germany or Austria: No moves to page 1, and Yes calls func_71053_j on the client player without
 * changing any setting. Page 1 explains the historical use of swastikas and asks for consent: Yes
 * sets Settings.swastikas and saves the settings, and either answer then calls func_71053_j. Every
 * enabled click also writes a marker file and sets ClientProxy.germanpopupLoaded. The page field
 * drives both setButtons, which rebuilds the two buttons, and func_73863_a, which picks the text
 * and draws a gun model on page 1.
 */
package ctb.gui;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.ClientProxy;
import ctb.buttons.GuiCTBButton;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.Position;
import ctb.items.ItemGun;
import ctb.loading.Settings;
import ctb.progression.CTB2Class;
import ctb.progression.ProgressionSystem;
import ctb.renders.item.RenderGun;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

@SideOnly(Side.CLIENT)

public class GuiGermanPopup extends GuiScreen
{
	/**
	 * Returning false keeps single-player running while the popup is open.
	 */
	public boolean func_73868_f()
    {
        return false;
    }

    /**
     * Nominal 176 by 166 panel size, used only to centre guiX/guiY and guiLeft/guiTop.
     */
    private int xSize = 176;

    private int ySize = 166;

    /** The X position of the GUI on the screen. */
    private int guiX;

    /** The Y position of the GUI on the screen. */
    private int guiY;

    private int type = 0;
    
    private GuiButton change;
	private GuiButton left;
    private GuiButton right;
    private GuiButton doneButton;
    /**
     * 0 shows the residence question and 1 the consent question; func_146284_a moves it from 0 to
     * 1, and nothing here sets it back.
     */
    private int page = 0;

    /**
     * Last mouse position.
     * */
    private float xSize_lo;
    /**
     * Together with xSize_lo, overwritten with the mouse position on every draw.
     */
    private float ySize_lo;
    private RenderItem itemRender;
	public static int selBase = 0;
	private int editingName = -1;
    
    public GuiGermanPopup()
    {
        itemRender = new RenderItem();
    }
    private int stackSize = 1;


	Position prevPos;
	private int selSkin = 0;
    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    public void func_73866_w_()
    {
        super.func_73866_w_();
        ScaledResolution scaledresolution = new ScaledResolution(this.field_146297_k, this.field_146297_k.field_71443_c, this.field_146297_k.field_71440_d);
        scaledresolution.func_78326_a();
        scaledresolution.func_78328_b();
        // Both coordinate pairs centre the 176x166 panel; e.g. on a 427x240 screen, (427 - 176) /
        // 2 = 125 and (240 - 166) / 2 = 37.
        guiLeft = (this.field_146294_l - this.xSize) / 2;
        guiTop = (this.field_146295_m - this.ySize) / 2;
        this.guiX = (this.field_146294_l - xSize) / 2;
        this.guiY = (this.field_146295_m - ySize) / 2;
        int buttonWidth = this.xSize / 2 - 10;
        Random rand = new Random();
        // Buttons are built last, from the scaled resolution read at this point.
        setButtons();
    }
	boolean choseSpawn = false;
	public void setButtons(){
		// Clearing first lets func_146284_a call this after every click without piling up
		// duplicate Yes/No buttons.
		this.field_146292_n.clear();
		int i = 0;
		int pos = 0;
		int cP = 0;
		int nmpos = 0;
		ScaledResolution scaledresolution = new ScaledResolution(this.field_146297_k, this.field_146297_k.field_71443_c, this.field_146297_k.field_71440_d);
		int screenWidth = scaledresolution.func_78326_a();
		int screenHeight = scaledresolution.func_78328_b();
		// Yes (id 1) spans screenWidth/2 - 195 to - 45 and No (id 2) spans + 45 to + 195, so they
		// mirror each other around the centre with a 90-pixel gap. On page 1 both sit 40 pixels
		// higher (screenHeight - 85 instead of - 45). The ids must match the checks in
		// func_146284_a.
		if(page == 1){
			left = new GuiCTBButton(2, (screenWidth/2) + 45, screenHeight - 85, 150, 40, "No");
			spawn = new GuiCTBButton(1, (screenWidth/2 - 195), screenHeight - 85, 150, 40, "Yes");
		}else{
			left = new GuiCTBButton(2, (screenWidth/2) + 45, screenHeight - 45, 150, 40, "No");
			spawn = new GuiCTBButton(1, (screenWidth/2 - 195), screenHeight - 45, 150, 40, "Yes");
		}
        ArrayList<CTB2Class> classes = ProgressionSystem.classes.get(CTBDataHandler.getSide(CTBPlayer.get(field_146297_k.field_71439_g).side));
		this.field_146292_n.add(left);
		this.field_146292_n.add(spawn);
	}

	private GuiButton rde;
	private GuiCTBButton spawn;
	private GuiButton lde;

	/**
	 * Called when the screen is unloaded. Used to disable keyboard repeat events
	 */
	public void func_146281_b()
	{
		super.func_146281_b();
	}
    
	/**
	 * Gun shown on page 1. func_73863_a casts its item to ItemGun, so CTB.ppk must be an ItemGun
	 * or drawing throws ClassCastException.
	 */
	ItemStack stack = new ItemStack(CTB.ppk);
    /**
     * Fired when a control is clicked. This is the equivalent of
     * ActionListener.actionPerformed(ActionEvent e).
     */
    protected void func_146284_a(GuiButton guibutton)
    {

        if (guibutton.field_146124_l)
        {
        	// The folder is created first because createNewFile fails when the parent directory is
        	// missing; on later clicks createNewFile simply returns false for the existing file.
        	File dir = new File(CTB.mcDir, "Call to Battle");
    		if (!dir.exists()) {
    			dir.mkdir();
    		}
    		
    		File f = new File(CTB.mcDir, "Call to Battle/germanpopuploaded.txt");
    		try {
				f.createNewFile();
			} catch (IOException e) {
				// A failed write is only logged, and the flag below is still set, so the popup
				// counts as seen even without the marker file.
				e.printStackTrace();
			}
    		ClientProxy.germanpopupLoaded = true;
        	// Yes on page 0 closes without touching Settings; only Yes on page 1 enables swastikas
        	// and writes the settings.
        	if(guibutton.field_146127_k == 1){
        		if(page == 1){
        			Settings.swastikas = true;
        			Settings.writeValues();
        		}
        		
    			FMLClientHandler.instance().getClient().field_71439_g.func_71053_j();
    			
    		}
        	else if(guibutton.field_146127_k == 2){
        		// No on page 0 advances to the consent page instead of closing; No on page 1
        		// closes and leaves Settings.swastikas as it was.
        		if(page == 1){
        			FMLClientHandler.instance().getClient().field_71439_g.func_71053_j();
        		}
        		else{
        			page = 1;
        		}
        	}
			// Rebuilding moves the buttons to the page-1 height after a page change.
			setButtons();


        }
    }
    
    /**
     * Called from the main game loop to update the screen.
     */
    public void func_73876_c()
    {
        super.func_73876_c();
    }
    /**
     * Extra renderer data: func_73863_a fills slot 0 with CTB.instance and slot 1 with the player
     * on each frame, and slot 2 stays null.
     */
    Object[] data = new Object[]{null, null, null};
    boolean triedToMove = false;
    /**
     * Draw the screen and all the components in it.
     */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
		// Draw order is background, then the buttons through super, then the gun and the text on
		// top.
		this.func_146276_q_();
		boolean hasSkins = false;
		
		ScaledResolution sr = new ScaledResolution(this.field_146297_k, this.field_146297_k.field_71443_c, this.field_146297_k.field_71440_d);
		int w = sr.func_78326_a();
		int h = sr.func_78328_b();

		GL11.glColor4f(1, 1, 1, 1);
		int paneLeft = (this.field_146294_l - paneWidth) / 2;
		int paneTop = (this.field_146295_m - paneHeight) / 2;
    	super.func_73863_a(mouseX, mouseY, partialTicks);

		ItemGun gun = (ItemGun)stack.func_77973_b();
		// Runs while field_77990_d is null, so the stack has NBT data and ammo type 0 before the
		// renderer reads it.
		if(stack.field_77990_d == null){
			gun.createNBTData(stack);
			gun.setAmmoType(stack, 0);
		}
        
        if(stack != null && stack.func_77973_b() instanceof ItemGun && page > 0){
        	gun = (ItemGun)stack.func_77973_b();
			RenderGun rgun = RenderGun.renders.get(gun);
			GL11.glPushMatrix();
			RenderHelper.func_74519_b();
			// The model is centred on the scaled screen at depth 200 and scaled by w / 7, e.g. 61
			// for a 427-wide screen; the negative z scale flips depth.
			GL11.glTranslatef(w / 2, h / 2, 200f);
			float sc = w / 7;
			GL11.glScalef(sc, sc, -sc);
			data[0] = CTB.instance;
			data[1] = this.field_146297_k.field_71439_g;
			rgun.renderItem(IItemRenderer.ItemRenderType.ENTITY, stack, data);
			GL11.glPopMatrix();
			GL11.glColor4f(1, 1, 1, 1);
			// Afterwards lighting is turned off, rescale-normal is disabled, and texturing is
			// switched off on the OpenGlHelper.field_77476_b unit before returning to
			// field_77478_a, restoring state for the text drawn next.
			RenderHelper.func_74518_a();
            GL11.glDisable(GL12.GL_RESCALE_NORMAL);
            OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
        }
        
        xSize_lo = (float)mouseX;
        ySize_lo = (float)mouseY;
        sr.func_78326_a();
        sr.func_78328_b();

    	int start = 10;
        // All text starts 184 pixels left of centre. Page 1 lines sit at y 10, 26, 42 and 74, and
        // page 0 lines at 10, 42, 58 and 74, leaving a blank row before the last line or after the
        // first.
        if(page == 1){
        	field_146289_q.func_78261_a("We are against denying the horrors that happened during World War II. ", this.field_146294_l/ 2-184, start, 14737632);
        	field_146289_q.func_78261_a("In order to historically portray the enemy and not deny the truth,", this.field_146294_l / 2-184, start + 16, 14737632);
        	field_146289_q.func_78261_a("swastikas are shown in certain places and uniforms.", this.field_146294_l / 2-184, start + 32, 14737632);
        	field_146289_q.func_78261_a("Are you okay with seeing them? ", this.field_146294_l / 2-184, start + 64, 14737632);
        }
        else{
        	field_146289_q.func_78261_a("Do you live in Germany or Austria?", this.field_146294_l/ 2-184, start, 14737632);
        	field_146289_q.func_78261_a("(Note, this question is only to make sure your play adheres to the laws of ", this.field_146294_l / 2-184, start + 32, 14737632);
            field_146289_q.func_78261_a("where you live. Your answer to this question is not stored anywhere or ", this.field_146294_l / 2-184, start + 48, 14737632);
            field_146289_q.func_78261_a("shared with anyone)", this.field_146294_l / 2-184, start + 64, 14737632);
        }
    }

	/**
	 * Stretches the whole bound texture over the rectangle from (x, y) to (x + width, y + height)
	 * at depth field_73735_i, with UVs running from 0 to 1. The vertices go bottom-left,
	 * bottom-right, top-right, top-left.
	 */
	public void drawFullRect(int x, int y, int u, int v,
			int width, int height) {
		float f = 0.00390625F;
        float f1 = 0.00390625F;
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78374_a((double)(x + 0), (double)(y + height), (double)this.field_73735_i, 0.0, 1.0);
        tessellator.func_78374_a((double)(x + width), (double)(y + height), (double)this.field_73735_i, 1.0, 1.0);
        tessellator.func_78374_a((double)(x + width), (double)(y + 0), (double)this.field_73735_i, 1.0, 0.0);
        tessellator.func_78374_a((double)(x + 0), (double)(y + 0), (double)this.field_73735_i, 0.0, 0.0);
        tessellator.func_78381_a();

		
	}
	int prevPage = 0;
	protected int guiLeft;
	protected int guiTop;
	/**
	 * This 256x202 pane gives paneLeft/paneTop in func_73863_a.
	 */
	protected int paneWidth = 256;
	protected int paneHeight = 202;	
	
}
