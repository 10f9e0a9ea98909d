package ctb.buttons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * The mod's plain button: its own textures stretched over the rectangle, a hover overlay and a
 * scalable label, centred or left-aligned, with optional right-hand text.
 */
@SideOnly(Side.CLIENT)
public class GuiCTBButton extends GuiButton {
	// Instance fields, so a subclass can swap the textures in its constructor.
	protected ResourceLocation buttonTextureCTB = new ResourceLocation("ctb:textures/gui/main/button.png");
	protected ResourceLocation buttonTextureHoverCTB = new ResourceLocation("ctb:textures/gui/main/button_hover.png");
	protected ResourceLocation buttonTextureSelectedCTB = new ResourceLocation("ctb:textures/gui/main/button_selected.png");
	/**
	 * When set, these replace the textures above for this one button.
	 */
	public ResourceLocation overrideResourceLocation = null;
	public ResourceLocation overrideResourceLocationHover = null;
	public boolean selected = false;
	public String rightDisplay = null;
	public float textScale = 1;
	public boolean centered = true;

	/**
	 * Defaults to the standard 200 by 20 button size.
	 */
	public GuiCTBButton(int id, int x, int y, String displayString)
	{
		this(id, x, y, 200, 20, displayString);
	}

	public GuiCTBButton(int id, int x, int y, int width, int height, String displayString)
	{
		super(id, x, y, width, height, displayString);
		this.field_146124_l = true;
		this.field_146125_m = true;
		this.field_146127_k = id;
		this.field_146128_h = x;
		this.field_146129_i = y;
		this.field_146120_f = width;
		this.field_146121_g = height;
		this.field_146126_j = displayString;
	}

	public int func_154310_c()
	{
		return this.field_146121_g;
	}

	public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
	{
		if (this.field_146125_m)
		{
			// Hover is stored on every draw; func_146115_a reports the last frame's value.
			this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
			this.func_146114_a(this.field_146123_n);

			ResourceLocation base = this.overrideResourceLocation != null ? this.overrideResourceLocation : (this.selected ? this.buttonTextureSelectedCTB : this.buttonTextureCTB);
			ResourceLocation hover = this.overrideResourceLocationHover != null ? this.overrideResourceLocationHover : this.buttonTextureHoverCTB;
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			GL11.glEnable(GL11.GL_BLEND);
			OpenGlHelper.func_148821_a(770, 771, 1, 0);
			GL11.glBlendFunc(770, 771);
			mc.func_110434_K().func_110577_a(base);
			this.func_73729_b(this.field_146128_h, this.field_146129_i, 0, 0, this.field_146120_f, this.field_146121_g);
			// The hover overlay is drawn over the base only when the button is usable.
			if (this.field_146123_n && this.field_146124_l && !this.selected)
			{
				mc.func_110434_K().func_110577_a(hover);
				this.func_73729_b(this.field_146128_h, this.field_146129_i, 0, 0, this.field_146120_f, this.field_146121_g);
			}
			this.func_146119_b(mc, mouseX, mouseY);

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
			int textY = this.field_146129_i + (this.field_146121_g - 8) / 2;
			// The label is scaled about its anchor: the centre when centered, else the left edge
			// plus 4.
			int anchorX = this.centered ? this.field_146128_h + this.field_146120_f / 2 : this.field_146128_h + 4;
			GL11.glPushMatrix();
			GL11.glTranslatef(anchorX, this.field_146129_i + this.field_146121_g / 2, 0);
			GL11.glScalef(this.textScale, this.textScale, this.textScale);
			GL11.glTranslatef(-anchorX, -(this.field_146129_i + this.field_146121_g / 2), 0);
			if (this.centered)
			{
				this.func_73732_a(fr, this.field_146126_j, anchorX, textY, textColor);
			}
			else
			{
				this.func_73731_b(fr, this.field_146126_j, anchorX, textY, textColor);
			}
			GL11.glPopMatrix();

			// The right-hand text ends 4 pixels inside the right edge.
			if (this.rightDisplay != null)
			{
				int rightX = (int) (this.field_146128_h + this.field_146120_f - 4 - fr.func_78256_a(this.rightDisplay) * this.textScale);
				GL11.glPushMatrix();
				GL11.glTranslatef(rightX, this.field_146129_i + this.field_146121_g / 2, 0);
				GL11.glScalef(this.textScale, this.textScale, this.textScale);
				GL11.glTranslatef(-rightX, -(this.field_146129_i + this.field_146121_g / 2), 0);
				this.func_73731_b(fr, this.rightDisplay, rightX, textY, textColor);
				GL11.glPopMatrix();
			}
			GL11.glDisable(GL11.GL_BLEND);
		}
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}

	/**
	 * Draws the whole bound texture stretched over the given rectangle; the texture offsets are ignored.
	 */
	public void func_73729_b(int x, int y, int u, int v, int width, int height)
	{
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78374_a((double)(x + 0), (double)(y + height), (double)this.field_73735_i, 0.0D, 1.0D);
		tessellator.func_78374_a((double)(x + width), (double)(y + height), (double)this.field_73735_i, 1.0D, 1.0D);
		tessellator.func_78374_a((double)(x + width), (double)(y + 0), (double)this.field_73735_i, 1.0D, 0.0D);
		tessellator.func_78374_a((double)(x + 0), (double)(y + 0), (double)this.field_73735_i, 0.0D, 0.0D);
		tessellator.func_78381_a();
	}
}
