/*
 * Runs a client screen for a shop tile entity. The player pages through its items, picks a
 * quantity and buys. page indexes three parallel lists in tileShop: items, prices and stackSizes.
 * stackSize starts at the page's base step, and it resets to that step on init and on every page
 * change. Up and down move the quantity one base step at a time. The price shown and sent is the
 * base price times stackSize divided by the base step. For example, a base step of 4, a price of
 * 10 and a quantity of 12 give 30.
 */
package ctb.gui.gamemode;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.packet.PacketTile;
import ctb.tileentity.TileShop;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

@SideOnly(Side.CLIENT)
public class GuiShop extends GuiScreen
{
	/** The X size of the inventory window in pixels. */
	private int xSize = 176;

	/** The Y size of the inventory window in pixels. */
	private int ySize = 166;

 	private int guiX;
 	private int guiY;

	private GuiButton buy;
	private GuiButton left;
	private GuiButton right;
	private GuiButton up;
	private GuiButton down;
	private GuiButton doneButton;
	private TileShop tileShop;
	private int page = 0;
	
	private float xSize_lo;
	private float ySize_lo;
	private RenderItem itemRender = new RenderItem();
	protected int guiLeft;
	protected int guiTop;
	/**
	 * Returning false keeps the game running while the shop is open.
	 */
	@Override
    public boolean func_73868_f() {
        return false;
    }

	public GuiShop(TileShop tileShop)
	{
		this.tileShop = tileShop;
	}

	private int stackSize = 1;
	/**
	 * Adds the buttons (and other controls) to the screen in question.
	 */
	public void func_73866_w_()
	{
		super.func_73866_w_();
		// Starts the quantity at the current page's base step, so reopening never keeps a leftover
		// amount.
		stackSize = (Integer) tileShop.stackSizes.get(page);
		guiLeft = (this.field_146294_l - xSize) / 2;
		guiTop = (this.field_146295_m - ySize) / 2;
		guiX = (this.field_146294_l - xSize) / 2;
		guiY = (this.field_146295_m - ySize) / 2;
		int buttonWidth = xSize/2-10;
		buy = new GuiButton(0, guiX + 49, guiY + 85, xSize - 100, 20, "Buy");
		left = new GuiButton(1, guiX + 30, guiY + 85, xSize - 160, 20, "<");
		right = new GuiButton(2, guiX + 128, guiY + 85, xSize - 160, 20, ">");
		doneButton = new GuiButton(3, guiX + 49, guiY + 110, xSize - 100, 20, "Exit");
		up = new GuiButton(4, guiX + 40, guiY + 33, xSize - 160, 20, "/\\");
		down = new GuiButton(5, guiX + 128, guiY + 33, xSize - 160, 20, "\\/");
		// Clearing before adding keeps re-init from duplicating the six buttons.
		this.field_146292_n.clear();
		this.field_146292_n.add(buy);
		this.field_146292_n.add(left);
		this.field_146292_n.add(right);
		this.field_146292_n.add(doneButton);
		this.field_146292_n.add(up);
		this.field_146292_n.add(down);
	}
	protected void func_146284_a(GuiButton button)
	{
		if (button.field_146124_l)
		{
			if (button.field_146127_k == 0)
			{
				// Sends action code 7 with the item id, the quantity and the computed total price,
				// then closes the screen. The same integer division as the price label decides the
				// charge.
				CTB.ctbChannel.sendToServer(new PacketTile(7, this.field_146297_k.field_71439_g, Item.func_150891_b(tileShop.items.get(page)), stackSize, ((Integer) tileShop.prices.get(page)) * (stackSize / ((Integer) tileShop.stackSizes.get(page)))));
				FMLClientHandler.instance().getClient().field_71439_g.func_71053_j();
			}
			else if (button.field_146127_k == 1)
			{
				// Paging wraps around: left from the first item goes to the last one, and right
				// from the last goes back to 0.
				if (page == 0)
				{
					page = tileShop.items.size() - 1;
				}
				else
				{
					page--;
				}
				stackSize = (Integer) tileShop.stackSizes.get(page);
			}
			else if (button.field_146127_k == 2)
			{
				if (page == tileShop.items.size() - 1)
				{
					page = 0;
				}
				else
				{
					page++;
				}
				stackSize = (Integer) tileShop.stackSizes.get(page);
			}
			else  if (button.field_146127_k == 3)
			{
				FMLClientHandler.instance().getClient().field_71439_g.func_71053_j();
			}
			else  if (button.field_146127_k == 4)
			{
				Item item = tileShop.items.get(page);
				if (item != null)
				{
					// Adds one step only if the result stays within the item's stack limit. With a
					// step of 16 and a limit of 64, clicks give 32, 48 and 64, and then nothing
					// more.
					if (stackSize + ((Integer) tileShop.stackSizes.get(page)) <= item.getItemStackLimit(new ItemStack(item)))
					{
						stackSize += ((Integer) tileShop.stackSizes.get(page));
					}
				}
			}
			else  if (button.field_146127_k == 5)
			{
				// Never drops below 1. At a step of 16 and a quantity of 16, the result 0 fails
				// the check, so the quantity stays at 16.
				if (stackSize - ((Integer) tileShop.stackSizes.get(page)) >= 1)
				{
					stackSize -= ((Integer) tileShop.stackSizes.get(page));
				}
			}
		}
	}

	/**
	 * Draws the screen and all the components in it.
	 */
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		// Positions text against a 256 by 202 pane centred on screen. That pane differs from the
		// 250 by 150 backdrop drawn below and from the 176 by 166 button area.
		int paneLeft = (this.field_146294_l-paneWidth)/2;
		int paneTop = (this.field_146295_m-paneHeight)/2;
		GL11.glPushMatrix();
		GL11.glScalef(1f, 1f, 1f);
	    int xSizeOfTexture = 176;
	    int ySizeOfTexture = 130;
	    int guiXCentre = this.field_146294_l/2;
	    int guiYCentre = this.field_146295_m/2;
	    this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/gui/blank.png"));
	   	this.func_73729_b(guiXCentre - 120, guiYCentre - 80, 0, 0, 250, 150);
	   	GL11.glPopMatrix();
	    Item item = tileShop.items.get(page);
	    if (item != null)
	    {
	    	String name = StatCollector.func_74838_a(item.func_77658_a() + ".name").trim();
			// Names longer than 10 characters shift left by their length plus 7. For example, a
			// 12-character name starts at paneLeft+79 instead of paneLeft+98.
			this.field_146289_q.func_78261_a(EnumChatFormatting.BLUE +  name, paneLeft + 98 - (name.length() > 10 ? name.length() + 7 : name.length()), paneTop + 28, 14737632);
			this.field_146289_q.func_78261_a(EnumChatFormatting.GOLD + "Price: " + ((Integer) tileShop.prices.get(page)) * (stackSize / ((Integer) tileShop.stackSizes.get(page))), paneLeft + 105, paneTop + 40, 14737632);
			this.field_146289_q.func_78261_a(EnumChatFormatting.DARK_GRAY + "x" + stackSize, paneLeft + 130, paneTop + 60, 14737632);
		}
		
		// Buttons are drawn after the backdrop and text so they appear on top. The item icon is
		// drawn last.
		super.func_73863_a(mouseX, mouseY, partialTicks);
		this.xSize_lo = (float)mouseX;
	    this.ySize_lo = (float)mouseY;
	    int leftEdge = guiLeft;
	    int topEdge = guiTop;
	    
		if (item != null)
		{
			this.renderItem(item);
		}
	}
	
	protected int paneWidth = 256;
	protected int paneHeight = 202;
	
	/**
	 * Turns lighting on only while drawing the item icon. Afterwards it switches standard item
	 * lighting off and disables texturing on the lightmap unit. It ends by making the default
	 * texture unit active again, so later GUI drawing keeps its expected state.
	 */
	public void renderItem(Item item)
	{
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glEnable(GL12.GL_RESCALE_NORMAL);
		GL11.glEnable(GL11.GL_COLOR_MATERIAL);
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glPushMatrix();
		GL11.glScalef(1f, 1f, 1f);
		int paneLeft = (this.field_146294_l-paneWidth)/2;
		int paneTop = (this.field_146295_m-paneHeight)/2;
		itemRender.func_82406_b(this.field_146297_k.field_71466_p, this.field_146297_k.func_110434_K(), new ItemStack(item), paneLeft + 115, paneTop + 55);
		GL11.glPopMatrix();
		RenderHelper.func_74518_a();
		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
	}
}
