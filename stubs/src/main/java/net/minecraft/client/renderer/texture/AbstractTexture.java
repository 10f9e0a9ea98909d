// Stand-in for Minecraft 1.7.10's AbstractTexture: a texture with a GL name handed out on first use.
package net.minecraft.client.renderer.texture;

import org.lwjgl.opengl.GL11;

public abstract class AbstractTexture implements ITextureObject
{
    protected int field_110553_a = -1;

    public int func_110552_b()
    {
        if (this.field_110553_a == -1)
        {
            this.field_110553_a = GL11.glGenTextures();
        }
        return this.field_110553_a;
    }
}
