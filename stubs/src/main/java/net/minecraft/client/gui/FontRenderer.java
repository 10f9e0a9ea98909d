// Stand-in for Minecraft 1.7.10's FontRenderer: measures text (6 px a character, formatting codes take none) and draws nothing; keeps what the in-game HUD drew in the last frame.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer
{
    /** Width of a character in pixels. */
    public static final int CHAR_WIDTH = 6;
    public int field_78288_b = 9;
    /** The strings drawn in the in-game HUD's pass of the last frame, as "x y #RRGGBB text"; the host's hud verb prints them. */
    public List<String> hudLines = new ArrayList<String>();
    /** Set by the in-game GUI during its pass, while drawn strings are kept in hudLines. */
    public boolean inHud;

    public FontRenderer()
    {
    }

    /** Width of a string in pixels; a formatting code (a section sign and the character after it) takes none. */
    public int func_78256_a(String text)
    {
        if (text == null)
        {
            return 0;
        }
        int width = 0;
        for (int i = 0; i < text.length(); ++i)
        {
            char c = text.charAt(i);
            if (c == 167 && i < text.length() - 1)
            {
                ++i;
            }
            else
            {
                width += func_78263_a(c);
            }
        }
        return width;
    }

    /** Width of a character. */
    public int func_78263_a(char c)
    {
        return c == 167 ? -1 : CHAR_WIDTH;
    }

    /** Draws a string with a shadow; returns the x where it ends. */
    public int func_78261_a(String text, int x, int y, int color)
    {
        return func_78276_b(text, x, y, color) + 1;
    }

    /** Draws a string; returns the x where it ends. */
    public int func_78276_b(String text, int x, int y, int color)
    {
        if (inHud)
        {
            hudLines.add(x + " " + y + String.format(" #%06X ", color & 0xFFFFFF) + text);
        }
        return x + func_78256_a(text);
    }

    /** The longest start of the string that fits the width. */
    public String func_78269_a(String text, int width)
    {
        StringBuilder sb = new StringBuilder();
        int w = 0;
        for (int i = 0; i < text.length(); ++i)
        {
            char c = text.charAt(i);
            int cw = c == 167 && i < text.length() - 1 ? 0 : func_78263_a(c);
            if (w + cw > width)
            {
                break;
            }
            sb.append(c);
            if (c == 167 && i < text.length() - 1)
            {
                sb.append(text.charAt(++i));
            }
            w += cw;
        }
        return sb.toString();
    }

    /** The string split into lines that fit the width, broken at spaces where possible. */
    public List<String> func_78271_c(String text, int width)
    {
        List<String> lines = new ArrayList<String>();
        for (String para : text.split("\n", -1))
        {
            String rest = para;
            while (func_78256_a(rest) > width)
            {
                String fit = func_78269_a(rest, width);
                int space = fit.lastIndexOf(' ');
                int cut = space > 0 ? space : Math.max(fit.length(), 1);
                lines.add(rest.substring(0, cut));
                rest = rest.substring(cut).trim();
            }
            lines.add(rest);
        }
        return lines;
    }
}
