// Stand-in for LWJGL's Mouse (the mouse's stand-in): reports the buttons and position the console sets.
package org.lwjgl.input;

public final class Mouse
{
    private static final boolean[] buttons = new boolean[16];
    private static int x;
    private static int y;

    private Mouse()
    {
    }

    public static synchronized boolean isButtonDown(int button)
    {
        return button >= 0 && button < buttons.length && buttons[button];
    }

    /** Position in display pixels, from the bottom left as LWJGL counts. */
    public static synchronized int getX()
    {
        return x;
    }

    public static synchronized int getY()
    {
        return y;
    }

    /** Host: presses or releases a button (0 left, 1 right, 2 middle). */
    public static synchronized void setButton(int button, boolean isDown)
    {
        if (button >= 0 && button < buttons.length)
        {
            buttons[button] = isDown;
        }
    }

    /** Host: moves the pointer, in display pixels from the bottom left. */
    public static synchronized void setPosition(int newX, int newY)
    {
        x = newX;
        y = newY;
    }
}
