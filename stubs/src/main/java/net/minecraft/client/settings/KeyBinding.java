// Stand-in for Minecraft 1.7.10's KeyBinding: a named key code; held while its key (or mouse button, -100 + button) is down, and counts the presses not yet taken.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyBinding implements Comparable<KeyBinding>
{
    /** Every binding made, in order. */
    private static final List<KeyBinding> ALL = new ArrayList<KeyBinding>();
    /** The binding for each key code (the last made for a code wins, as in the game). */
    private static final Map<Integer, KeyBinding> BY_CODE = new HashMap<Integer, KeyBinding>();

    private final String keyDescription;
    private final String keyCategory;
    private int keyCode;
    private boolean pressed;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category)
    {
        this.keyDescription = description;
        this.keyCode = keyCode;
        this.keyCategory = category;
        ALL.add(this);
        BY_CODE.put(Integer.valueOf(keyCode), this);
    }

    /** A press of the key: counts one more press for the binding on that code. */
    public static void func_74507_a(int keyCode)
    {
        if (keyCode != 0)
        {
            KeyBinding kb = BY_CODE.get(Integer.valueOf(keyCode));
            if (kb != null)
            {
                ++kb.pressTime;
            }
        }
    }

    /** Sets the held state of the binding on that code. */
    public static void func_74510_a(int keyCode, boolean isPressed)
    {
        if (keyCode != 0)
        {
            KeyBinding kb = BY_CODE.get(Integer.valueOf(keyCode));
            if (kb != null)
            {
                kb.pressed = isPressed;
            }
        }
    }

    /** Releases every binding. */
    public static void func_74506_a()
    {
        for (KeyBinding kb : ALL)
        {
            kb.func_74505_d();
        }
    }

    /** Rebuilds the code-to-binding table after codes changed. */
    public static void func_74508_b()
    {
        BY_CODE.clear();
        for (KeyBinding kb : ALL)
        {
            BY_CODE.put(Integer.valueOf(kb.keyCode), kb);
        }
    }

    /** Every binding made, in order (host: for listing and for the options file). */
    public static List<KeyBinding> getAll()
    {
        return ALL;
    }

    /** True while the key is held. */
    public boolean func_151470_d()
    {
        return this.pressed;
    }

    /** Takes one counted press: true if there was one. */
    public boolean func_151468_f()
    {
        if (this.pressTime == 0)
        {
            return false;
        }
        --this.pressTime;
        return true;
    }

    private void func_74505_d()
    {
        this.pressTime = 0;
        this.pressed = false;
    }

    public String func_151464_g()
    {
        return this.keyDescription;
    }

    public int func_151463_i()
    {
        return this.keyCode;
    }

    public void func_151462_b(int keyCode)
    {
        this.keyCode = keyCode;
    }

    public int compareTo(KeyBinding other)
    {
        int c = this.keyCategory.compareTo(other.keyCategory);
        return c != 0 ? c : this.keyDescription.compareTo(other.keyDescription);
    }
}
