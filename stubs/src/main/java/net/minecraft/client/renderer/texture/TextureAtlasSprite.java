// Stand-in for Minecraft 1.7.10's TextureAtlasSprite: an icon in a texture atlas, by name (the whole atlas, as no art is stitched here).
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

public class TextureAtlasSprite implements IIcon
{
    private final String field_110984_i;

    protected TextureAtlasSprite(String name)
    {
        this.field_110984_i = name;
    }

    public float func_94209_e()
    {
        return 0.0F;
    }

    public float func_94212_f()
    {
        return 1.0F;
    }

    public float func_94206_g()
    {
        return 0.0F;
    }

    public float func_94210_h()
    {
        return 1.0F;
    }

    public String toString()
    {
        return "TextureAtlasSprite{name='" + this.field_110984_i + "'}";
    }
}
