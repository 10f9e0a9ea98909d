// Stand-in for Minecraft 1.7.10's SimpleTexture: a texture read from one asset; loading fails when the asset is blank (no art here).
package net.minecraft.client.renderer.texture;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class SimpleTexture extends AbstractTexture
{
    protected final ResourceLocation field_110568_b;

    public SimpleTexture(ResourceLocation location)
    {
        this.field_110568_b = location;
    }

    public void func_110551_a(IResourceManager manager) throws IOException
    {
        InputStream in = manager.func_110536_a(this.field_110568_b).func_110527_b();
        try
        {
            if (in.read() < 0)
            {
                throw new FileNotFoundException(this.field_110568_b.toString());
            }
        }
        finally
        {
            in.close();
        }
    }
}
