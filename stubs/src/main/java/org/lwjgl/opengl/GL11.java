// Stand-in for LWJGL's GL11 (the renderer's stand-in): the OpenGL 1.1 constants and calls the mod uses; the calls draw nothing, list and texture names are handed out in turn.
package org.lwjgl.opengl;

import java.nio.ByteBuffer;

public final class GL11
{
    public static final int GL_CURRENT_BIT = 0x1;
    public static final int GL_LINE_STRIP = 0x3;
    public static final int GL_TRIANGLES = 0x4;
    public static final int GL_POLYGON_BIT = 0x8;
    public static final int GL_ONE = 0x1;
    public static final int GL_SRC_ALPHA = 0x302;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 0x303;
    public static final int GL_EXP = 0x800;
    public static final int GL_VIEWPORT_BIT = 0x800;
    public static final int GL_CULL_FACE = 0xB44;
    public static final int GL_LIGHTING = 0xB50;
    public static final int GL_COLOR_MATERIAL = 0xB57;
    public static final int GL_FOG_DENSITY = 0xB62;
    public static final int GL_FOG_END = 0xB64;
    public static final int GL_FOG_MODE = 0xB65;
    public static final int GL_DEPTH_TEST = 0xB71;
    public static final int GL_NORMALIZE = 0xBA1;
    public static final int GL_ALPHA_TEST = 0xBC0;
    public static final int GL_BLEND = 0xBE2;
    public static final int GL_TEXTURE_2D = 0xDE1;
    public static final int GL_COMPILE = 0x1300;
    public static final int GL_UNSIGNED_BYTE = 0x1401;
    public static final int GL_RGB = 0x1907;
    public static final int GL_ENABLE_BIT = 0x2000;
    public static final int GL_NEAREST = 0x2600;
    public static final int GL_TEXTURE_MAG_FILTER = 0x2800;
    public static final int GL_TEXTURE_MIN_FILTER = 0x2801;
    public static final int GL_TEXTURE_BIT = 0x40000;

    private static int nextList = 1;
    private static int nextTexture = 1;

    private GL11()
    {
    }

    public static synchronized int glGenLists(int range)
    {
        int first = nextList;
        nextList += Math.max(range, 1);
        return first;
    }

    public static synchronized int glGenTextures()
    {
        return nextTexture++;
    }

    public static void glNewList(int list, int mode)
    {
    }

    public static void glEndList()
    {
    }

    public static void glCallList(int list)
    {
    }

    public static void glEnable(int cap)
    {
    }

    public static void glDisable(int cap)
    {
    }

    public static void glPushMatrix()
    {
    }

    public static void glPopMatrix()
    {
    }

    public static void glPushAttrib(int mask)
    {
    }

    public static void glPopAttrib()
    {
    }

    public static void glTranslatef(float x, float y, float z)
    {
    }

    public static void glTranslated(double x, double y, double z)
    {
    }

    public static void glRotatef(float angle, float x, float y, float z)
    {
    }

    public static void glRotated(double angle, double x, double y, double z)
    {
    }

    public static void glScalef(float x, float y, float z)
    {
    }

    public static void glColor3f(float red, float green, float blue)
    {
    }

    public static void glColor4f(float red, float green, float blue, float alpha)
    {
    }

    public static void glColor4d(double red, double green, double blue, double alpha)
    {
    }

    public static void glBlendFunc(int sfactor, int dfactor)
    {
    }

    public static void glDepthMask(boolean flag)
    {
    }

    public static void glShadeModel(int mode)
    {
    }

    public static void glPolygonOffset(float factor, float units)
    {
    }

    public static void glFogf(int pname, float param)
    {
    }

    public static void glFogi(int pname, int param)
    {
    }

    public static void glBindTexture(int target, int texture)
    {
    }

    public static void glTexParameteri(int target, int pname, int param)
    {
    }

    public static void glTexImage2D(int target, int level, int internalformat, int width, int height, int border, int format, int type, ByteBuffer pixels)
    {
    }

    public static void glCopyTexImage2D(int target, int level, int internalFormat, int x, int y, int width, int height, int border)
    {
    }

    public static void glBegin(int mode)
    {
    }

    public static void glEnd()
    {
    }

    public static void glVertex3f(float x, float y, float z)
    {
    }

    public static void glNormal3f(float nx, float ny, float nz)
    {
    }

    public static void glTexCoord2f(float s, float t)
    {
    }
}
