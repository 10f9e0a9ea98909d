package ctb.gui.gamemode.setup;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.packet.PacketTile;
import ctb.tileentity.TileShop;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

/**
 * Creative set-up of a shop (id 3): the item in the input slot is added to the shop's lists with a
 * price (am, 1 to 100) and a stack size (sz, up to the item's limit) through PacketTile 3; "Clear"
 * empties the lists (PacketTile 4). The tile may be null, when the block holds another tile.
 */
@SideOnly(Side.CLIENT)
public class GuiCreateShop extends GuiSetPrice
{
	private TileShop tile;

	public GuiCreateShop(InventoryPlayer inventory, TileShop tile)
	{
		super(inventory);
		this.tile = tile;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		int x = this.field_147003_i;
		int y = this.field_147009_r;
		this.field_146292_n.add(new GuiButton(5003, x + 38, y + 58, 60, 20, "Add Item"));
		this.field_146292_n.add(new GuiButton(5008, x + 100, y + 58, 40, 20, "Clear"));
	}

	@Override
	protected void buttonPressed(int id, ItemStack stack)
	{
		if (id == 5003)
		{
			if (tile != null && stack != null)
			{
				CTB.ctbChannel.sendToServer(new PacketTile(this.field_146297_k.field_71439_g, 3, tile, stack.func_77973_b(), am, sz, 0));
			}
		}
		else if (id == 5008)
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
		super.func_146979_b(mouseX, mouseY);
		if (tile != null)
		{
			this.field_146289_q.func_78276_b("Items: " + tile.items.size(), 8, 72, 4210752);
		}
	}
}
