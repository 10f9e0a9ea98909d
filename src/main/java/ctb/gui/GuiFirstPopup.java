/*
 * Shows a one-off announcement screen with a featured gun model in the centre, two dressed
 * EntitySoldier figures at the left and right edges, fixed text lines and two buttons along the
 * bottom. func_73866_w_ builds the buttons and only then calls setButtons, which clears the list
 * and adds them, so setButtons must not run before the buttons exist. Either enabled button
 * creates a marker file under CTB.mcDir and sets ClientProxy.popupLoaded. Id 1 then calls
 * func_71053_j, while id 10 first tries to open a web page in the desktop browser.
 */
package ctb.gui;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.ClientProxy;
import ctb.buttons.GuiCTBButton;
import ctb.entity.EntitySoldier;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.Position;
import ctb.items.ItemGun;
import ctb.progression.CTB2Class;
import ctb.progression.ProgressionSystem;
import ctb.renders.item.RenderGun;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Random;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

@SideOnly(Side.CLIENT)
public class GuiFirstPopup extends GuiScreen {

	private static final ResourceLocation texturepath = new ResourceLocation("ctb:textures/gui/decor/skinback.jpg");
	private int xSize = 176;
	private int ySize = 166;
	private int guiX;
	private int guiY; 
	
	private int type = 0;
	private GuiButton change, left, right, doneButton;
	private int page = 0; 
	private int maxPages = 0;
	
	public boolean func_73868_f(){
		return false;
	}
	
	private float xSize_lo;
	private float ySize_lo;

	private RenderItem itemRender;
	public static int selBase = 0; 

	

	private int editingName = -1;


	private GuiButton lde;
	private GuiButton rde;
	private GuiCTBButton spawn; 

	protected int guiLeft;
	
	protected int guiTop;


	public GuiFirstPopup() {
	    this.itemRender = new RenderItem();
	}
	
	private int stackSize = 1;
	
	
	Position prevPos;
	
	private int selSkin = 0;
	

	
	@Override
	public void func_73866_w_() 
    {
	    super.func_73866_w_();
	    ScaledResolution scaledresolution = new ScaledResolution(field_146297_k, field_146297_k.field_71443_c, field_146297_k.field_71440_d);
        int scaledWidth = scaledresolution.func_78326_a();
        int scaledHeight = scaledresolution.func_78328_b();   
	    this.guiLeft = (field_146294_l - this.xSize) / 2;
        this.guiTop = (field_146295_m - this.ySize) / 2;
        
        guiX = (field_146294_l - this.xSize) / 2;
        guiY = (field_146295_m - this.ySize) / 2;
        
        int buttonWidth = xSize/2 - 10;
        
        // The two buttons sit edge to edge: spawn covers scaledWidth/2-195 to +105 and Ok covers
        // +105 to +195, a 390-wide strip centred on screen. y = scaledHeight-45 with height 40
        // leaves a 5-pixel bottom margin.
        left = new GuiCTBButton(1, scaledWidth/2 + 105, scaledHeight-45, 90, 40, "Ok");
        spawn = new GuiCTBButton(10, scaledWidth/2 - 195, scaledHeight-45, 300, 40, "Keep CtB Funded");
        Random r = new Random();
        
        setButtons();
    }
	boolean choseSpawn = false; 
	
	public void setButtons() 
	{
	    // Clearing first stops repeated calls from stacking duplicate buttons. left and spawn are
	    // the fields func_73866_w_ assigns just before calling this.
	    this.field_146292_n.clear();
	    int i = 0;
	    int pos = 0;
	    maxPages = 0; 
	    int cP = 0; 
	    
	    int nmpos = 0;
	    ScaledResolution scaledresolution = new ScaledResolution(field_146297_k, field_146297_k.field_71443_c, field_146297_k.field_71440_d);
	    int scaledWidth = scaledresolution.func_78326_a();
	    int scaledHeight = scaledresolution.func_78328_b();
	    ArrayList<CTB2Class> classes = ProgressionSystem.classes.get(CTBDataHandler.getSide(CTBPlayer.get(field_146297_k.field_71439_g).side)); 
	    
	    /*	Buttons	*/
	    this.field_146292_n.add(left);
	    this.field_146292_n.add(spawn);
	    
	}
	
		
	@Override
	public void func_146281_b() 
		{
			super.func_146281_b();
		}

		ItemStack stack = new ItemStack(CTB.cr19182);
		ItemStack stack2 = new ItemStack(CTB.avs36);
		
	@Override
	protected void func_146284_a(GuiButton guibutton)
    {   
		if(guibutton.field_146124_l)
	    {
			// mkdir creates only the last folder, so CTB.mcDir has to exist already. createNewFile
			// leaves an existing marker untouched, and an IOException is only printed, so
			// popupLoaded is still set.
			File dir = new File(CTB.mcDir, "Call to Battle");
			if(!dir.exists()){
				dir.mkdir();
			}
			File f = new File(CTB.mcDir, "Call to Battle/fallgelbpopuploaded.txt");
			try
			{
				f.createNewFile();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			ClientProxy.popupLoaded = true;
			if(guibutton.field_146127_k == 1)
			{
				FMLClientHandler.instance().getClient().field_71439_g.func_71053_j();
			}
			else if(guibutton.field_146127_k == 10)
			{
				// If the URI cannot be parsed, the error is printed and func_71053_j is skipped,
				// so the screen stays open. A browse failure is caught inside openURL, and
				// func_71053_j still runs.
				try
				{
					openURL(new URI("https://store.example/product/825"));
					FMLClientHandler.instance().getClient().field_71439_g.func_71053_j();

				}
				catch (URISyntaxException e)
				{
					e.printStackTrace();
				}
				
			}
		}
    }
	
	/**
	 * Desktop.getDesktop() is inside the try as well, so a platform without desktop support lands
	 * in the UnsupportedOperationException branch and only a console line is written.
	 */
	private static void openURL(URI uri) 
	{
		try
		{
			Desktop.getDesktop().browse(uri);
		}
		catch (IOException | UnsupportedOperationException e)
		{
			System.out.println("Failed to open link: " + uri);
		}
	}
	
	@Override
	public void func_73876_c()
	{
		super.func_73876_c();
	}

	/**
	 * Extra arguments for rgun.renderItem: index 0 gets CTB.instance, index 1 a fresh EntityItem
	 * each frame, and index 2 stays null.
	 */
	Object[] data = {null, null, null};
	boolean triedToMove = false; 
	
	EntitySoldier soldier = null;
	EntitySoldier soldier2 = null;

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		boolean hasSkins = false; 
		ScaledResolution scaledresolution = new ScaledResolution(field_146297_k, field_146297_k.field_71443_c, field_146297_k.field_71440_d);
		int w = scaledresolution.func_78326_a();
	    int h = scaledresolution.func_78328_b();  
	    field_146297_k.field_71446_o.func_110577_a(blank);
	    // The blank texture is stretched over a 400-wide strip centred horizontally and covering
	    // the full height; at w = 480 it runs from x = 40 to 440.
	    this.drawFullRect(w / 2 - 200, 0,0, 0, 400, h);
	    GL11.glColor4f(1.f, 1.f, 1.f, 1f);
	    int left = (field_146294_l - paneWidth) / 2;
        int top = (field_146295_m - paneHeight) / 2;
        

	    super.func_73863_a(mouseX, mouseY, partialTicks);
	    //create a dummy item stack of the featured gun to render
	    this.stack.func_150996_a(CTB.cr1918);
	    ItemGun gun = (ItemGun)stack.func_77973_b();
	    
	    // NBT data and ammo type 0 are set up only on the first frame; after that field_77990_d is
	    // non-null and the same stack is reused.
	    if(stack.field_77990_d == null)
	    {
	    	gun.createNBTData(stack);
	    	gun.setAmmoType(stack, 0);
	    }
	    
	    if(stack != null && stack.func_77973_b() instanceof ItemGun)
	    {
	    	gun = (ItemGun)stack.func_77973_b();
	    	RenderGun rgun = RenderGun.renders.get(gun);
	    	
	    	GL11.glPushMatrix();
  	    	RenderHelper.func_74519_b();
  	    	// The model is placed at the screen centre at depth 200 and scaled by w/7 with integer
  	    	// division, so w = 480 gives 68; the negative z scale mirrors depth.
  	    	GL11.glTranslatef(w/2, h/2, 200F);
  	    	float sc = w/7;
  	    	GL11.glScalef(sc, sc, -sc);
  	    	data[0] = CTB.instance;
  	    	EntityItem item = new EntityItem(field_146297_k.field_71441_e, 0, 0, 0, stack);
  	    	data[1] = item;
  	    	rgun.renderItem(IItemRenderer.ItemRenderType.ENTITY, stack, data);
  	    	GL11.glPopMatrix();
  	    	GL11.glColor4f(1.f, 1.f, 1.f, 1f);
  	    	// These calls reset the lighting, rescale-normal and texture state after the item
  	    	// renderer, in the same sequence renderPlayer uses.
  	    	RenderHelper.func_74518_a();
  	    	GL11.glDisable(GL12.GL_RESCALE_NORMAL);
  		    OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
  		    GL11.glDisable(GL11.GL_TEXTURE_2D);
  		    OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
	    }
	    else
	    {
	    	field_146297_k.field_71439_g.func_71053_j();
	    }
	    
	    this.xSize_lo = (float)mouseX;
        this.ySize_lo = (float)mouseY;
        
	    
	    int scaledWidth = scaledresolution.func_78326_a();
        int scaledHeight = scaledresolution.func_78328_b();   
        if(soldier == null){
        	soldier = new EntitySoldier(field_146297_k.field_71439_g.field_70170_p);
        	soldier.setSide(1);
        	
        }
        if(soldier2 == null){
        	soldier2 = new EntitySoldier(field_146297_k.field_71439_g.field_70170_p);
        	soldier2.setSide(1);
        	
        }
        if(soldier == null)
        	return;
        // Equipment is replaced every frame with new stacks: slots 4 to 1 take the helm or
        // headgear, shirt or tunic, pants and boots items, and slot 0 the fn1900 or smachete
        // stack. createNBTData runs each frame on the stack from func_70694_bm because that stack
        // is new each time.
        soldier.func_70062_b(4, new ItemStack(CTB.luxHelm));
        soldier.func_70062_b(3, new ItemStack(CTB.luxShirt));
        soldier.func_70062_b(2, new ItemStack(CTB.luxPants));
        soldier.func_70062_b(1, new ItemStack(CTB.beBoots));
        soldier.func_70062_b(0, new ItemStack(CTB.fn1900));
        ((ItemGun)soldier.func_70694_bm().func_77973_b()).createNBTData(soldier.func_70694_bm());
        soldier2.func_70062_b(4, new ItemStack(CTB.chechia));
        soldier2.func_70062_b(3, new ItemStack(CTB.frTunicS));
        soldier2.func_70062_b(2, new ItemStack(CTB.frPantsS));
        soldier2.func_70062_b(1, new ItemStack(CTB.frBoots));
        soldier2.func_70062_b(0, new ItemStack(CTB.smachete));
        soldier.setSkin(2);
        soldier2.setSkin(13);
        // The opposite body yaws of -45 and 45 turn the two figures mirror-wise. renderPlayer
        // restores this field after drawing, so the value set here is what each figure is rendered
        // with.
        soldier.field_70761_aq = -45f;
        soldier2.field_70761_aq = 45f;
        // Figures sit at one tenth and nine tenths of the scaled width, at scaledHeight/1.2, sized
        // by (field_146294_l + field_146295_m)/10; a 480×270 screen gives x = 48 and 432, y = 225
        // and scale 75.
        renderPlayer(scaledWidth/10, (int) (scaledHeight/1.2F), (field_146294_l+field_146295_m)/10, mouseX, -45f, soldier);
        renderPlayer(scaledWidth - scaledWidth/10, (int) (scaledHeight/1.2F), (field_146294_l+field_146295_m)/10, mouseX, 45f, soldier2);
        int start = 10; 
        this.field_146289_q.func_78261_a("Thank you so much to those of you who helped fund France! We were able", field_146294_l / 2 - 184, start, 0xE0E0E0);
        this.field_146289_q.func_78261_a("to add Belgium and the Netherlands as well, and this update is only the", field_146294_l / 2 - 184, start+16, 0xE0E0E0);
        this.field_146289_q.func_78261_a("beginning of content for these nations. With this update also comes a new", field_146294_l / 2 - 184, start+32, 0xE0E0E0);
        this.field_146289_q.func_78261_a("kit pack with a total of five kits in it! There won't be a new pack for", field_146294_l / 2 - 184, start+48, 0xE0E0E0);
        this.field_146289_q.func_78261_a("quite a while, so certainly go check out this one.", field_146294_l / 2 - 184, start+64, 0xE0E0E0);
        this.field_146289_q.func_78261_a("", field_146294_l / 2 - 184, start+80, 0xE0E0E0);

	}
	
	 /**
	  * Draws entity through RenderManager at (x, y) with the given scale. It saves the entity's
	  * five rotation fields first and writes them back afterwards, so rendering leaves the angles
	  * as the caller set them.
	  */
	 public void renderPlayer( int x, int y, int scale, float mouseX, float rotation, EntityLivingBase entity) {
			int guiXCentre = field_146294_l / 2;
			int guiYCentre = field_146295_m / 2;
	        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
	        GL11.glPushMatrix();
	        GL11.glTranslatef(x, y, 50F);
	        // The negative x scale and the 180° turn about z flip the model so it stands upright
	        // in screen coordinates, where y grows downward.
	        GL11.glScalef(-scale, scale, scale);
	        GL11.glRotatef(180F, 0.0F, 0.0F, 1.0F);
	        float f2 = entity.field_70761_aq;
	        float f3 = entity.field_70177_z;
	        float f4 = entity.field_70125_A;
	        float f5 = entity.field_70758_at;
	        float f6 = entity.field_70759_as;
	        // Lighting is set up while the frame is turned 135° about y and the turn is then
	        // undone, so the light stays angled relative to the model.
	        GL11.glRotatef(135F, 0.0F, 1.0F, 0.0F);
	        RenderHelper.func_74519_b();
	        GL11.glRotatef(-135F, 0.0F, 1.0F, 0.0F);
	        GL11.glTranslatef(0.0F, entity.field_70129_M, 0.0F);
	        RenderManager.field_78727_a.field_78735_i = 180.0F;
	        
	        RenderManager.field_78727_a.func_147940_a(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F);
	        
	        entity.field_70761_aq = f2;
	        entity.field_70177_z = f3;
	        entity.field_70125_A = f4;
	        entity.field_70758_at = f5;
	        entity.field_70759_as = f6;
	        GL11.glPopMatrix();
	        RenderHelper.func_74518_a();
	        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
	        OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
	        GL11.glDisable(GL11.GL_TEXTURE_2D);
	        OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
	    }
	
	private static final ResourceLocation blank = new ResourceLocation("ctb:textures/gui/blank2.png");
	
	/**
	 * Same full-texture quad as the crate screen: UV 0 to 1 stretched over width by height at
	 * depth field_73735_i.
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
	
	int prevPage = 0; 
	
	protected int paneWidth = 256;
	protected int paneHeight = 202;
	
}
