// Stand-in for Minecraft 1.7.10's ResourceLocation: a "domain:path" name of an asset (domain "minecraft" when none is given).
package net.minecraft.util;

public class ResourceLocation
{
    private final String resourceDomain;
    private final String resourcePath;

    public ResourceLocation(String domain, String path)
    {
        this.resourceDomain = domain == null || domain.isEmpty() ? "minecraft" : domain;
        this.resourcePath = path;
    }

    public ResourceLocation(String location)
    {
        int colon = location.indexOf(':');
        if (colon >= 0)
        {
            this.resourceDomain = colon > 0 ? location.substring(0, colon) : "minecraft";
            this.resourcePath = location.substring(colon + 1);
        }
        else
        {
            this.resourceDomain = "minecraft";
            this.resourcePath = location;
        }
    }

    /** The path, e.g. "textures/items/bandage.png". */
    public String func_110623_a()
    {
        return this.resourcePath;
    }

    /** The domain, e.g. "ctb". */
    public String func_110624_b()
    {
        return this.resourceDomain;
    }

    public String toString()
    {
        return this.resourceDomain + ":" + this.resourcePath;
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof ResourceLocation))
        {
            return false;
        }
        ResourceLocation other = (ResourceLocation)o;
        return this.resourceDomain.equals(other.resourceDomain) && this.resourcePath.equals(other.resourcePath);
    }

    public int hashCode()
    {
        return 31 * this.resourceDomain.hashCode() + this.resourcePath.hashCode();
    }
}
