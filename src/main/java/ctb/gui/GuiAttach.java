/*
 * A client-side container screen over ContainerAttachments that draws a centred background texture
 * and keeps two counters: am, stepped between 1 and 100 by buttons 5001 and 5002, and sz, held
 * between 1 and the maximum stack size of the item in container slot 0. Each tick re-clamps sz
 * against that slot. The button handler, the tick and the draw calls share only these counters and
 * the container. renderItem runs after the base draw on every frame and resets GL state.
 */
package ctb.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.gui.container.ContainerAttachments;

import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

@SideOnly(Side.CLIENT)
public class GuiAttach extends GuiContainer
{
    private static final ResourceLocation texturepath = new ResourceLocation("ctb:textures/gui/attach.png");
    private static final ResourceLocation blank = new ResourceLocation("ctb:textures/gui/blank.png");

    private GuiButton more;
    private GuiButton less;
    private GuiButton apply;
    
    /**
     * Returning false keeps the game from pausing while this screen is open.
     */
    public boolean func_73868_f()
    {
    	return false;
    }
    
    /**
     * am stays within 1 to 100 and sz within 1 to the slot's maximum stack size, because those are
     * the only bounds the button handler and tick allow.
     */
    private int am = 1;
    private int sz = 1;

    public GuiAttach(InventoryPlayer inventory)
    {
        super(new ContainerAttachments(inventory));
        this.itemRender = new RenderItem();

    }
    
    @SuppressWarnings("unchecked")
	@Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        
        List buttons = this.field_146292_n;

        // w and h are the top-left corner of a 240 by 100 area centred on the screen, and all
        // three buttons are placed relative to it.
        int w = (this.field_146294_l - 240) / 2;
        int h = (this.field_146295_m - 100) / 2;
        
        this.more = new GuiButton(5001, w + 80, h - 4, this.field_146999_f - 160, 20, "/\\");
        this.less = new GuiButton(5002, w + 140, h - 4, this.field_146999_f - 160, 20, "\\/");
        this.apply = new GuiButton(5003, w + 60, h + 20, this.field_146999_f - 80, 20, "Add Item");
        // The button list is emptied after the buttons are built, so none of the three is
        // registered with the screen.
        buttons.clear();
        
    }    

    private RenderItem itemRender;
    
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        // Resetting the colour to opaque white stops a tint left by earlier drawing from colouring
        // the base draw.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        renderItem();
    }
    
    protected int paneWidth = 256;
    protected int paneHeight = 202;
    
    
    
    /**
     * Sets up rescaled normals and colour material with lighting, clears the button list on every
     * call, and then restores lighting and texture state so later drawing starts from a known
     * state.
     */
    @SuppressWarnings("unchecked")
	public void renderItem()
    {
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
        GL11.glEnable(GL11.GL_LIGHTING);

        GL11.glPushMatrix();
        GL11.glScalef(1f, 1f, 1f);
        
        List buttons = this.field_146292_n;
        buttons.clear();

        int j = (this.field_146294_l - paneWidth) / 2;
        int k = (this.field_146295_m - paneHeight) / 2;

        
        GL11.glPopMatrix();
        // Turns off item lighting, switches to the lightmap texture unit to disable 2D texturing
        // there, then switches back to the default unit.
        RenderHelper.func_74518_a();
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
        
    }
   
    /**
     * Counts the list elements equal to value, for example 2 for [3, 1, 3] and 3. Every element
     * must be an Integer, or the cast throws.
     */
    public int getAmountOf(List list, int value)
    {
    	int count = 0;
    	for(int i = 0; i < list.size(); i++)
    	{
    		if(((Integer)list.get(i)).intValue() == value)
    			count++;
    	}
    	return count;
    }

    @Override
    public void func_73876_c()
    {
    	super.func_73876_c();
    	// With sz at 64 and an item that stacks to 16, sz drops to 16, while an empty slot resets
    	// it to 1.
    	ItemStack stack = this.field_147002_h.func_75139_a(0).func_75211_c();
    	if(stack != null)
    	{
    		if(sz > stack.func_77976_d())
    		{
    			sz = stack.func_77976_d(); 
    		}
    	}
    	else
    	{
    		sz = 1;
    	}
    }
    
    @Override
    protected void func_146284_a(GuiButton button)
    {
    	// Disabled buttons and the 5003 button change nothing. The other ids step a counter by
    	// one, and a step is skipped when it would leave the counter's range.
    	if(button.field_146124_l)
    	{
    		if(button.field_146127_k != 5003)
    		{
    			if(button.field_146127_k == 5001)
    			{
    				if(am < 100)
    					am++;
    			}
    			else if(button.field_146127_k == 5002)
    			{
    				if(am > 1)
    					am--;
    			}
    			else if(button.field_146127_k == 5006)
    			{
    				ItemStack stack = this.field_147002_h.func_75139_a(0).func_75211_c();
    				if(stack != null && sz < stack.func_77976_d())
    				{
    					sz++;
    				}
    			}
    			else if(button.field_146127_k == 5007)
    			{
    				if(sz > 1)
    					sz--;
    			}
    			else if(button.field_146127_k == 5008)
    			{
    				
    			}
    		}

    	}
    }
    
    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        int guiXCentre = this.field_146294_l / 2;
        int guiYCentre = this.field_146295_m / 2;       
        
        this.field_146297_k.field_71446_o.func_110577_a(texturepath);
        // Draws the top-left 250 by 150 region of the texture, offset 120 left and 69 up from the
        // screen centre.
        func_73729_b(guiXCentre - 120, guiYCentre - 69, 0, 0, 250, 150);

    }
    
    
}
