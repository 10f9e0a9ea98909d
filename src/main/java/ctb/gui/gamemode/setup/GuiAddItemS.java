package ctb.gui.gamemode.setup;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.gui.container.ContainerAddItem;
import ctb.packet.PacketTile;
import ctb.tileentity.TileItemS;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Creative set-up of a loot spawner (id 2). The loot type (0 the spawner's own list, 1 food, 2
 * medical, 3 civilian items, 4 civilian guns, 5 police guns, 6 military guns, 7 army equipment,
 * 8 army clothes, 9 attachments, 10 special), the country (0 to 3) and the refill time in ticks
 * are set here; "Add Item" adds the item in the slot to the spawner's list and "Clear" empties the
 * list. Each change goes to the server (PacketTile 1 and 2). The tile may be null.
 */
@SideOnly(Side.CLIENT)
public class GuiAddItemS extends GuiContainer
{
	private static final ResourceLocation texturepath = new ResourceLocation("ctb:textures/gui/additem.png");

	private static final String[] typeNames = {"Custom", "Food", "Medical", "Civilian", "Civilian Guns", "Police Guns", "Military Guns", "Army Misc", "Army Clothes", "Attachments", "Special"};

	private TileItemS tile;
	private int type;
	private int country;
	private int refillTime = 300;

	private GuiButton typeButton, countryButton;

	public GuiAddItemS(InventoryPlayer inventory, TileItemS tile)
	{
		super(new ContainerAddItem(inventory));
		this.tile = tile;
		if (tile != null)
		{
			this.type = tile.type;
			this.country = tile.country;
			this.refillTime = tile.refillTime;
		}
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
		typeButton = new GuiButton(5004, x + 8, y + 8, 78, 20, "");
		countryButton = new GuiButton(5005, x + 90, y + 8, 78, 20, "");
		this.field_146292_n.add(typeButton);
		this.field_146292_n.add(countryButton);
		this.field_146292_n.add(new GuiButton(5006, x + 8, y + 32, 20, 20, "+"));
		this.field_146292_n.add(new GuiButton(5007, x + 8, y + 56, 20, 20, "-"));
		this.field_146292_n.add(new GuiButton(5003, x + 108, y + 32, 60, 20, "Add Item"));
		this.field_146292_n.add(new GuiButton(5008, x + 108, y + 56, 60, 20, "Clear"));
		setLabels();
	}

	private void setLabels()
	{
		typeButton.field_146126_j = "Type: " + (type < typeNames.length ? typeNames[type] : "Special");
		countryButton.field_146126_j = "Country: " + country;
	}

	@Override
	protected void func_146284_a(GuiButton button)
	{
		if (!button.field_146124_l)
		{
			return;
		}
		ItemStack stack = this.field_147002_h.func_75139_a(0).func_75211_c();
		boolean send = false;
		if (button.field_146127_k == 5004)
		{
			type = (type + 1) % typeNames.length;
			send = true;
		}
		else if (button.field_146127_k == 5005)
		{
			country = (country + 1) % 4;
			send = true;
		}
		else if (button.field_146127_k == 5006)
		{
			refillTime += 20;
			send = true;
		}
		else if (button.field_146127_k == 5007)
		{
			if (refillTime > 20)
			{
				refillTime -= 20;
				send = true;
			}
		}
		else if (button.field_146127_k == 5003)
		{
			if (tile != null && stack != null)
			{
				CTB.ctbChannel.sendToServer(new PacketTile(this.field_146297_k.field_71439_g, 1, tile, stack.func_77973_b(), type, country, refillTime));
			}
		}
		else if (button.field_146127_k == 5008)
		{
			if (tile != null)
			{
				CTB.ctbChannel.sendToServer(new PacketTile(this.field_146297_k.field_71439_g, 2, tile, null, type, country, refillTime));
			}
		}
		// Settings changes go with no item, so only type, country and refill time are stored.
		if (send && tile != null)
		{
			CTB.ctbChannel.sendToServer(new PacketTile(this.field_146297_k.field_71439_g, 1, tile, null, type, country, refillTime));
		}
		setLabels();
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		this.field_146289_q.func_78276_b("Refill: " + refillTime, 32, 38, 4210752);
		if (tile != null)
		{
			this.field_146289_q.func_78276_b("Items: " + tile.items.size(), 32, 62, 4210752);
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
