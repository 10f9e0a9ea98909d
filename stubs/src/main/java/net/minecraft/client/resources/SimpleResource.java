// Stand-in for Minecraft 1.7.10's SimpleResource: an asset's bytes, read whole when found (empty for the blank placeholder).
package net.minecraft.client.resources;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import net.minecraft.util.ResourceLocation;

public class SimpleResource implements IResource
{
    private final ResourceLocation location;
    private final byte[] data;

    public SimpleResource(ResourceLocation location, byte[] data)
    {
        this.location = location;
        this.data = data;
    }

    public InputStream func_110527_b()
    {
        return new ByteArrayInputStream(this.data);
    }

    /** True for the blank placeholder served where no asset exists. */
    public boolean isEmpty()
    {
        return this.data.length == 0;
    }

    public ResourceLocation getLocation()
    {
        return this.location;
    }
}
