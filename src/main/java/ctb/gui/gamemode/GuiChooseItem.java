/*
 * Shows one button per non-null entry of the tile's item list and, when one is pressed, sends that
 * item's id to the server in a PacketMisc and closes the screen. Each button's id is its list
 * index, which func_146284_a uses to look the item back up, so ti.items must keep the same order
 * between building and pressing.
 */
package ctb.gui.gamemode;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.packet.PacketMisc;
import ctb.tileentity.TileItemS;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.Item;

@SideOnly(Side.CLIENT)
public class GuiChooseItem extends GuiScreen
{
	private int xSize = 176;

	private int ySize = 166;

	private int guiX;

	private int guiY;
	
	private int currentPage = 0;
	
	private GuiButton[] weapons;
	
	private TileItemS ti = null;
	
	private int pl = -1;
	
	@Override
	public boolean func_73868_f()
	{
		return false;
	}

	public GuiChooseItem(TileItemS tile)
	{
		ti = tile;
		
	}

	@Override
	public void func_73866_w_()
	{		
		this.guiX = (this.field_146294_l - this.xSize) / 2;
		this.guiY = (this.field_146295_m - this.ySize) / 2;
		field_146292_n.clear();
		
		for(int i = 0; i < ti.items.size(); i++)
		{
			Item it = ti.items.get(i);
			if(it != null)
			{
				// Buttons sit 30 apart, starting at guiY + 90 - 15 per item; with 3 items they
				// land at guiY + 45, 75 and 105.
				this.field_146292_n.add(new GuiButton(i, this.guiX - 50, this.guiY + (90 - ti.items.size() * 15) + (i * 30), 300, 20, it.func_77653_i(null)));
			}
		}
	}

	
	protected void func_146284_a(GuiButton guibutton)
	{
		if (guibutton.field_146124_l)
		{
			Item it = ti.items.get(guibutton.field_146127_k);
			if(it != null)
			{
				CTB.ctbChannel.sendToServer(new PacketMisc(4, field_146297_k.field_71439_g, Item.func_150891_b(ti.items.get(guibutton.field_146127_k)), 0));
			}
			FMLClientHandler.instance().getClient().field_71439_g.func_71053_j();
		}

	}
}
