// Stand-in for Minecraft 1.7.10's ITextureObject: a loaded texture and its GL name.
package net.minecraft.client.renderer.texture;

import java.io.IOException;

import net.minecraft.client.resources.IResourceManager;

public interface ITextureObject
{
    void func_110551_a(IResourceManager manager) throws IOException;

    int func_110552_b();
}
