// Stand-in for Minecraft 1.7.10's GuiTextField: an editable line of text with a cursor and selection; takes typed keys while focused and enabled (drawing does nothing).
package net.minecraft.client.gui;

import net.minecraft.util.ChatAllowedCharacters;

public class GuiTextField extends Gui
{
    private final FontRenderer field_146211_a;
    public int field_146209_f;
    public int field_146210_g;
    public int field_146218_h;
    public int field_146219_i;
    private String field_146216_j = "";
    private int field_146217_k = 32;
    private boolean field_146215_m = true;
    private boolean field_146212_n = true;
    private boolean field_146213_o;
    private boolean field_146226_p = true;
    private int field_146224_r;
    private int field_146223_s;
    private boolean field_146220_v = true;

    public GuiTextField(FontRenderer font, int x, int y, int width, int height)
    {
        this.field_146211_a = font;
        this.field_146209_f = x;
        this.field_146210_g = y;
        this.field_146218_h = width;
        this.field_146219_i = height;
    }

    public void func_146180_a(String text)
    {
        if (text.length() > this.field_146217_k)
        {
            this.field_146216_j = text.substring(0, this.field_146217_k);
        }
        else
        {
            this.field_146216_j = text;
        }
        this.func_146202_e();
    }

    public String func_146179_b()
    {
        return this.field_146216_j;
    }

    /** Replaces the selection (or inserts at the cursor) with the allowed characters of the text, within the length limit. */
    public void func_146191_b(String text)
    {
        String result = "";
        String allowed = ChatAllowedCharacters.func_71565_a(text);
        int start = Math.min(this.field_146224_r, this.field_146223_s);
        int end = Math.max(this.field_146224_r, this.field_146223_s);
        int room = this.field_146217_k - this.field_146216_j.length() - (start - end);
        if (this.field_146216_j.length() > 0)
        {
            result = result + this.field_146216_j.substring(0, start);
        }
        int added;
        if (room < allowed.length())
        {
            result = result + allowed.substring(0, Math.max(room, 0));
            added = Math.max(room, 0);
        }
        else
        {
            result = result + allowed;
            added = allowed.length();
        }
        if (this.field_146216_j.length() > 0 && end < this.field_146216_j.length())
        {
            result = result + this.field_146216_j.substring(end);
        }
        this.field_146216_j = result;
        this.func_146182_d(start - this.field_146223_s + added);
    }

    /** Deletes n characters from the cursor (negative: before it), or the selection. */
    public void func_146175_b(int n)
    {
        if (this.field_146216_j.length() != 0)
        {
            if (this.field_146223_s != this.field_146224_r)
            {
                this.func_146191_b("");
            }
            else
            {
                boolean back = n < 0;
                int start = back ? this.field_146224_r + n : this.field_146224_r;
                int end = back ? this.field_146224_r : this.field_146224_r + n;
                start = Math.max(start, 0);
                end = Math.min(end, this.field_146216_j.length());
                String result = "";
                if (start >= 0)
                {
                    result = this.field_146216_j.substring(0, start);
                }
                if (end < this.field_146216_j.length())
                {
                    result = result + this.field_146216_j.substring(end);
                }
                this.field_146216_j = result;
                if (back)
                {
                    this.func_146182_d(n);
                }
            }
        }
    }

    public void func_146182_d(int n)
    {
        this.func_146190_e(this.field_146223_s + n);
    }

    public void func_146190_e(int pos)
    {
        this.field_146224_r = pos;
        int len = this.field_146216_j.length();
        if (this.field_146224_r < 0)
        {
            this.field_146224_r = 0;
        }
        if (this.field_146224_r > len)
        {
            this.field_146224_r = len;
        }
        this.func_146199_i(this.field_146224_r);
    }

    public void func_146196_d()
    {
        this.func_146190_e(0);
    }

    public void func_146202_e()
    {
        this.func_146190_e(this.field_146216_j.length());
    }

    public void func_146199_i(int pos)
    {
        int len = this.field_146216_j.length();
        this.field_146223_s = Math.max(0, Math.min(pos, len));
    }

    /** A typed key while focused: editing and cursor keys, else an allowed character is written. */
    public boolean func_146201_a(char typedChar, int keyCode)
    {
        if (!this.field_146213_o)
        {
            return false;
        }
        switch (typedChar)
        {
            case 1:
                this.func_146202_e();
                this.func_146199_i(0);
                return true;
            default:
                switch (keyCode)
                {
                    case 14:
                        if (this.field_146226_p)
                        {
                            this.func_146175_b(-1);
                        }
                        return true;
                    case 199:
                        this.func_146196_d();
                        return true;
                    case 203:
                        this.func_146190_e(this.field_146224_r - 1);
                        return true;
                    case 205:
                        this.func_146190_e(this.field_146224_r + 1);
                        return true;
                    case 207:
                        this.func_146202_e();
                        return true;
                    case 211:
                        if (this.field_146226_p)
                        {
                            this.func_146175_b(1);
                        }
                        return true;
                    default:
                        if (ChatAllowedCharacters.func_71566_a(typedChar))
                        {
                            if (this.field_146226_p)
                            {
                                this.func_146191_b(Character.toString(typedChar));
                            }
                            return true;
                        }
                        return false;
                }
        }
    }

    /** A mouse press: focuses the field when on it (else unfocuses), and puts the cursor where clicked. */
    public void func_146192_a(int mouseX, int mouseY, int mouseButton)
    {
        boolean on = mouseX >= this.field_146209_f && mouseX < this.field_146209_f + this.field_146218_h && mouseY >= this.field_146210_g && mouseY < this.field_146210_g + this.field_146219_i;
        if (this.field_146212_n)
        {
            this.func_146195_b(on);
        }
        if (this.field_146213_o && on && mouseButton == 0)
        {
            int x = mouseX - this.field_146209_f;
            if (this.field_146215_m)
            {
                x -= 4;
            }
            this.func_146190_e(this.field_146211_a.func_78269_a(this.field_146216_j, Math.max(x, 0)).length());
        }
    }

    /** Draws the box and text. */
    public void func_146194_f()
    {
    }

    public void func_146203_f(int max)
    {
        this.field_146217_k = max;
        if (this.field_146216_j.length() > max)
        {
            this.field_146216_j = this.field_146216_j.substring(0, max);
        }
    }

    public void func_146185_a(boolean drawBackground)
    {
        this.field_146215_m = drawBackground;
    }

    public void func_146195_b(boolean focused)
    {
        this.field_146213_o = focused;
    }

    public boolean func_146206_l()
    {
        return this.field_146213_o;
    }

    public void func_146184_c(boolean enabled)
    {
        this.field_146226_p = enabled;
    }

    public void func_146205_d(boolean canLoseFocus)
    {
        this.field_146212_n = canLoseFocus;
    }

    public boolean func_146176_q()
    {
        return this.field_146220_v;
    }

    public void func_146189_e(boolean visible)
    {
        this.field_146220_v = visible;
    }
}
