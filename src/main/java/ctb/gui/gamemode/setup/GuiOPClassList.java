/*
 * Client screen that lists every entry of the static CTBDataHandler.classes list, four per page,
 * each with a name button, an "x" delete button and an "Edit Cost" button, plus arrow, Exit and
 * New buttons. func_73866_w_ builds the four fixed buttons and then calls setButtons, which
 * rebuilds field_146292_n with one button triple per class, ids 1000, 2000 and 3000 plus the class
 * index. Each func_73863_a call switches on only the current page's triples and moves them into
 * four row slots. func_146284_a turns a clicked id back into a class index to edit, remove or open
 * another screen.
 */
package ctb.gui.gamemode.setup;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.handlers.CTBClass;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.Position;
import ctb.packet.PacketOpenGui;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiOPClassList extends GuiScreen
{
    public boolean func_73868_f()
    {
        return false;
    }
    private int xSize = 176;
    private int ySize = 166;
    private int guiX;
    private int guiY;
    private int type = 0;
    private GuiButton left;
    private GuiButton right;
    private GuiButton doneButton;
    private GuiButton newButton;
    private CTBDataHandler data;
    /**
     * Zero-based page shown, kept in 0..maxPages by the arrow and delete handling; maxPages is the
     * last page index, not a count.
     */
    private int page = 0;
    private int maxPages = 0;
    private float xSize_lo;
    private float ySize_lo;
    private RenderItem itemRender;
    private int editingName = -1;
    private GuiButton lde;
    private GuiButton rde;
    protected int guiLeft;
    protected int guiTop;

    public GuiOPClassList()
    {
        this.itemRender = new RenderItem();
        this.data = new CTBDataHandler();
    }
    
    private int stackSize = 1;

    public void func_73866_w_()
    {
    	super.func_73866_w_();

        this.guiLeft = (this.field_146294_l - this.xSize) / 2;
        this.guiTop = (this.field_146295_m - this.ySize) / 2;
        // Same values as guiLeft/guiTop; every button is placed from these, e.g. field_146294_l
        // 427 gives (427 - 176) / 2 = 125.
        guiX = (this.field_146294_l - xSize) / 2;
        guiY = (this.field_146295_m - ySize) / 2;
        int xO = xSize / 2 - 10;

        left = new GuiButton(1, guiX + 30, guiY + 170, xSize - 160, 20, "<");
        right = new GuiButton(2, guiX + 128, guiY + 170, xSize - 160, 20, ">");
        
        doneButton = new GuiButton(3, guiX + 49, guiY + 170, xSize - 100, 20, "Exit");
        newButton = new GuiButton(4, guiX + 149, guiY - 20, xSize - 100, 20, "New");
        
        // setButtons clears field_146292_n and re-adds left, right, doneButton and newButton, so
        // it must run only after those four exist.
        setButtons();
    }
    
    /**
     * Parallel lists: index i in each holds the button made for classes entry i at the last
     * setButtons call, which is how drawing and click ids find a class.
     */
    private ArrayList<GuiButton> nameButtons = new ArrayList<GuiButton>();
    private ArrayList<GuiButton> costButtons = new ArrayList<GuiButton>();
    private ArrayList<GuiButton> delButtons = new ArrayList<GuiButton>();

    public static String[] sideName = { "Players", "Allies", "Axis"};
    public void setButtons()
    {    	
        nameButtons.clear();
        costButtons.clear();
        delButtons.clear();
        
    	this.field_146292_n.clear();
    	int i=0;
		// maxPages ends as (n - 1) / 4 for n classes, or 0 when there are none: cP hits 5 at the
		// 5th, 9th, 13th class, counting one more page, and restarts at 1 because that class
		// already opens the new page. With 9 classes maxPages is 2.
		maxPages=0;
		int cP=0;
		this.field_146292_n.add(this.left);
		this.field_146292_n.add(this.right);
		this.field_146292_n.add(this.doneButton);
		this.field_146292_n.add(this.newButton);

		for(CTBClass clas : CTBDataHandler.classes)
		{                    	
			// Rows of index 4 and beyond land below the panel here, but func_73863_a resets
			// field_146129_i from the row slot each frame.
			GuiButton nameButton = new GuiButton(1000 + i, guiX - 18, guiY + 12 + (40*i), xSize - 20, 20, clas.cname);
			nameButtons.add(nameButton);
			this.field_146292_n.add(nameButton);
			
			GuiButton delete = new GuiButton(2000 + i, guiX + 178, guiY + 28 + (40*i), xSize - 160, 20, "x");
			this.field_146292_n.add(delete);
			delButtons.add(delete);
		
			GuiButton cost = new GuiButton(3000 + i, guiX - 18, guiY + 32 + (40*i), xSize - 120, 16, "Edit Cost");
			this.field_146292_n.add(cost);       
			costButtons.add(cost);
			            	 
			cP++;
			if(cP==5)
			{
				cP=1;
				maxPages++;                        	 
			}
			i++;
		}

    }

    /**
     * Fired when a control is clicked. This is the equivalent of
     * ActionListener.actionPerformed(ActionEvent e).
     */
    protected void func_146284_a(GuiButton button)
    {
        Position pos = new Position(this.field_146297_k.field_71439_g.field_70165_t, this.field_146297_k.field_71439_g.field_70163_u, this.field_146297_k.field_71439_g.field_70161_v);

        // func_73863_a clears field_146124_l on rows off the current page, so this check ignores
        // their buttons.
        if (button.field_146124_l)
        {    
            if(button.field_146127_k == 0)
            {
                FMLClientHandler.instance().getClient().field_71439_g.func_71053_j();
            }
            else if(button.field_146127_k==1)
            {
            	// Arrows wrap: with maxPages 2, left from page 0 goes to page 2 and right from
            	// page 2 goes to 0.
            	if(page<=0)
                {
                    page = maxPages;
                }
            	else
            	{
            		page--;
            	}
            }
            else if(button.field_146127_k==2)
            {
            	if(page>=maxPages)
                {
                    page = 0;
                }
            	else
            	{
            		page++;
            	}
            }
            else if(button.field_146127_k == 3)
            {
                FMLClientHandler.instance().getClient().field_71439_g.func_71053_j();
            }
            else if(button.field_146127_k == 4)
            {
                // The new entry is appended and page is left alone, so it appears on the last
                // page.
                CTBClass clas = new CTBClass();
                CTBDataHandler.classes.add(clas);
           	 	CTBDataHandler ctbData = new CTBDataHandler(true);
                setButtons();
            }
        	else if(button.field_146127_k >= 3000)
        	{
                int id = button.field_146127_k - 3000;              
           	 	CTBDataHandler ctbData = new CTBDataHandler(true);
           	 	FMLClientHandler.instance().getClient().field_71439_g.func_71053_j();
           	 	this.field_146297_k.field_71439_g.openGui(CTB.instance, 14, this.field_146297_k.field_71441_e, id, 0, 0);
        	}
        	else if(button.field_146127_k >= 2000)
        	{
                int id = button.field_146127_k - 2000;
                // Later entries shift down and setButtons renumbers to match. With 5 classes on
                // page 1, deleting the fifth leaves maxPages 0, so page is clamped to 0.
                CTBDataHandler.classes.remove(id);
           	 	CTBDataHandler ctbData = new CTBDataHandler(true);
                setButtons();
                if(page>maxPages)
                {
                    page = maxPages;
                }
        	}        	
        	else if(button.field_146127_k >= 1000)
        	{
                int id = button.field_146127_k - 1000;
                
           	 	CTBDataHandler ctbData = new CTBDataHandler(true);
           	 	FMLClientHandler.instance().getClient().field_71439_g.func_71053_j();
           		// The class index goes to the server inside PacketOpenGui after the local screen
           		// is closed.
           		CTB.ctbChannel.sendToServer(new PacketOpenGui(this.field_146297_k.field_71439_g, 8, id, 0.0D, 0.0D));
        	}
        }
    }

    /**
     * Args: mouseX, mouseY, renderPartialTicks
     */
    public void func_73863_a(int par1, int par2, float par3)
    {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        
        int paneX = (this.field_146294_l - this.paneWidth) / 2;
        int paneY = (this.field_146295_m - this.paneHeight) / 2;
        GL11.glPushMatrix();
        GL11.glScalef(1,1,1);
        
        int xSizeOfTexture = 176;
        int ySizeOfTexture = 130;
        
        int guiXCentre = this.field_146294_l / 2;
        int guiYCentre = this.field_146295_m / 2;
        
        this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/gui/bases.png"));
        this.func_73729_b(guiXCentre - 120, guiYCentre - 80, 0, 0, 250, 210);
        int pos=0;
        int shown=0;
        // pos advances for every class, shown or not, so it equals i % 4 and picks the row slot;
        // on page 1, classes 4-7 fill slots 0-3. shown caps a page at four rows.
        for(int i=0; i<CTBDataHandler.classes.size(); i++)
        {
            if (i/4 != page || shown >= 4)
            {
                // Entries beyond the lists built by the last setButtons get no buttons to toggle.
                if(i<this.nameButtons.size())
                {
                    ((GuiButton)this.nameButtons.get(i)).field_146124_l = false;
                    ((GuiButton)this.nameButtons.get(i)).field_146125_m = false;
                    ((GuiButton)this.delButtons.get(i)).field_146124_l = false;
                    ((GuiButton)this.delButtons.get(i)).field_146125_m = false;
                    ((GuiButton)this.costButtons.get(i)).field_146124_l = false;
                    ((GuiButton)this.costButtons.get(i)).field_146125_m = false;
                }
				pos++;
				if(pos==4){ pos=0; }
            	continue;
            }
            shown++;
            this.func_73729_b(guiXCentre - 120 + 12, guiYCentre - 80 + 5 + (40*pos), 0, 213, 254, 43);
            
            int side = CTBDataHandler.classes.get(i).side;
            // Only side 2 reads Axis in dark red; any other value, including 0, reads Allies in
            // blue.
            this.field_146289_q.func_78261_a((side==2?EnumChatFormatting.DARK_RED:EnumChatFormatting.BLUE) + 
            		"Side: " + (side==2?"Axis":"Allies") , paneX + 178, paneY + 34 + (40*pos), 14737632);
            
            this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/gui/bases.png"));
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            
            // Enabled rows move to the slot at 40 * pos, keeping the offsets 12, 28 and 32 used in
            // setButtons.
            if(i<this.nameButtons.size())
            {
                ((GuiButton)this.nameButtons.get(i)).field_146124_l = true;
                ((GuiButton)this.nameButtons.get(i)).field_146125_m = true;
                
                ((GuiButton)this.delButtons.get(i)).field_146124_l = true;
                ((GuiButton)this.delButtons.get(i)).field_146125_m = true;

                ((GuiButton)this.nameButtons.get(i)).field_146129_i = guiY + 12 + (40*pos);
                ((GuiButton)this.delButtons.get(i)).field_146129_i = guiY + 28 + (40*pos);
                
                ((GuiButton)this.costButtons.get(i)).field_146124_l = true;
                ((GuiButton)this.costButtons.get(i)).field_146125_m = true;
                
                ((GuiButton)this.costButtons.get(i)).field_146129_i = guiY + 32 + (40*pos);
            }

            pos++;
            if(pos==4)
            {
            	pos = 0;
            }

        }
        
        GL11.glPopMatrix();
        // Runs after the loop so it sees this frame's flags and row positions.
        super.func_73863_a(par1, par2, par3);
        this.xSize_lo = (float)par1;
        this.ySize_lo = (float)par2;
        
        // One-based footer: page 0 with maxPages 2 prints Page 1/3.
        this.field_146289_q.func_78261_a(EnumChatFormatting.BLUE + "Page " + Integer.toString(page + 1) + "/" + Integer.toString(maxPages + 1), paneX + 98, paneY + 208, 14737632);
        
        int i = this.guiLeft;
        int j = this.guiTop;
    }
    
	protected int paneWidth = 256;
	protected int paneHeight = 202;
}
