package ctb.gui.gamemode.setup;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.packet.PacketTile;
import ctb.tileentity.TileBuy;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

/**
 * Creative set-up of a buy point (id 5): the item in the input slot, a price (am, 1 to 100) and a
 * stack size (sz, up to the item's limit). "Set Item" sends them to the server (PacketTile 5),
 * which stores them in the TileBuy. The tile may be null, when the block holds another tile.
 */
@SideOnly(Side.CLIENT)
public class GuiCreateBuy extends GuiSetPrice
{
	private TileBuy tile;

	public GuiCreateBuy(InventoryPlayer inventory, TileBuy tile)
	{
		super(inventory);
		this.tile = tile;
		if (tile != null)
		{
			this.am = Math.max(1, tile.price);
			this.sz = Math.max(1, tile.stackSize);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		int x = this.field_147003_i;
		int y = this.field_147009_r;
		this.field_146292_n.add(new GuiButton(5003, x + 48, y + 58, 80, 20, "Set Item"));
	}

	@Override
	protected void buttonPressed(int id, ItemStack stack)
	{
		if (id == 5003)
		{
			if (tile != null && stack != null)
			{
				CTB.ctbChannel.sendToServer(new PacketTile(this.field_146297_k.field_71439_g, 5, tile, stack.func_77973_b(), am, sz, 0));
			}
		}
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		super.func_146979_b(mouseX, mouseY);
		if (tile != null && tile.item != null)
		{
			this.field_146289_q.func_78276_b("Selling: " + tile.item.func_77658_a(), 8, 72, 4210752);
		}
	}
}
