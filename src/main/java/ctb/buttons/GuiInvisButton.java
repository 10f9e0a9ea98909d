package ctb.buttons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;

import org.lwjgl.opengl.GL11;

/**
 * A click area over something the screen draws itself. It draws nothing, or only its text when
 * drawText is set, and is clicked like any button.
 */
@SideOnly(Side.CLIENT)
public class GuiInvisButton extends GuiButton {
	public boolean centered = false;
	public float scale = 1;
	public boolean drawText = false;

	public GuiInvisButton(int id, int x, int y, int width, int height, String displayString)
	{
		super(id, x, y, width, height, displayString);
	}

	public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
	{
		if (this.field_146125_m)
		{
			// Hover is kept up to date for screens that highlight what lies under the button.
			this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
			if (this.drawText && this.field_146126_j != null && !this.field_146126_j.isEmpty())
			{
				int textColor = 14737632;
				if (this.packedFGColour != 0)
				{
					textColor = this.packedFGColour;
				}
				else if (!this.field_146124_l)
				{
					textColor = 10526880;
				}
				else if (this.field_146123_n)
				{
					textColor = 16777120;
				}
				FontRenderer fr = mc.field_71466_p;
				// The text is scaled about the button's top-left corner, or its top centre when
				// centered.
				int anchorX = this.centered ? this.field_146128_h + this.field_146120_f / 2 : this.field_146128_h;
				GL11.glPushMatrix();
				GL11.glTranslatef(anchorX, this.field_146129_i, 0);
				GL11.glScalef(this.scale, this.scale, this.scale);
				GL11.glTranslatef(-anchorX, -this.field_146129_i, 0);
				if (this.centered)
				{
					this.func_73732_a(fr, this.field_146126_j, anchorX, this.field_146129_i, textColor);
				}
				else
				{
					this.func_73731_b(fr, this.field_146126_j, anchorX, this.field_146129_i, textColor);
				}
				GL11.glPopMatrix();
			}
		}
	}
}
