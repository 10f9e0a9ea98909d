// Stand-in for Minecraft 1.7.10's SimpleResource: an asset's bytes, read whole when found (empty for the blank placeholder).
package net.minecraft.client.resources;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import net.minecraft.util.ResourceLocation;

public class SimpleResource implements IResource
{
    private final byte[] data;

    public SimpleResource(ResourceLocation location, byte[] data)
    {
        this.data = data;
    }

    public InputStream func_110527_b()
    {
        return new ByteArrayInputStream(this.data);
    }
}
