package ctb.authsuccessor.gui;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;

public class GuiAuthBase extends GuiScreen {
    private static final ResourceLocation blank = new ResourceLocation("ctb:textures/gui/blank2.png");

    protected ArrayList<GuiTextField> text_fields
        = new ArrayList<GuiTextField>();
    
    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        Keyboard.enableRepeatEvents(true);
        this.field_146292_n.clear();
    }

    @Override
    public void func_146281_b() {
        Keyboard.enableRepeatEvents(false);
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }

    @Override
    protected void func_73864_a(int par1, int par2, int par3)
    {
        super.func_73864_a(par1, par2, par3);
        for(int i = 0; i < text_fields.size(); ++i) {
            text_fields.get(i).func_146192_a(par1, par2, par3);
        }
    }

    @Override
    public void func_73863_a(int par1, int par2, float par3) {
        this.func_146276_q_();
        ScaledResolution scaledresolution = new ScaledResolution(field_146297_k, field_146297_k.field_71443_c, field_146297_k.field_71440_d);
        int w = scaledresolution.func_78326_a();
        int h = scaledresolution.func_78328_b();

        field_146297_k.field_71446_o.func_110577_a(blank);
		drawFullRect(w / 2 - 200, h / 2 - 100, 0, 0, 400, 200);

        for(int i = 0; i < text_fields.size(); ++i) {
            text_fields.get(i).func_146194_f();
        }

        super.func_73863_a(par1, par2, par3);
    }

    @Override
    protected void func_73869_a(char c, int i)
    {
        super.func_73869_a(c, i);
        for(int index = 0; index < text_fields.size(); index++) {
            if(text_fields.get(index).func_146206_l()) {
                text_fields.get(index).func_146201_a(c, i);
            }
        }
    }

    // Draws the whole bound texture stretched over the given rectangle
    public void drawFullRect(int p_73729_1_, int p_73729_2_, int p_73729_3_, int p_73729_4_, int p_73729_5_, int p_73729_6_)
	{
        float scaleX = 0.00390625F;
        float scaleY = 0.00390625F;
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78374_a((double)(p_73729_1_ + 0), (double)(p_73729_2_ + p_73729_6_), (double)this.field_73735_i, 0.0D, 1.0D);
		tessellator.func_78374_a((double)(p_73729_1_ + p_73729_5_), (double)(p_73729_2_ + p_73729_6_), (double)this.field_73735_i, 1.0D, 1.0D);
		tessellator.func_78374_a((double)(p_73729_1_ + p_73729_5_), (double)(p_73729_2_ + 0), (double)this.field_73735_i, 1.0D, 0.0D);
		tessellator.func_78374_a((double)(p_73729_1_ + 0), (double)(p_73729_2_ + 0), (double)this.field_73735_i, 0.0D, 0.0D);
		tessellator.func_78381_a();
	}
}
