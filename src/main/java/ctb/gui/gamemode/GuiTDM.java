/*
 * Builds a client-side screen that centres a 176 by 166 panel, creates navigation, choose and exit
 * buttons at offsets from its corner, then hands over to addButtons. The renderItem overloads draw
 * an ItemStack at a screen point in one of two sizes, optionally preceded by an enlarged copy
 * drawn with a green "[]" string. The inner GuiItemButton draws its own scaled background and
 * label when drawButton is set, and always draws its item through renderItem. The item button
 * decides whether to pass the extra-draw flag by comparing its id minus 2000 with selItem or
 * selSItem, chosen by the shared sec flag.
 */
package ctb.gui.gamemode;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTBPlayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiTDM extends GuiScreen {
    /**
     * Panel size used for centring; initialisation halves the screen space left over around it.
     */
    private int xSize = 176;
    private int ySize = 166;
    private int guiX;
    private int guiY;
    private GuiButton buy;
    private GuiButton left;
    private GuiButton right;
    private GuiButton up;
    private GuiButton down;
    private GuiButton doneButton;
    private GuiButton swi;
    private int country;
    private GuiButton us;
    private GuiButton ge;
    private GuiButton uk;
    private int page = 0;
    private float xSize_lo;
    private float ySize_lo;
    private RenderItem itemRender;
    protected int guiLeft;
    protected int guiTop;

    @Override
    public boolean func_73868_f() {
        return false;
    }

    public GuiTDM() {
        this.itemRender = new RenderItem();
    }

    /**
     * selItem and selSItem hold selection indices; sec picks which of the two every GuiItemButton
     * compares its id against when drawing.
     */
    private int stackSize = 1;
    private int selItem;
    private int selSItem;
    private boolean sec;

    @Override
    @SuppressWarnings("unchecked")
    public void func_73866_w_() {
        super.func_73866_w_();
        CTBPlayer ctbPlayer = CTBPlayer.get(this.field_146297_k.field_71439_g);
        if (ctbPlayer.selPrim != null && !ctbPlayer.selPrim.isEmpty())
            ;
        if (ctbPlayer.selSeco != null && !ctbPlayer.selSeco.isEmpty())
            ;
        // guiLeft/guiX and guiTop/guiY get identical values, e.g. a 480-wide screen gives (480 -
        // 176) / 2 = 152.
        this.guiLeft = (this.field_146294_l - this.xSize) / 2;
        this.guiTop = (this.field_146295_m - this.ySize) / 2;
        this.guiX = (this.field_146294_l - this.xSize) / 2;
        this.guiY = (this.field_146295_m - this.ySize) / 2;
        int buttonWidth = xSize / 2 - 10;

        // Widths derive from the panel width, so Choose and Exit are 176 - 100 = 76 wide and each
        // arrow button is 176 - 160 = 16 wide.
        this.buy = new GuiButton(0, guiX + 80, guiY + 143, xSize - 100, 20, "Choose");
        this.left = new GuiButton(1, guiX + 30, guiY + 85, xSize - 160, 20, "<");
        this.right = new GuiButton(2, guiX + 128, guiY + 85, xSize - 160, 20, ">");
        this.doneButton = new GuiButton(3, guiX + 49, guiY + 110, xSize - 100, 20, "Exit");
        // up and down sit outside the panel's left edge, at x offsets -5 and -25 from its corner.
        this.up = new GuiButton(1, guiX - 5, guiY + 143, xSize - 160, 20, ">");
        this.down = new GuiButton(2, guiX - 25, guiY + 143, xSize - 160, 20, "<");

        // addButtons runs last, so an override sees every button field already built.
        addButtons();
    }

    public void addButtons() {

    }

    @Override
    protected void func_146284_a(GuiButton guibutton) {
    }

    @Override
    public void func_73863_a(int par1, int par2, float par3) {

    }

    protected int paneWidth = 256;
    protected int paneHeight = 202;

    /**
     * Defaults to the large size with no extra highlighted copy.
     */
    public void renderItem(ItemStack item, int x, int y) {
        renderItem(item, x, y, true);
    }

    public void renderItem(ItemStack item, int x, int y, boolean scaleLarge) {
        renderItem(item, x, y, scaleLarge, false);
    }

    /**
     * Despite its name, disableLight = true makes the method draw an extra enlarged copy of the
     * item with a green "[]" string before the normal one, giving the highlighted look.
     */
    public void renderItem(ItemStack item, int x, int y, boolean scaleLarge, boolean disableLight) {
        GL11.glDisable(2896);
        GL11.glEnable(32826);
        GL11.glEnable(2903);
        GL11.glEnable(2896);
        RenderHelper.func_74520_c();
        // The outer matrix push keeps this call's translate and scale from leaking into later
        // drawing; it is popped before the state is reset.
        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, 0.0F);
        // Large mode doubles everything; the extra copy is shifted by (-6, -7) before its own 2x
        // scale so it sits around the main item.
        if (scaleLarge) {
            if (disableLight) {
                // The inner push and pop confine the extra copy's offset and scale, so the main
                // item below still starts from the plain (x, y) frame.
                GL11.glPushMatrix();
                GL11.glTranslatef(-6F, -7F, 0F);
                GL11.glScalef(2F, 2F, 2F);
                itemRender.func_94148_a(this.field_146297_k.field_71466_p, this.field_146297_k.func_110434_K(), item, 0,
                        0, EnumChatFormatting.GREEN + "[]");
                GL11.glPopMatrix();
            }
            GL11.glScalef(2F, 2F, 2F);
        } else {
            // Small mode draws the main item at 1.1x after moving it by (6, 4.5); the optional
            // copy is 1.4x, shifted by (-2.75, -2.5).
            if (disableLight) {
                GL11.glPushMatrix();
                GL11.glTranslatef(-2.75F, -2.5F, 0F);
                GL11.glScalef(1.4F, 1.4F, 1F);
                itemRender.func_94148_a(this.field_146297_k.field_71466_p, this.field_146297_k.func_110434_K(), item, 0,
                        0, EnumChatFormatting.GREEN + "[]");
                GL11.glPopMatrix();
            }
            GL11.glTranslatef(6F, 4.5F, 0F);
            GL11.glScalef(1.1F, 1.1F, 1F);
        }
        // The main item is drawn at (0, 0) of the transformed frame, so x, y and the scale chosen
        // above fully decide where it lands.
        itemRender.func_77015_a(this.field_146297_k.field_71466_p, this.field_146297_k.func_110434_K(), item, 0, 0);
        GL11.glPopMatrix();
        RenderHelper.func_74518_a();
        GL11.glDisable(32826);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
        GL11.glDisable(3553);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
        // Colour is reset to opaque white so later GUI drawing is not tinted by state left from
        // item rendering.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    private static final ResourceLocation RES_ITEM_GLINT = new ResourceLocation(
            "textures/misc/enchanted_item_glint.png");

    @SideOnly(Side.CLIENT)
    public class GuiItemButton extends GuiButton {
        /**
         * These fields share names with the superclass's, so this class's methods read these
         * copies, which the constructor fills from its arguments.
         */
        protected int field_146120_f;
        protected int field_146121_g;
        public int field_146128_h;
        public int field_146129_i;
        public String field_146126_j;
        public int field_146127_k;
        public boolean field_146124_l;
        public boolean drawButton;
        protected boolean field_82253_i;
        public ItemStack item;
        public boolean scaleLarge = true;

        /**
         * Uses a default size of 200 by 20.
         */
        public GuiItemButton(int par1, int par2, int par3, String par4Str, ItemStack i) {
            this(par1, par2, par3, 200, 20, par4Str, i);
        }

        /**
         * Same as the seven-argument form but sets drawButton, which otherwise stays false.
         */
        public GuiItemButton(int par1, int par2, int par3, int par4, int par5, String par6Str, ItemStack i,
                boolean drwBttn) {
            this(par1, par2, par3, par4, par5, par6Str, i);
            this.drawButton = drwBttn;
        }

        public GuiItemButton(int par1, int par2, int par3, int par4, int par5, String par6Str, ItemStack i) {
            super(par1, par2, par3, par4, par5, par6Str);
            this.field_146120_f = 200;
            this.field_146121_g = 20;
            this.field_146124_l = true;
            this.drawButton = false;
            this.field_146127_k = par1;
            this.field_146128_h = par2;
            this.field_146129_i = par3;
            this.field_146120_f = par4;
            this.field_146121_g = par5;
            this.field_146126_j = par6Str;
            this.item = i;
        }

        @Override
        public int func_146114_a(boolean par1) {
            byte hoverState = 1;
            if (!this.field_146124_l) {
                hoverState = 0;
            } else if (par1) {
                hoverState = 2;
            }
            return hoverState;
        }

        @Override
        protected void func_146119_b(Minecraft p_146119_1_, int p_146119_2_, int p_146119_3_) {
        }

        @Override
        public void func_146118_a(int p_146118_1_, int p_146118_2_) {
        }

        @Override
        public boolean func_146116_c(Minecraft p_146116_1_, int p_146116_2_, int p_146116_3_) {
            // Hit test is half-open: with x 10 and width 200, a click at 209 counts and one at 210
            // does not.
            return this.field_146124_l && this.field_146125_m && p_146116_2_ >= this.field_146128_h
                    && p_146116_3_ >= this.field_146129_i && p_146116_2_ < this.field_146128_h + this.field_146120_f
                    && p_146116_3_ < this.field_146129_i + this.field_146121_g;
        }

        @Override
        public boolean func_146115_a() {
            return this.field_146123_n;
        }

        @Override
        public void func_146111_b(int mouseX, int mouseY) {
        }

        @Override
        public void func_146113_a(SoundHandler soundHandlerIn) {
            soundHandlerIn
                    .func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("gui.button.press"), 1.0F));
        }

        @Override
        public int func_146117_b() {
            return this.field_146120_f;
        }

        public int func_154310_c() {
            return this.field_146121_g;
        }

        @Override
        public void func_146112_a(Minecraft p_146112_1_, int p_146112_2_, int p_146112_3_) {
            // The face is drawn only when drawButton is set; the item below is drawn in every
            // case.
            if (this.drawButton) {
                GL11.glPushMatrix();
                // Moves to the button corner, shifts by (-9, -6), scales 1.5x, then shifts a
                // further 3 scaled units, i.e. 4.5 screen pixels.
                GL11.glTranslatef(this.field_146128_h, this.field_146129_i, 0);
                GL11.glTranslatef(-9.0F, -6.0F, 0);
                GL11.glScalef(1.5F, 1.5F, 1F);
                GL11.glTranslatef(3F, 3F, 0);
                FontRenderer fontrenderer = p_146112_1_.field_71466_p;
                p_146112_1_.func_110434_K().func_110577_a(field_146122_a);
                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                // The hover box uses the same (-9, -6) shift as the drawing but the unscaled width
                // and height.
                this.field_146123_n = p_146112_2_ >= this.field_146128_h - 9 && p_146112_3_ >= this.field_146129_i - 6
                        && p_146112_2_ < this.field_146128_h - 9 + this.field_146120_f
                        && p_146112_3_ < this.field_146129_i - 6 + this.field_146121_g;
                int hoverState = this.func_146114_a(this.field_146123_n);
                GL11.glEnable(3042);
                OpenGlHelper.func_148821_a(770, 771, 1, 0);
                GL11.glBlendFunc(770, 771);
                // Two 10-by-20 slices, from texture columns 0 and 190, join into a 20-wide face in
                // the scaled frame.
                this.func_73729_b(0, 0, 0, 46 + hoverState * 20, 10, 20);
                this.func_73729_b(10, 0, 190, 46 + hoverState * 20, 10, 20);
                this.func_146119_b(p_146112_1_, p_146112_2_, p_146112_3_);
                // A non-zero packedFGColour wins; otherwise disabled beats hovered, and the
                // default colour applies if neither holds.
                int color = 14737632;
                if (this.packedFGColour != 0) {
                    color = this.packedFGColour;
                } else if (!this.field_146124_l) {
                    color = 10526880;
                } else if (this.field_146123_n) {
                    color = 16777120;
                }
                // The label is centred on width / 2 in the scaled frame, and vertically at (height
                // - 8) / 2, e.g. 6 for height 20.
                this.func_73732_a(fontrenderer, this.field_146126_j, this.field_146120_f / 2,
                        (this.field_146121_g - 8) / 2, color);
                // After this pop the item is placed in screen coordinates at (x - 7, y - 8); with
                // sec false, id 2003 is compared with selItem = 3.
                GL11.glPopMatrix();
            }
            // Item is drawn highlighted when this button's id matches the current selection
            renderItem(this.item, this.field_146128_h - 7, this.field_146129_i - 8, scaleLarge,
                    field_146127_k - 2000 == (sec ? selSItem : selItem));
            GL11.glDisable(2896);
        }

    }
}
