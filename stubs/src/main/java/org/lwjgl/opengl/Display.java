// Stand-in for LWJGL's Display (the renderer's stand-in): a window of a size the host sets; nothing is shown.
package org.lwjgl.opengl;

public final class Display
{
    private static int width = 854;
    private static int height = 480;

    private Display()
    {
    }

    public static int getWidth()
    {
        return width;
    }

    public static int getHeight()
    {
        return height;
    }
}
