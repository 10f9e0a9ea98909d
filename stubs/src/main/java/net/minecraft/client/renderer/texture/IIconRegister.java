// Stand-in for Minecraft 1.7.10's IIconRegister: hands out the icon for a texture name when blocks and items register theirs.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

public interface IIconRegister
{
    IIcon func_94245_a(String name);
}
