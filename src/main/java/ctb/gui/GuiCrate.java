package ctb.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.IInventory;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * A storage crate (id 1), laid out like a chest: the crate's rows of nine above the player's
 * inventory.
 */
@SideOnly(Side.CLIENT)
public class GuiCrate extends GuiContainer
{
	private static final ResourceLocation texturepath = new ResourceLocation("textures/gui/container/generic_54.png");
	private IInventory crateInv;
	private IInventory playerInv;
	private int rows;

	public GuiCrate(InventoryPlayer inventory, IInventory crateInv)
	{
		super(new ContainerChest(inventory, crateInv));
		this.playerInv = inventory;
		this.crateInv = crateInv;
		this.rows = crateInv.func_70302_i_() / 9;
		// Chest layout: 114 pixels for the player part plus 18 per crate row.
		this.field_147000_g = 114 + this.rows * 18;
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		this.field_146289_q.func_78276_b(this.crateInv.func_145825_b(), 8, 6, 4210752);
		this.field_146289_q.func_78276_b(this.playerInv.func_145825_b(), 8, this.field_147000_g - 96 + 2, 4210752);
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(texturepath);
		int x = (this.field_146294_l - this.field_146999_f) / 2;
		int y = (this.field_146295_m - this.field_147000_g) / 2;
		this.func_73729_b(x, y, 0, 0, this.field_146999_f, this.rows * 18 + 17);
		this.func_73729_b(x, y + this.rows * 18 + 17, 0, 126, this.field_146999_f, 96);
	}
}
