// Stand-in for LWJGL's BufferUtils: direct buffers in the platform's byte order.
package org.lwjgl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class BufferUtils
{
    private BufferUtils()
    {
    }

    public static ByteBuffer createByteBuffer(int size)
    {
        return ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
    }
}
