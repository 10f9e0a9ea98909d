/*
 * Shows a client-side result screen: a textured image stretched to 80 by 30 at screen centre, a
 * "Kills" count read from CTBPlayer below it, and one Close button. Pressing the enabled button
 * calls func_71053_j on the client player. Layout is recomputed from the current screen size on
 * every initialisation and draw.
 */
package ctb.gui.gamemode;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTBPlayer;
import ctb.buttons.GuiColoredButton;
import ctb.handlers.Position;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiVictory extends GuiScreen {
    private static final ResourceLocation vic = new ResourceLocation("ctb:textures/gui/decor/victory.png");

    protected int guiLeft;
    protected int guiTop;

    @Override
    public boolean func_73868_f() {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void func_73866_w_() {
        super.func_73866_w_();

        int xCentre = field_146294_l / 2;
        int yCentre = field_146295_m / 2;

        int xSize = 176;
        guiLeft = (field_146294_l - xSize) / 2;
        int ySize = 166;
        guiTop = (field_146295_m - ySize) / 2;

        // A 90-wide button, so xCentre - 45 centres it; it sits 40 below centre.
        GuiColoredButton refresh = new GuiColoredButton(0, xCentre - 45, yCentre + 40, 90, 20, "Close",
                new Position(0.5, 0.1, 0.1));
        refresh.lined = false;

        // Clearing first leaves exactly one button however often initialisation runs.
        field_146292_n.clear();
        field_146292_n.add(refresh);
    }

    protected int paneWidth = 256;
    protected int paneHeight = 202;

    @Override
    protected void func_146284_a(GuiButton guibutton) {
        // Only an enabled button acts; a disabled one is ignored.
        if (guibutton.field_146124_l) {
            field_146297_k.field_71439_g.func_71053_j();
        }
    }

    @Override
    public void func_73863_a(int par1, int par2, float par3) {
        func_146276_q_();
        this.func_146276_q_();
        super.func_73863_a(par1, par2, par3);

        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        int xCentre = field_146294_l / 2;
        int yCentre = field_146295_m / 2;
        CTBPlayer ctbPlayer = CTBPlayer.get(this.field_146297_k.field_71439_g);
        // The kills line sits 20 below centre, just under the image, whose bottom edge is at
        // yCentre + 15.
        func_73732_a(field_146289_q, "Kills: " + ctbPlayer.kills, xCentre, yCentre + 20, 0xFFFFFFFF);

        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        int xSize = 80;
        int ySize = 30;

        // The texture must be bound before drawFullRect, which only emits the vertices.
        field_146297_k.field_71446_o.func_110577_a(vic);

        drawFullRect(xCentre - xSize / 2, yCentre - ySize / 2, xSize, ySize);
    }

    /**
     * Emits one quad at (x, y) of size w by h, mapping the whole texture from UV (0,0) to (1,1) at
     * the current z level, e.g. the victory image at (xCentre - 40, yCentre - 15).
     */
    public void drawFullRect(int p_73729_1_, int p_73729_2_, int p_73729_5_, int p_73729_6_) {
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78374_a(p_73729_1_ + 0.0F, p_73729_2_ + p_73729_6_, field_73735_i, 0.0D, 1.0D);
        tessellator.func_78374_a(p_73729_1_ + p_73729_5_, p_73729_2_ + p_73729_6_, field_73735_i, 1.0D, 1.0D);
        tessellator.func_78374_a(p_73729_1_ + p_73729_5_, p_73729_2_ + 0.0F, field_73735_i, 1.0D, 0.0D);
        tessellator.func_78374_a(p_73729_1_ + 0.0F, p_73729_2_ + 0.0F, field_73735_i, 0.0D, 0.0D);
        tessellator.func_78381_a();
    }
}
