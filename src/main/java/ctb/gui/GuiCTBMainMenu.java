package ctb.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.buttons.GuiCTBButton;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiSelectWorld;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * The mod's title screen, shown in place of the vanilla one (the client proxy swaps it in). Embers
 * drift over the background while the main menu music plays (MusicHandler plays MusicList.main
 * while exactly this class is open), and the GUI scale is held at 2 by the client ticker.
 */
@SideOnly(Side.CLIENT)
public class GuiCTBMainMenu extends GuiScreen
{
	/**
	 * Set for a client banned by a server (CTBG.ban). The client ticker then stops the game on
	 * the next frame in a world.
	 */
	public static boolean badPerson = false;

	private static final ResourceLocation background = new ResourceLocation("ctb:textures/gui/main/background.png");
	private static final ResourceLocation title = new ResourceLocation("ctb:textures/gui/main/title.png");

	private ArrayList<MMEmber> embers = new ArrayList<MMEmber>();
	private Random rand = new Random();

	public boolean func_73868_f()
	{
		return false;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void func_73866_w_()
	{
		this.field_146292_n.clear();
		int y = this.field_146295_m / 4 + 48;
		this.field_146292_n.add(new GuiCTBButton(1, this.field_146294_l / 2 - 100, y, "Singleplayer"));
		this.field_146292_n.add(new GuiCTBButton(5, this.field_146294_l / 2 - 100, y + 24, "Call to Battle Settings"));
		this.field_146292_n.add(new GuiCTBButton(0, this.field_146294_l / 2 - 100, y + 48, "Options..."));
		this.embers.clear();
	}

	/**
	 * Keys do nothing here; Esc does not close the title screen.
	 */
	@Override
	protected void func_73869_a(char typedChar, int keyCode)
	{
	}

	@Override
	protected void func_146284_a(GuiButton button)
	{
		if (!button.field_146124_l)
		{
			return;
		}
		if (button.field_146127_k == 0)
		{
			this.field_146297_k.func_147108_a(new GuiOptions(this, this.field_146297_k.field_71474_y));
		}
		else if (button.field_146127_k == 5)
		{
			this.field_146297_k.func_147108_a(new GuiSettings());
		}
		else if (button.field_146127_k == 1)
		{
			// Back into the loaded world, or with none, to the list of saved worlds.
			this.field_146297_k.func_147108_a(this.field_146297_k.field_71441_e != null ? null : new GuiSelectWorld(this));
		}
	}

	/**
	 * Adds an ember now and then (the screen must be wider than 100) and moves the ones on screen,
	 * dropping those that have left it.
	 */
	@Override
	public void func_73876_c()
	{
		super.func_73876_c();
		if (this.field_146294_l > 100 && rand.nextInt(3) == 0)
		{
			this.embers.add(new MMEmber(this.field_146294_l));
		}
		for (int i = 0; i < this.embers.size(); i++)
		{
			MMEmber ember = this.embers.get(i);
			ember.update();
			if (ember.y > this.field_146295_m || ember.x > this.field_146294_l)
			{
				this.embers.remove(i);
				i--;
			}
		}
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(background);
		drawFullRect(0, 0, this.field_146294_l, this.field_146295_m);
		Tessellator tessellator = Tessellator.field_78398_a;
		for (MMEmber ember : this.embers)
		{
			ember.render(tessellator);
		}
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(title);
		drawFullRect(this.field_146294_l / 2 - 128, 20, 256, 64);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	private void drawFullRect(int x, int y, int width, int height)
	{
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78374_a((double)x, (double)(y + height), (double)this.field_73735_i, 0.0D, 1.0D);
		tessellator.func_78374_a((double)(x + width), (double)(y + height), (double)this.field_73735_i, 1.0D, 1.0D);
		tessellator.func_78374_a((double)(x + width), (double)y, (double)this.field_73735_i, 1.0D, 0.0D);
		tessellator.func_78374_a((double)x, (double)y, (double)this.field_73735_i, 0.0D, 0.0D);
		tessellator.func_78381_a();
	}
}
