package ctb.buttons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.handlers.Position;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;

import org.lwjgl.opengl.GL11;

/**
 * A flat button filled with one colour (rgb from 0 to 1 in a Position), brighter under the mouse,
 * with a light outline unless lined is cleared.
 */
@SideOnly(Side.CLIENT)
public class GuiColoredButton extends GuiButton {
	public Position color;
	public boolean lined = true;
	/**
	 * Drawn as disabled while still taking clicks, e.g. to mark the current choice.
	 */
	public boolean actDisabled;

	public GuiColoredButton(int id, int x, int y, int width, int height, Object displayString, Position rgb)
	{
		super(id, x, y, width, height, String.valueOf(displayString));
		this.color = rgb != null ? rgb : new Position(1, 1, 1);
	}

	public int func_146114_a(boolean isMouseHovering)
	{
		byte state = 1;

		if (!this.field_146124_l || actDisabled)
		{
			state = 0;
		}
		else if (isMouseHovering)
		{
			state = 2;
		}

		return state;
	}

	public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
	{
		if (this.field_146125_m)
		{
			this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
			int state = this.func_146114_a(this.field_146123_n);
			// Disabled is drawn at half brightness, hover at 1.3 times, capped at 1.
			double mul = state == 0 ? 0.5D : (state == 2 ? 1.3D : 1.0D);
			int r = (int) (Math.min(1.0D, this.color.x * mul) * 255.0D);
			int g = (int) (Math.min(1.0D, this.color.y * mul) * 255.0D);
			int b = (int) (Math.min(1.0D, this.color.z * mul) * 255.0D);
			int fill = 0xC0000000 | (r << 16) | (g << 8) | b;
			func_73734_a(this.field_146128_h, this.field_146129_i, this.field_146128_h + this.field_146120_f, this.field_146129_i + this.field_146121_g, fill);
			if (this.lined)
			{
				int line = 0xFFDDDDDD;
				this.func_73730_a(this.field_146128_h, this.field_146128_h + this.field_146120_f - 1, this.field_146129_i, line);
				this.func_73730_a(this.field_146128_h, this.field_146128_h + this.field_146120_f - 1, this.field_146129_i + this.field_146121_g - 1, line);
				this.func_73728_b(this.field_146128_h, this.field_146129_i, this.field_146129_i + this.field_146121_g - 1, line);
				this.func_73728_b(this.field_146128_h + this.field_146120_f - 1, this.field_146129_i, this.field_146129_i + this.field_146121_g - 1, line);
			}
			this.func_146119_b(mc, mouseX, mouseY);

			int textColor = 14737632;
			if (this.packedFGColour != 0)
			{
				textColor = this.packedFGColour;
			}
			else if (state == 0)
			{
				textColor = 10526880;
			}
			else if (this.field_146123_n)
			{
				textColor = 16777120;
			}
			FontRenderer fr = mc.field_71466_p;
			this.func_73732_a(fr, this.field_146126_j, this.field_146128_h + this.field_146120_f / 2, this.field_146129_i + (this.field_146121_g - 8) / 2, textColor);
		}
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}
}
