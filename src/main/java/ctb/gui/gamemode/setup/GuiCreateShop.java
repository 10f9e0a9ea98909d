package ctb.gui.gamemode.setup;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.gui.container.ContainerCreateShop;
import ctb.packet.PacketTile;
import ctb.tileentity.TileShop;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Creative set-up of a shop (id 3): the item in the input slot is added to the shop's lists with a
 * price (am, 1 to 100) and a stack size (sz, up to the item's limit) through PacketTile 3; "Clear"
 * empties the lists (PacketTile 4). The tile may be null, when the block holds another tile.
 */
@SideOnly(Side.CLIENT)
public class GuiCreateShop extends GuiContainer
{
	private static final ResourceLocation texturepath = new ResourceLocation("ctb:textures/gui/additem.png");

	private TileShop tile;
	private int am = 1;
	private int sz = 1;

	public GuiCreateShop(InventoryPlayer inventory, TileShop tile)
	{
		super(new ContainerCreateShop(inventory));
		this.tile = tile;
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
		this.field_146292_n.add(new GuiButton(5003, x + 38, y + 58, 60, 20, "Add Item"));
		this.field_146292_n.add(new GuiButton(5008, x + 100, y + 58, 40, 20, "Clear"));
	}

	@Override
	public void func_73876_c()
	{
		super.func_73876_c();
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
		else if (button.field_146127_k == 5003)
		{
			if (tile != null && stack != null)
			{
				CTB.ctbChannel.sendToServer(new PacketTile(this.field_146297_k.field_71439_g, 3, tile, stack.func_77973_b(), am, sz, 0));
			}
		}
		else if (button.field_146127_k == 5008)
		{
			if (tile != null)
			{
				CTB.ctbChannel.sendToServer(new PacketTile(this.field_146297_k.field_71439_g, 4, tile, null, 0, 0, 0));
			}
		}
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		this.field_146289_q.func_78276_b("Price: " + am, 32, 14, 4210752);
		this.field_146289_q.func_78276_b("Stack: " + sz, 100, 14, 4210752);
		if (tile != null)
		{
			this.field_146289_q.func_78276_b("Items: " + tile.items.size(), 8, 72, 4210752);
		}
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.field_71446_o.func_110577_a(texturepath);
		this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
	}
}
