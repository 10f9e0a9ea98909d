// Stand-in for LWJGL's Keyboard (the keyboard's stand-in): reports the keys the console holds down; key codes and names are Keyboard's usual ones.
package org.lwjgl.input;

import java.util.HashMap;
import java.util.Map;

public final class Keyboard
{
    public static final int KEYBOARD_SIZE = 256;
    public static final int KEY_NONE = 0;
    public static final int KEY_ESCAPE = 1;
    public static final int KEY_1 = 2;
    public static final int KEY_2 = 3;
    public static final int KEY_3 = 4;
    public static final int KEY_4 = 5;
    public static final int KEY_5 = 6;
    public static final int KEY_6 = 7;
    public static final int KEY_7 = 8;
    public static final int KEY_8 = 9;
    public static final int KEY_9 = 10;
    public static final int KEY_0 = 11;
    public static final int KEY_MINUS = 12;
    public static final int KEY_EQUALS = 13;
    public static final int KEY_BACK = 14;
    public static final int KEY_TAB = 15;
    public static final int KEY_Q = 16;
    public static final int KEY_W = 17;
    public static final int KEY_E = 18;
    public static final int KEY_R = 19;
    public static final int KEY_T = 20;
    public static final int KEY_Y = 21;
    public static final int KEY_U = 22;
    public static final int KEY_I = 23;
    public static final int KEY_O = 24;
    public static final int KEY_P = 25;
    public static final int KEY_LBRACKET = 26;
    public static final int KEY_RBRACKET = 27;
    public static final int KEY_RETURN = 28;
    public static final int KEY_LCONTROL = 29;
    public static final int KEY_A = 30;
    public static final int KEY_S = 31;
    public static final int KEY_D = 32;
    public static final int KEY_F = 33;
    public static final int KEY_G = 34;
    public static final int KEY_H = 35;
    public static final int KEY_J = 36;
    public static final int KEY_K = 37;
    public static final int KEY_L = 38;
    public static final int KEY_SEMICOLON = 39;
    public static final int KEY_APOSTROPHE = 40;
    public static final int KEY_GRAVE = 41;
    public static final int KEY_LSHIFT = 42;
    public static final int KEY_BACKSLASH = 43;
    public static final int KEY_Z = 44;
    public static final int KEY_X = 45;
    public static final int KEY_C = 46;
    public static final int KEY_V = 47;
    public static final int KEY_B = 48;
    public static final int KEY_N = 49;
    public static final int KEY_M = 50;
    public static final int KEY_COMMA = 51;
    public static final int KEY_PERIOD = 52;
    public static final int KEY_SLASH = 53;
    public static final int KEY_RSHIFT = 54;
    public static final int KEY_MULTIPLY = 55;
    public static final int KEY_LMENU = 56;
    public static final int KEY_SPACE = 57;
    public static final int KEY_CAPITAL = 58;
    public static final int KEY_F1 = 59;
    public static final int KEY_F2 = 60;
    public static final int KEY_F3 = 61;
    public static final int KEY_F4 = 62;
    public static final int KEY_F5 = 63;
    public static final int KEY_F6 = 64;
    public static final int KEY_F7 = 65;
    public static final int KEY_F8 = 66;
    public static final int KEY_F9 = 67;
    public static final int KEY_F10 = 68;
    public static final int KEY_NUMLOCK = 69;
    public static final int KEY_SCROLL = 70;
    public static final int KEY_NUMPAD7 = 71;
    public static final int KEY_NUMPAD8 = 72;
    public static final int KEY_NUMPAD9 = 73;
    public static final int KEY_SUBTRACT = 74;
    public static final int KEY_NUMPAD4 = 75;
    public static final int KEY_NUMPAD5 = 76;
    public static final int KEY_NUMPAD6 = 77;
    public static final int KEY_ADD = 78;
    public static final int KEY_NUMPAD1 = 79;
    public static final int KEY_NUMPAD2 = 80;
    public static final int KEY_NUMPAD3 = 81;
    public static final int KEY_NUMPAD0 = 82;
    public static final int KEY_DECIMAL = 83;
    public static final int KEY_F11 = 87;
    public static final int KEY_F12 = 88;
    public static final int KEY_F13 = 100;
    public static final int KEY_F14 = 101;
    public static final int KEY_F15 = 102;
    public static final int KEY_NUMPADEQUALS = 141;
    public static final int KEY_NUMPADENTER = 156;
    public static final int KEY_RCONTROL = 157;
    public static final int KEY_NUMPADCOMMA = 179;
    public static final int KEY_DIVIDE = 181;
    public static final int KEY_SYSRQ = 183;
    public static final int KEY_RMENU = 184;
    public static final int KEY_PAUSE = 197;
    public static final int KEY_HOME = 199;
    public static final int KEY_UP = 200;
    public static final int KEY_PRIOR = 201;
    public static final int KEY_LEFT = 203;
    public static final int KEY_RIGHT = 205;
    public static final int KEY_END = 207;
    public static final int KEY_DOWN = 208;
    public static final int KEY_NEXT = 209;
    public static final int KEY_INSERT = 210;
    public static final int KEY_DELETE = 211;
    public static final int KEY_LMETA = 219;
    public static final int KEY_RMETA = 220;
    public static final int KEY_APPS = 221;
    public static final int KEY_POWER = 222;
    public static final int KEY_SLEEP = 223;

    private static final String[] keyName = new String[KEYBOARD_SIZE];
    private static final Map<String, Integer> keyMap = new HashMap<String, Integer>();
    private static final boolean[] down = new boolean[KEYBOARD_SIZE];

    static
    {
        name(0, "NONE");
        name(1, "ESCAPE");
        name(2, "1");
        name(3, "2");
        name(4, "3");
        name(5, "4");
        name(6, "5");
        name(7, "6");
        name(8, "7");
        name(9, "8");
        name(10, "9");
        name(11, "0");
        name(12, "MINUS");
        name(13, "EQUALS");
        name(14, "BACK");
        name(15, "TAB");
        name(16, "Q");
        name(17, "W");
        name(18, "E");
        name(19, "R");
        name(20, "T");
        name(21, "Y");
        name(22, "U");
        name(23, "I");
        name(24, "O");
        name(25, "P");
        name(26, "LBRACKET");
        name(27, "RBRACKET");
        name(28, "RETURN");
        name(29, "LCONTROL");
        name(30, "A");
        name(31, "S");
        name(32, "D");
        name(33, "F");
        name(34, "G");
        name(35, "H");
        name(36, "J");
        name(37, "K");
        name(38, "L");
        name(39, "SEMICOLON");
        name(40, "APOSTROPHE");
        name(41, "GRAVE");
        name(42, "LSHIFT");
        name(43, "BACKSLASH");
        name(44, "Z");
        name(45, "X");
        name(46, "C");
        name(47, "V");
        name(48, "B");
        name(49, "N");
        name(50, "M");
        name(51, "COMMA");
        name(52, "PERIOD");
        name(53, "SLASH");
        name(54, "RSHIFT");
        name(55, "MULTIPLY");
        name(56, "LMENU");
        name(57, "SPACE");
        name(58, "CAPITAL");
        name(59, "F1");
        name(60, "F2");
        name(61, "F3");
        name(62, "F4");
        name(63, "F5");
        name(64, "F6");
        name(65, "F7");
        name(66, "F8");
        name(67, "F9");
        name(68, "F10");
        name(69, "NUMLOCK");
        name(70, "SCROLL");
        name(71, "NUMPAD7");
        name(72, "NUMPAD8");
        name(73, "NUMPAD9");
        name(74, "SUBTRACT");
        name(75, "NUMPAD4");
        name(76, "NUMPAD5");
        name(77, "NUMPAD6");
        name(78, "ADD");
        name(79, "NUMPAD1");
        name(80, "NUMPAD2");
        name(81, "NUMPAD3");
        name(82, "NUMPAD0");
        name(83, "DECIMAL");
        name(87, "F11");
        name(88, "F12");
        name(100, "F13");
        name(101, "F14");
        name(102, "F15");
        name(141, "NUMPADEQUALS");
        name(156, "NUMPADENTER");
        name(157, "RCONTROL");
        name(179, "NUMPADCOMMA");
        name(181, "DIVIDE");
        name(183, "SYSRQ");
        name(184, "RMENU");
        name(197, "PAUSE");
        name(199, "HOME");
        name(200, "UP");
        name(201, "PRIOR");
        name(203, "LEFT");
        name(205, "RIGHT");
        name(207, "END");
        name(208, "DOWN");
        name(209, "NEXT");
        name(210, "INSERT");
        name(211, "DELETE");
        name(219, "LMETA");
        name(220, "RMETA");
        name(221, "APPS");
        name(222, "POWER");
        name(223, "SLEEP");
    }

    private Keyboard()
    {
    }

    private static void name(int code, String name)
    {
        keyName[code] = name;
        keyMap.put(name, code);
    }

    /** The key's name (e.g. "R", "GRAVE", "LSHIFT"), or null for a code without one. */
    public static String getKeyName(int key)
    {
        return key >= 0 && key < KEYBOARD_SIZE ? keyName[key] : null;
    }

    /** The code of the key with that name, or KEY_NONE. */
    public static int getKeyIndex(String name)
    {
        Integer code = keyMap.get(name);
        return code == null ? KEY_NONE : code.intValue();
    }

    public static synchronized boolean isKeyDown(int key)
    {
        return key >= 0 && key < KEYBOARD_SIZE && down[key];
    }

    /** Key repeat: keys here are pressed one at a time, so there is nothing to repeat. */
    public static void enableRepeatEvents(boolean enable)
    {
    }

    /** Host: presses or releases a key. */
    public static synchronized void setKeyDown(int key, boolean isDown)
    {
        if (key >= 0 && key < KEYBOARD_SIZE)
        {
            down[key] = isDown;
        }
    }
}
