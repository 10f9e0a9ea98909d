// Stand-in for Minecraft 1.7.10's GuiChat: the chat line; Enter sends what was typed as the player's chat (or command), Esc closes it.
package net.minecraft.client.gui;

import org.lwjgl.input.Keyboard;

public class GuiChat extends GuiScreen
{
    private String field_146409_v = "";
    protected GuiTextField field_146415_a;

    public GuiChat()
    {
    }

    public GuiChat(String defaultText)
    {
        this.field_146409_v = defaultText;
    }

    public void func_73866_w_()
    {
        Keyboard.enableRepeatEvents(true);
        this.field_146415_a = new GuiTextField(this.field_146289_q, 4, this.field_146295_m - 12, this.field_146294_l - 4, 12);
        this.field_146415_a.func_146203_f(100);
        this.field_146415_a.func_146185_a(false);
        this.field_146415_a.func_146195_b(true);
        this.field_146415_a.func_146180_a(this.field_146409_v);
        this.field_146415_a.func_146205_d(false);
    }

    public void func_146281_b()
    {
        Keyboard.enableRepeatEvents(false);
    }

    protected void func_73869_a(char typedChar, int keyCode)
    {
        if (keyCode == 1)
        {
            this.field_146297_k.func_147108_a((GuiScreen)null);
        }
        else if (keyCode != 28 && keyCode != 156)
        {
            this.field_146415_a.func_146201_a(typedChar, keyCode);
        }
        else
        {
            String s = this.field_146415_a.func_146179_b().trim();
            if (s.length() > 0)
            {
                this.func_146403_a(s);
            }
            this.field_146297_k.func_147108_a((GuiScreen)null);
        }
    }

    /** Sends a chat line as the player. */
    public void func_146403_a(String message)
    {
        if (this.field_146297_k.field_71439_g != null)
        {
            this.field_146297_k.field_71439_g.func_71165_d(message);
        }
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton)
    {
        this.field_146415_a.func_146192_a(mouseX, mouseY, mouseButton);
        super.func_73864_a(mouseX, mouseY, mouseButton);
    }

    public boolean func_73868_f()
    {
        return false;
    }
}
