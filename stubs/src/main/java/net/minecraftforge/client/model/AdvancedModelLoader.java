// Stand-in for Forge's AdvancedModelLoader: loads a model file (Wavefront .obj) through the client's resource manager.
package net.minecraftforge.client.model;

import java.io.IOException;
import java.io.InputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class AdvancedModelLoader
{
    public static IModelCustom loadModel(ResourceLocation resource) throws IllegalArgumentException, ModelFormatException
    {
        String name = resource.func_110623_a();
        int dot = name.lastIndexOf('.');
        if (dot == -1 || !name.substring(dot + 1).equalsIgnoreCase("obj"))
        {
            throw new IllegalArgumentException("The resource name " + resource + " is not supported");
        }
        try
        {
            InputStream in = Minecraft.func_71410_x().func_110442_L().func_110536_a(resource).func_110527_b();
            try
            {
                return new ObjModel(resource.toString(), in);
            }
            finally
            {
                in.close();
            }
        }
        catch (IOException e)
        {
            throw new ModelFormatException("IO Exception reading model format", e);
        }
    }
}
