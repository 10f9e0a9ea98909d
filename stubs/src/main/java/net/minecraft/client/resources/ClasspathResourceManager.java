// Stand-in for Minecraft 1.7.10's resource manager: serves assets/<domain>/<path> from the classpath, and a blank (empty) resource where none exists.
package net.minecraft.client.resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import net.minecraft.util.ResourceLocation;

public class ClasspathResourceManager implements IResourceManager
{
    private static final byte[] EMPTY = new byte[0];

    public IResource func_110536_a(ResourceLocation location) throws IOException
    {
        String name = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null)
        {
            loader = ClasspathResourceManager.class.getClassLoader();
        }
        InputStream in = loader.getResourceAsStream(name);
        if (in == null)
        {
            return new SimpleResource(location, EMPTY);
        }
        try
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0)
            {
                out.write(buf, 0, n);
            }
            return new SimpleResource(location, out.toByteArray());
        }
        finally
        {
            in.close();
        }
    }
}
