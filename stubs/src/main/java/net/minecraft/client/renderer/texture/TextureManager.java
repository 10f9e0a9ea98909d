// Stand-in for Minecraft 1.7.10's TextureManager: loads textures by location on first bind (a blank asset gives the missing texture) and keeps them.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class TextureManager
{
    private final Map<ResourceLocation, ITextureObject> field_110585_a = new HashMap<ResourceLocation, ITextureObject>();
    private final IResourceManager field_110582_d;

    public TextureManager(IResourceManager manager)
    {
        this.field_110582_d = manager;
    }

    /** Binds a texture, loading it first if it is new. */
    public void func_110577_a(ResourceLocation location)
    {
        ITextureObject texture = this.field_110585_a.get(location);
        if (texture == null)
        {
            texture = new SimpleTexture(location);
            this.func_110579_a(location, texture);
        }
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture.func_110552_b());
    }

    public boolean func_110580_a(ResourceLocation location, TextureMap map)
    {
        return this.func_110579_a(location, map);
    }

    /** Loads a texture under a location; on failure the missing texture takes its place. */
    public boolean func_110579_a(ResourceLocation location, ITextureObject texture)
    {
        boolean ok = true;
        ITextureObject loaded = texture;
        try
        {
            texture.func_110551_a(this.field_110582_d);
        }
        catch (IOException e)
        {
            loaded = TextureUtil.field_111001_a;
            ok = false;
        }
        this.field_110585_a.put(location, loaded);
        return ok;
    }

    /** The texture loaded under a location, or null. */
    public ITextureObject func_110581_b(ResourceLocation location)
    {
        return this.field_110585_a.get(location);
    }
}
