package ctb.gui.gamemode.setup;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.gui.container.ContainerCreateShop;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Creative set-up of something that sells the item in the input slot: a price (am, 1 to 100) set
 * with the arrows and a stack size (sz, up to the item's limit) set with + and -. The screen adds
 * its own buttons and what it shows below.
 */
@SideOnly(Side.CLIENT)
public abstract class GuiSetPrice extends GuiContainer
{
	private static final ResourceLocation texturepath = new ResourceLocation("ctb:textures/gui/additem.png");

	protected int am = 1;
	protected int sz = 1;

	public GuiSetPrice(InventoryPlayer inventory)
	{
		super(new ContainerCreateShop(inventory));
	}

	public boolean func_73868_f()
	{
		return false;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		this.field_146292_n.clear();
		int x = this.field_147003_i;
		int y = this.field_147009_r;
		this.field_146292_n.add(new GuiButton(5001, x + 8, y + 8, 20, 20, "/\\"));
		this.field_146292_n.add(new GuiButton(5002, x + 8, y + 52, 20, 20, "\\/"));
		this.field_146292_n.add(new GuiButton(5006, x + 148, y + 8, 20, 20, "+"));
		this.field_146292_n.add(new GuiButton(5007, x + 148, y + 52, 20, 20, "-"));
	}

	@Override
	public void func_73876_c()
	{
		super.func_73876_c();
		// sz never exceeds the stack limit of the item in the slot; an empty slot resets it to 1.
		ItemStack stack = this.field_147002_h.func_75139_a(0).func_75211_c();
		if (stack != null)
		{
			if (sz > stack.func_77976_d())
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
		if (!button.field_146124_l)
		{
			return;
		}
		ItemStack stack = this.field_147002_h.func_75139_a(0).func_75211_c();
		if (button.field_146127_k == 5001)
		{
			if (am < 100)
				am++;
		}
		else if (button.field_146127_k == 5002)
		{
			if (am > 1)
				am--;
		}
		else if (button.field_146127_k == 5006)
		{
			if (stack != null && sz < stack.func_77976_d())
				sz++;
		}
		else if (button.field_146127_k == 5007)
		{
			if (sz > 1)
				sz--;
		}
		else
		{
			buttonPressed(button.field_146127_k, stack);
		}
	}

	/**
	 * A button of the screen's own, with the item in the input slot (or null).
	 */
	protected abstract void buttonPressed(int id, ItemStack stack);

	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		this.field_146289_q.func_78276_b("Price: " + am, 32, 14, 4210752);
		this.field_146289_q.func_78276_b("Stack: " + sz, 100, 14, 4210752);
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.field_71446_o.func_110577_a(texturepath);
		this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
	}
}
