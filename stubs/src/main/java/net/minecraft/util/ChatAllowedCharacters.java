// Stand-in for Minecraft 1.7.10's ChatAllowedCharacters: which characters may be typed into chat and text fields.
package net.minecraft.util;

public class ChatAllowedCharacters
{
    /** True for a character that may be typed: not the section sign, not a control character, not DEL. */
    public static boolean func_71566_a(char c)
    {
        return c != 167 && c >= 32 && c != 127;
    }

    /** The string without the characters that may not be typed. */
    public static String func_71565_a(String s)
    {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray())
        {
            if (func_71566_a(c))
            {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
