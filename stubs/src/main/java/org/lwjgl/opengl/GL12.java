// Stand-in for LWJGL's GL12 (the renderer's stand-in): the OpenGL 1.2 constants the mod uses.
package org.lwjgl.opengl;

public final class GL12
{
    public static final int GL_RESCALE_NORMAL = 0x803A;

    private GL12()
    {
    }
}
