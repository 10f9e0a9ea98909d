// Stand-in for Minecraft 1.7.10's StatCollector: translates a key through the names the mods added (no language files here), else answers the key.
package net.minecraft.util;

import cpw.mods.fml.common.registry.LanguageRegistry;

public class StatCollector
{
    public static String func_74838_a(String key)
    {
        String s = LanguageRegistry.instance().getStringLocalization(key);
        return s != null ? s : key;
    }

    public static String func_74837_a(String key, Object... args)
    {
        String s = func_74838_a(key);
        try
        {
            return String.format(s, args);
        }
        catch (java.util.IllegalFormatException e)
        {
            return "Format error: " + s;
        }
    }
}
