/*
 * Draws and hit-tests a client-side loadout-menu button with its own textures, tint and centre
 * scaling. It draws in one of two layouts: label plus right-aligned text when rightDisplay is set,
 * or an item icon, fitted label and a level number or lock icon otherwise. Each draw also
 * recomputes the hover flag that func_146115_a returns, so that method reflects the mouse position
 * from the last draw. func_73729_b is overridden to stretch the whole bound texture over the
 * button, which every texture drawn here depends on.
 */
package ctb.buttons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.handlers.Position;
import ctb.items.ItemCTBArmor;
import ctb.items.ItemSPCTBArmor;
import ctb.items.ItemSpecialGun;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiLoadoutButton extends GuiButton {
	protected static final ResourceLocation buttonTextureCTB = new ResourceLocation("ctb:textures/gui/main/loadout_button.png");
	protected static final ResourceLocation buttonTextureHoverCTB = new ResourceLocation("ctb:textures/gui/main/loadout_button_hover.png");
	protected static final ResourceLocation buttonTextureSelectedCTB = new ResourceLocation("ctb:textures/gui/main/loadout_button_selected.png");
	protected static final ResourceLocation lockIcon = new ResourceLocation("ctb:textures/gui/kits/lock.png");
	/**
	 * When true, draws the selected background texture and suppresses the hover overlay.
	 */
	public boolean selected = false;
	/**
	 * Non-null switches drawing to the two-column text layout; null selects the item-icon layout.
	 */
	public String rightDisplay = null;
	public float textScale = 1;
	protected float scale = 1;
	/**
	 * RGB tint for the background textures, read as x, y, z.
	 */
	public Position color = new Position(1,1,1);
	public boolean actDisabled;
	public boolean osB = false;
	public int level = 0;
	/**
	 * Must be 0 or more for an ItemCTBArmor item to get its ownership lock check.
	 */
	public int kitID = -1;
	ItemStack stack;
	public Item item;
	/**
	 * Kept per button because its field_77024_a flag is switched off for greyed icons and restored
	 * after each icon draw.
	 */
	private RenderItem itemRender = new RenderItem();
	/**
	 * When true, the label is drawn at full size even if it is wider than the 68-pixel limit.
	 */
	public boolean noScale = false;
	public GuiLoadoutButton(int id, int x, int y, String displayString)
	{
		this(id, x, y, 200, 20, displayString);
	}

	public GuiLoadoutButton(int id, int x, int y, int width, int height, String displayString)
	{
		// The superclass fields are then set directly from the arguments, so the passed width and
		// height are what the button ends up with.
		super(id, x, y, width, height, displayString);
		this.field_146120_f = 200;
		this.field_146121_g = 20;
		this.field_146124_l = true;
		this.field_146127_k = id;
		this.field_146128_h = x;
		this.field_146129_i = y;
		this.field_146120_f = width;
		this.field_146121_g = height;
		this.field_146126_j = displayString;
	}

	/**
	 * Returns 0 if the button is disabled, 1 if the mouse is NOT hovering over
	 * this button and 2 if it IS hovering over this button.
	 */
	public int func_146114_a(boolean isMouseHovering)
	{
		byte state = 1;

		// actDisabled forces state 0 even while field_146124_l is true; it is not checked by the
		// hit test in func_146116_c.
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

	protected void func_146119_b(Minecraft mc, int mouseX, int mouseY) {}

	public void func_146118_a(int mouseX, int mouseY) {}

	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY)
	{
		// Half-open rectangle test: a point at x + width or y + height is outside, and
		// field_146124_l and field_146125_m must both be true.
		return this.field_146124_l && this.field_146125_m && mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
	}

	public boolean func_146115_a()
	{
		return this.field_146123_n;
	}

	public void func_146111_b(int mouseX, int mouseY) {}

	public void func_146113_a(SoundHandler soundHandler)
	{
		soundHandler.func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("gui.button.press"), 1.0F));
	}

	public int func_146117_b()
	{
		return this.field_146120_f;
	}

	public int func_154310_c()
	{
		return this.field_146121_g;
	}

	/**
	 * field_146125_m gates all drawing; when false, only the final colour reset runs.
	 */
	public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
	{
		if (this.field_146125_m)
		{
			GL11.glPushMatrix();
			// Translating to the centre, scaling, and translating back scales the button about its
			// centre; with x 10 and width 100 the pivot x is 60 (integer halving).
			GL11.glTranslatef(this.field_146128_h+this.field_146120_f/2, this.field_146129_i+this.field_146121_g/2, 0);
			GL11.glScalef(this.scale, this.scale, this.scale);
			GL11.glTranslatef(-(this.field_146128_h+this.field_146120_f/2), -(this.field_146129_i+this.field_146121_g/2), 0);
			mc.func_110434_K().func_110577_a(selected?this.buttonTextureSelectedCTB:buttonTextureCTB);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			GL11.glColor4d(color.x, color.y, color.z, 1D);

			// The hover flag is stored here on every draw, so later hit and hover reads depend on
			// this having run.
			this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
			this.func_146114_a(this.field_146123_n);
			GL11.glEnable(GL11.GL_BLEND);
			OpenGlHelper.func_148821_a(770, 771, 1, 0);
			GL11.glBlendFunc(770, 771);
			this.func_73729_b(this.field_146128_h, this.field_146129_i, 0, 0, this.field_146120_f, this.field_146121_g);

			// Hover overlay is drawn on top of the base texture, and only for unselected buttons.
			if (this.field_146123_n&&!selected)
			{
				mc.func_110434_K().func_110577_a(this.buttonTextureHoverCTB);
				this.func_73729_b(this.field_146128_h, this.field_146129_i, 0, 0, this.field_146120_f, this.field_146121_g);
			}

			this.func_146119_b(mc, mouseX, mouseY);
			int textColor = 14737632;

			// A nonzero packedFGColour overrides the disabled and hover colours.
			if (packedFGColour != 0)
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
			if (this.rightDisplay != null){
				GL11.glPushMatrix();
				GL11.glTranslatef(this.field_146128_h+2, this.field_146129_i+this.field_146121_g/2, 0);
				GL11.glScalef(textScale, textScale, textScale);
				GL11.glTranslatef(-(this.field_146128_h+2), -(this.field_146129_i+this.field_146121_g/2), 0);
				this.func_73731_b(fr, this.field_146126_j, this.field_146128_h + 2, this.field_146129_i + (this.field_146121_g - 8) / 2, textColor);
				GL11.glPopMatrix();
				// The right text's width is divided by 1.5 only when textScale is exactly 0.6; for
				// x 10, width 100, text width 30 and scale 0.6, widt is 10 + 100 - 20 = 90.
				int widt = (int) (this.field_146128_h+this.field_146120_f-fr.func_78256_a(this.rightDisplay)/(textScale==0.6f?1.5f:1));
				GL11.glPushMatrix();
				// Scaling about (widt, vertical centre) keeps the scaled right text anchored at
				// its left edge.
				GL11.glTranslatef(widt, this.field_146129_i+this.field_146121_g/2, 0);
				GL11.glScalef(textScale, textScale, textScale);
				GL11.glTranslatef(-widt, -(this.field_146129_i+this.field_146121_g/2), 0);
				this.func_73731_b(fr, this.rightDisplay, widt, this.field_146129_i + (this.field_146121_g - 8) / 2, textColor);
				GL11.glPopMatrix();
			}
			else{
				RenderHelper.func_74520_c();
				if (item != null){
					// The stack is built on the first draw that has an item and reused on later
					// draws.
					if (this.stack==null){
						this.stack = new ItemStack(item);
					}
					GL11.glPushMatrix();
					GL11.glTranslatef(this.field_146128_h+6, this.field_146129_i+3, 0);
					GL11.glScalef(1.5f, 1.5f, 1.5f);
					GL11.glTranslatef(-(this.field_146128_h+6), -(this.field_146129_i+3), 0);
					// Negative level with a label containing "available" (any case) draws the icon
					// as a faint dark silhouette.
					if (level<0&&this.field_146126_j.toLowerCase().contains("available")){
						GL11.glDisable(GL11.GL_NORMALIZE);
						GL11.glDisable(GL11.GL_BLEND);
						GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
						GL11.glColor4f(0.0F, 0.0F, 0.0F, 0.25F);
						itemRender.field_77024_a = false;
					}
					this.itemRender.func_77015_a(mc.field_71466_p, mc.func_110434_K(), stack, this.field_146128_h+6, this.field_146129_i+3);
					GL11.glPopMatrix();
					GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
					// Restores the renderer flag so a greyed draw does not carry over to the next
					// one.
					itemRender.field_77024_a = true;
				}
				RenderHelper.func_74518_a();
				float s2 = 1;
				float wid = fr.func_78256_a(this.field_146126_j);
				// Labels wider than 68 pixels are shrunk to fit unless field_74335_Z of
				// field_71474_y is 1; a width of 85 gives a scale of 0.8.
				if (wid>68&&mc.field_71474_y.field_74335_Z!=1) s2 = 68/wid;
				GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
				GL11.glPushMatrix();
				if (!noScale){
					// Scales about the label's start point at x + 33, leaving room for the icon on
					// the left.
					GL11.glTranslatef(this.field_146128_h+33, this.field_146129_i + (this.field_146121_g - 8) / 2, 0);
					GL11.glScalef(s2, s2, s2);
					GL11.glTranslatef(-(this.field_146128_h+33), -(this.field_146129_i + (this.field_146121_g - 8) / 2), 0);
				}
				this.func_73731_b(fr, this.field_146126_j, this.field_146128_h + 33, this.field_146129_i + (this.field_146121_g - 8) / 2, textColor);
				GL11.glPopMatrix();
				// A positive level takes precedence over the lock checks below, so levelled
				// buttons never show a lock.
				if (level>0){
					// The level text is prefixed with dark red when field_146124_l is false,
					// otherwise with a reset code.
					EnumChatFormatting fm = this.field_146124_l?EnumChatFormatting.RESET:EnumChatFormatting.DARK_RED;
					String levelText = level+"";
					this.func_73732_a(fr, fm+levelText, this.field_146128_h + field_146120_f - 10, this.field_146129_i + (this.field_146121_g - 4) / 2, textColor);
					GL11.glPushMatrix();
					float x = this.field_146128_h + field_146120_f - 20;
					float y = this.field_146129_i + (this.field_146121_g - 4) / 2;
					GL11.glTranslatef(x, y, 0);
					GL11.glScalef(0.7f, 0.7f, 0.7f);
					GL11.glTranslatef(-x, -y, 0);
					// The smaller "lvl" caption is drawn at 0.7 scale around a point 20 pixels in
					// from the right edge.
					this.func_73732_a(fr, fm+"lvl", this.field_146128_h + field_146120_f - 6, this.field_146129_i + 4, textColor);
					GL11.glPopMatrix();
				}
				else if (item instanceof ItemSpecialGun){
					GL11.glEnable(GL11.GL_NORMALIZE);
					GL11.glEnable(GL11.GL_BLEND);
					GL11.glBlendFunc(770, 771);
					ItemSpecialGun sgun = (ItemSpecialGun) item;
					if (!sgun.ownedByPlayer(mc.field_71439_g)){
						mc.func_110434_K().func_110577_a(lockIcon);
						// The lock is a square of side equal to the button height, flush with the
						// right edge.
						this.func_73729_b(this.field_146128_h+field_146120_f-field_146121_g, this.field_146129_i, 0, 0, field_146121_g, field_146121_g);
					}
					GL11.glDisable(GL11.GL_NORMALIZE);
					GL11.glDisable(GL11.GL_BLEND);
					GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
				}
				else if (item instanceof ItemCTBArmor&&kitID>=0){
					GL11.glEnable(GL11.GL_NORMALIZE);
					GL11.glEnable(GL11.GL_BLEND);
					GL11.glBlendFunc(770, 771);
					// Armor ownership is checked per kit id rather than per item.
					if (!ItemSPCTBArmor.ownedByPlayer(mc.field_71439_g,kitID)){
						mc.func_110434_K().func_110577_a(lockIcon);
						this.func_73729_b(this.field_146128_h+field_146120_f-field_146121_g, this.field_146129_i, 0, 0, field_146121_g, field_146121_g);
					}
					GL11.glDisable(GL11.GL_NORMALIZE);
					GL11.glDisable(GL11.GL_BLEND);
					GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
				}
			}
			// Pops the centre-scaling matrix pushed at the start of drawing.
			GL11.glPopMatrix();
		}
		
		// Resets the colour so the tint does not leak into whatever is drawn next.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}

	/**
	 * Draws the whole bound texture stretched over the given rectangle; the texture offsets are ignored.
	 */
	public void func_73729_b(int x, int y, int u, int v, int width, int height)
	{
		float texelWidth = 0.00390625F;
		float texelHeight = 0.00390625F;
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		// Texture coordinates run from 0 to 1 on both axes, so the full texture is stretched over
		// width by height at depth field_73735_i.
		tessellator.func_78374_a((double)(x + 0), (double)(y + height), (double)this.field_73735_i, 0.0D, 1.0D);
		tessellator.func_78374_a((double)(x + width), (double)(y + height), (double)this.field_73735_i, 1.0D, 1.0D);
		tessellator.func_78374_a((double)(x + width), (double)(y + 0), (double)this.field_73735_i, 1.0D, 0.0D);
		tessellator.func_78374_a((double)(x + 0), (double)(y + 0), (double)this.field_73735_i, 0.0D, 0.0D);
		tessellator.func_78381_a();
	}
}
