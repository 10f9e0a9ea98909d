// Stand-in for Minecraft 1.7.10's TextureUtil: the "missing" texture put in place of one that fails to load.
package net.minecraft.client.renderer.texture;

public class TextureUtil
{
    public static final DynamicTexture field_111001_a = new DynamicTexture(16, 16);
}
