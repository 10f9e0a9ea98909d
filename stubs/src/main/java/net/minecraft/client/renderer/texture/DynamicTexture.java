// Stand-in for Minecraft 1.7.10's DynamicTexture: a texture made in memory from pixel data.
package net.minecraft.client.renderer.texture;

import net.minecraft.client.resources.IResourceManager;

public class DynamicTexture extends AbstractTexture
{
    private final int[] field_110566_b;
    private final int field_94233_j;
    private final int field_94234_k;

    public DynamicTexture(int width, int height)
    {
        this.field_94233_j = width;
        this.field_94234_k = height;
        this.field_110566_b = new int[width * height];
    }

    public void func_110551_a(IResourceManager manager)
    {
    }
}
