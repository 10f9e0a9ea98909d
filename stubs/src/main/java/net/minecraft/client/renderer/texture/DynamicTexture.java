// Stand-in for Minecraft 1.7.10's DynamicTexture: a texture made in memory (here only the missing texture).
package net.minecraft.client.renderer.texture;

import net.minecraft.client.resources.IResourceManager;

public class DynamicTexture extends AbstractTexture
{
    public DynamicTexture(int width, int height)
    {
    }

    public void func_110551_a(IResourceManager manager)
    {
    }
}
