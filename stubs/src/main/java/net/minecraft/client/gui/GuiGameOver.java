// Stand-in for Minecraft 1.7.10's GuiGameOver: the death screen; Respawn (enabled after a second) respawns the player.
package net.minecraft.client.gui;

public class GuiGameOver extends GuiScreen implements GuiYesNoCallback
{
    private int field_146347_a;

    public GuiGameOver()
    {
    }

    public void func_73866_w_()
    {
        this.field_146292_n.clear();
        this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 - 100, this.field_146295_m / 4 + 72, "Respawn"));
        this.field_146292_n.add(new GuiButton(2, this.field_146294_l / 2 - 100, this.field_146295_m / 4 + 96, "Title screen"));
        for (Object o : this.field_146292_n)
        {
            ((GuiButton)o).field_146124_l = false;
        }
    }

    protected void func_73869_a(char typedChar, int keyCode)
    {
    }

    protected void func_146284_a(GuiButton button)
    {
        switch (button.field_146127_k)
        {
            case 1:
                this.field_146297_k.field_71439_g.func_71004_bE();
                this.field_146297_k.func_147108_a((GuiScreen)null);
                break;
            case 2:
                this.field_146297_k.func_147108_a(new GuiMainMenu());
        }
    }

    public boolean func_73868_f()
    {
        return false;
    }

    public void func_73876_c()
    {
        super.func_73876_c();
        ++this.field_146347_a;
        if (this.field_146347_a == 20)
        {
            for (Object o : this.field_146292_n)
            {
                ((GuiButton)o).field_146124_l = true;
            }
        }
    }
}
