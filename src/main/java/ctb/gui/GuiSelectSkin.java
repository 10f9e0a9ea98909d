/*
 * Previews skins for the gun the player is holding and sends the chosen skin to the server. The
 * "<" and ">" buttons step selSkin through 0 to the gun's skin count, with 0 meaning the default
 * look. Each frame, the draw method writes the previewed skin name into the held stack's tag,
 * renders the gun with its RenderGun, then writes back the name the stack had before. If the held
 * item is not a gun the screen closes; if the gun has no registered skins, setButtons switches
 * once to a layout without arrows and a message is shown. The select button sends a PacketSkin
 * with the skin name, or an empty name for the default, and then closes the screen.
 */
package ctb.gui;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.buttons.GuiCTBButton;
import ctb.buttons.GuiColoredButton;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.Position;
import ctb.handlers.api.Skin;
import ctb.handlers.api.SkinRegistry;
import ctb.items.ItemGun;
import ctb.packet.server.PacketSkin;
import ctb.progression.CTB2Class;
import ctb.progression.ProgressionSystem;
import ctb.renders.item.RenderGun;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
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
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiSelectSkin extends GuiScreen {

	/**
	 * Background image that drawFullRect stretches over the whole screen every frame.
	 */
	private static final ResourceLocation texturepath = new ResourceLocation("ctb:textures/gui/decor/skinback.jpg");
    private int xSize = 176, ySize = 166;
    private int guiX, guiY;//upper left corner coords of the gui
    private int type = 0;
    private GuiButton change;
    private GuiButton left, right;
    private GuiButton doneButton;
    private int page = 0, maxPages = 0;//the page number of the selection panes
    private float xSize_lo, ySize_lo;
    private RenderItem itemRender;
    public static int selBase = 0;
    private int editingName = -1;
    private GuiButton lde, rde;
    private GuiCTBButton spawn;
    protected int guiLeft;
    protected int guiTop;
 
    /**
     * Returning false keeps the game running while this screen is open.
     */
    public boolean func_73868_f()
    {
        return false;
    }
    public GuiSelectSkin()
    {
        this.itemRender = new RenderItem();
    }

    private int stackSize = 1;
    Position prevPos;
    /**
     * Valid values run from 0 to the gun's skin count inclusive; a value n above 0 picks list
     * index n - 1 in SkinRegistry.skin_map.
     */
    private int selSkin = 0;//index of the selected skin, 0 is the default skin
    
    @Override
    public void func_73866_w_()
    {
    	super.func_73866_w_();
    	
    	// The scaled size puts the bottom buttons in GUI-scaled coordinates, so they stay on
    	// screen at any GUI scale.
    	ScaledResolution scaledresolution = new ScaledResolution(this.field_146297_k, this.field_146297_k.field_71443_c, this.field_146297_k.field_71440_d);
        int scaledWidth = scaledresolution.func_78326_a();
        int scaledHeight = scaledresolution.func_78328_b();
    	
        // Centres the 176x166 box; with a width of 480, guiLeft = (480 - 176) / 2 = 152.
        this.guiLeft = (this.field_146294_l - this.xSize) / 2;
        this.guiTop = (this.field_146295_m - this.ySize) / 2;

        this.guiX = (this.field_146294_l - this.xSize) / 2;
        this.guiY = (this.field_146295_m - this.ySize) / 2;

        int buttonWidth = this.xSize/2 - 10;

        // The two 60-wide arrows sit symmetrically about the centre: at a width of 480, "<" spans
        // 60..120 and ">" spans 360..420.
        this.left = new GuiColoredButton(1, this.field_146294_l/2 - 180, scaledHeight - 35, 60, 30, "<", new Position(0.9,0.9,0.9));
        this.right = new GuiColoredButton(2, this.field_146294_l/2 + 120, scaledHeight - 35, 60, 30, ">", new Position(0.9,0.9,0.9));
        ((GuiColoredButton) left).lined = false;
        ((GuiColoredButton) right).lined = false;
        this.doneButton = new GuiCTBButton(3,  scaledWidth/2 - 50, scaledHeight - 20, 100, 20, "Exit");
        // Id 10 is the one func_146284_a treats as confirm, or as close when the gun has no skins.
        spawn = new GuiCTBButton(10, scaledWidth/2 - 100, scaledHeight - 40, 200, 40, "Select Skin");
        
        Random rand = new Random();
        // Must follow the constructors above, because setButtons only re-adds these existing
        // button objects to the list.
        setButtons();
    }
   
    boolean choseSpawn = false;
    boolean setButtonsForNoSkin = false;
    /**
     * Rebuilds the button list from scratch, so it can run again after any state change without
     * duplicating buttons. Once setButtonsForNoSkin is set, the arrows are left out and the select
     * button is relabelled "Close".
     */
    public void setButtons(){
        field_146292_n.clear();
        int i = 0;
        int pos = 0;
        maxPages = 0;
        int cP = 0;
        int nmpos = 0;

        ScaledResolution scaledresolution = new ScaledResolution(this.field_146297_k, this.field_146297_k.field_71443_c, this.field_146297_k.field_71440_d);
        int scaledWidth = scaledresolution.func_78326_a();
        int scaledHeight = scaledresolution.func_78328_b();

        ArrayList<CTB2Class> classes = ProgressionSystem.classes.get(CTBDataHandler.getSide(CTBPlayer.get(this.field_146297_k.field_71439_g).side));
        if(!setButtonsForNoSkin) {
            this.field_146292_n.add(this.left);
            this.field_146292_n.add(this.right);
        } else {
            ((GuiCTBButton) spawn).field_146126_j = "Close";
        }

        // Its x of width - 233 puts this 233-wide button flush against the top-right corner.
        GuiCTBButton fund_goals = new GuiCTBButton(50, this.field_146294_l - 233, 0, 233, 33, "Visit the skin store!");
        fund_goals.overrideResourceLocation = new ResourceLocation("ctb:textures/gui/main/fund_goals.png");
        fund_goals.overrideResourceLocationHover = new ResourceLocation("ctb:textures/gui/main/fund_goals_hover.png");
        this.field_146292_n.add(fund_goals);
        this.field_146292_n.add(spawn);
    }

    @Override
    public void func_146281_b()
    {
        super.func_146281_b();
    }

    /**
     * Reads the held item on every click, so a click does nothing if the player no longer holds a
     * gun. For a gun with no skins, only id 10 does anything, and it closes the screen.
     */
    protected void func_146284_a(GuiButton guibutton)
    {
    	ItemStack stack = field_146297_k.field_71439_g.func_70694_bm();
    	ItemGun gun = null;
    	if (stack != null && stack.func_77973_b() instanceof ItemGun) {
        	gun = (ItemGun) stack.func_77973_b();
        }
    	if(gun == null)
    		return;
        if(!SkinRegistry.skin_map.containsKey(gun)){
            if(guibutton.field_146127_k == 10) {
                field_146297_k.field_71439_g.func_71053_j();
            }
            return;
        }
    	// There are skin_amount + 1 choices because 0 stands for the default skin.
    	int skin_amount = SkinRegistry.skin_map.get(gun).size();
        // Disabled buttons are ignored.
        if (guibutton.field_146124_l)
        {
            if(guibutton.field_146127_k == 0) {
                FMLClientHandler.instance()
                        .getClient().field_71439_g.func_71053_j();
            } else if (guibutton.field_146127_k == 1) {
            	
            	// Wraps around: with 3 skins, "<" from 0 gives 3, and ">" from 3 gives 0.
            	if(selSkin <= 0)
                	selSkin = skin_amount;
                else 
                	selSkin--;

                this.setButtons();

            } else if (guibutton.field_146127_k == 2) {
            	if(selSkin >= skin_amount)
                	selSkin = 0;
                else 
                	selSkin++;

                this.setButtons();

            } else if(guibutton.field_146127_k == 10) {
            	CTBPlayer player = CTBPlayer.get(this.field_146297_k.field_71439_g);
            	// An empty name tells the server to use the default skin.
            	if(selSkin == 0) {
            		CTB.ctbChannel.sendToServer(new PacketSkin("", field_146297_k.field_71439_g));
                    FMLClientHandler.instance().getClient().field_71439_g.func_71053_j();
            	} else {
            		Skin skin = SkinRegistry.skin_map.get(gun).get(selSkin - 1);
            		CTB.ctbChannel.sendToServer(new PacketSkin(skin.name, field_146297_k.field_71439_g));
                    FMLClientHandler.instance().getClient().field_71439_g.func_71053_j();
            	}
            }
            if(guibutton.field_146127_k == 50){

            }
        }
    }
    
    /**
     * Opens the URI in the desktop browser; on failure, a message is printed instead of an
     * exception being thrown.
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

    Object[] data = {null, null, null};
    boolean triedToMove = false;
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
    	boolean hasSkins = false;
    	ScaledResolution scaledresolution = new ScaledResolution(this.field_146297_k, this.field_146297_k.field_71443_c, this.field_146297_k.field_71440_d);
        int w = scaledresolution.func_78326_a();
        int h = scaledresolution.func_78328_b();
        // The background is drawn at z -1000 so it stays behind everything else, then zLevel is
        // reset for the rest of the frame.
        this.field_73735_i = -1000f;
        this.field_146297_k.field_71446_o.func_110577_a(texturepath);
    	this.drawFullRect(0, 0, 0, 0, field_146294_l, field_146295_m);
    	this.field_73735_i = 0f;
    	
    	
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        
		int xPos = (field_146294_l - paneWidth)/2;
		int yPos = (field_146295_m - paneHeight)/2;
		
        // Draws the buttons before the gun preview and text.
        super.func_73863_a(mouseX, mouseY, partialTicks);
        Skin skin = null;
        String pSkin = "";
        ItemStack stack = field_146297_k.field_71439_g.func_70694_bm();
        boolean hasSkin = true;
        ItemGun gun = null;
        if (stack != null && stack.func_77973_b() instanceof ItemGun) {
        	hasSkins = SkinRegistry.skin_map.containsKey(stack.func_77973_b());
        	if(hasSkins) {
	        	gun = (ItemGun) stack.func_77973_b();
	        	RenderGun rgun = RenderGun.renders.get(gun);
	        	// Keeps the stack's stored skin name so it can be written back once the preview
	        	// has been drawn.
	        	pSkin = stack.func_77978_p().func_74779_i("skin");
	        	if(gun.getAmmoType(stack) == 25)
	        		gun.setAmmoType(stack, 0);
	            // Runs only on the first frame of this screen, so selSkin starts on the stack's
	            // current skin. The counter is 1-based to match selSkin: with skins [A, B, C] and
	            // a stored "b", selSkin becomes 2, since the match ignores case.
	            if(!this.triedToMove) {
	            	this.triedToMove = true;
	            	if(!pSkin.equalsIgnoreCase("")) {
	            		int i = 0;
	            		for(Skin s : SkinRegistry.skin_map.get(gun)) {
	            			i++;
	            			if(s.name.equalsIgnoreCase(pSkin)) {
	            				selSkin = i;
	            			}
	            		}
	            	}
	            }
	            // temporarily apply the previewed skin to the held stack for rendering
	            if(selSkin > 0) {
	            	skin = SkinRegistry.skin_map.get(gun).get(selSkin - 1);
	                stack.func_77978_p().func_74778_a("skin", skin.name);
	                ((GuiCTBButton) spawn).field_146124_l = true;
	            } else {
	            	((GuiCTBButton) spawn).field_146124_l = true;
	                stack.func_77978_p().func_74778_a("skin", "");
	            }
	            GL11.glPushMatrix();
	            RenderHelper.func_74519_b();
	            // Moves the gun to 50 pixels above the screen centre, tilts it 30 degrees, and
	            // scales it by w / 7 using integer division; a width of 480 gives 68. The negative
	            // z scale flips depth.
	            GL11.glTranslatef(w/2, h/2 - 50, -500);
	            GL11.glRotatef(-30f, 1f, 0f, 0f);
	            float sc = w / 7;
	            GL11.glScalef(sc, sc, -sc);
	            // The renderer receives the mod instance and the player in the extra-data array;
	            // the third slot stays null.
	            data[0] = CTB.instance;
	            data[1] = field_146297_k.field_71439_g;
	            rgun.renderItem(IItemRenderer.ItemRenderType.ENTITY, stack, data);
	            GL11.glPopMatrix();
	            GL11.glColor4f(1f, 1f, 1f, 1f);
	            // Resets the colour, item lighting and texture unit state left by the item render,
	            // so the text drawn afterwards starts from a plain state.
	            RenderHelper.func_74518_a();
	            GL11.glDisable(32826);
	            OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
	            GL11.glDisable(3553);
	            OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
	            
	            // Writes the original name back so the preview never sticks to the stack on its
	            // own; only the packet sent on confirm changes the skin.
	            stack.func_77978_p().func_74778_a("skin", pSkin);
	        }
        } else {
        	// Closes the screen as soon as the held item is not a gun.
        	field_146297_k.field_71439_g.func_71053_j();
        }

        

        this.xSize_lo = (float)mouseX;
        this.ySize_lo = (float)mouseY;

        int scaledWidth = scaledresolution.func_78326_a();
        int scaledHeight = scaledresolution.func_78328_b();
        
        // The flag makes the no-skin rebuild of the buttons happen once instead of on every frame.
        if(!hasSkins) {
        	String noskins = EnumChatFormatting.DARK_RED + "This weapon has no skins";
        	this.field_146289_q.func_78261_a(noskins, scaledWidth / 2 - field_146289_q.func_78256_a(noskins)/2, 
        			scaledHeight / 2  - 50, 14737632);
        	if(!setButtonsForNoSkin){
                setButtonsForNoSkin = true;
                setButtons();
            }
        } else {
        	// Text is centred by subtracting half its measured width from the screen centre; the
        	// title sits at y 30 and the skin pack line below it at y 50.
        	String title = (EnumChatFormatting.WHITE + "Default");
	        if(skin != null) {
	        	title = (gun.getName() + " - " + skin.formatting + skin.displayName);
	        }
	        this.field_146289_q.func_78261_a(title, scaledWidth / 2 - field_146289_q.func_78256_a(title)/2, 
	        		30, 14737632);
	        if(skin != null) {
	        	String noskins = skin.formatting + skin.pack;
	        	this.field_146289_q.func_78261_a(noskins, scaledWidth / 2 - field_146289_q.func_78256_a(noskins)/2, 
	        			50, 14737632);
	        }
        }

        
        this.prevPage = 0;
    }

    // draws the whole bound texture stretched over the given rectangle
    public void drawFullRect(int x, int y, int textureX, int textureY, int width, int height)
    {
        float uScale = 1f / 256f;
        float vScale = 1f / 256f;
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        // The four vertices span UV 0 to 1 at the current zLevel, so the image fills the
        // rectangle, and the -1000 set before the call places it behind.
        tessellator.func_78374_a((double)(x + 0), (double)(y + height), (double)this.field_73735_i, 0.0, 1.0);
        tessellator.func_78374_a((double)(x + width), (double)(y + height), (double)this.field_73735_i, 1.0, 1.0);
        tessellator.func_78374_a((double)(x + width), (double)(y + 0), (double)this.field_73735_i, 1.0, 0.0);
        tessellator.func_78374_a((double)(x + 0), (double)(y + 0), (double)this.field_73735_i, 0.0, 0.0);
        tessellator.func_78381_a();
    }
    
	int prevPage = 0;
	
	/**
	 * Used with paneHeight to centre xPos and yPos in the draw method.
	 */
	protected int paneWidth = 256;
	protected int paneHeight = 202;
}
