package ctb.handlers;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * One of the mod's own key bindings, kept apart from the vanilla controls screen. The code is a
 * Keyboard key code, or -100, -99 and -98 for the left, right and middle mouse buttons. The state
 * is polled in update(), which KeyBindings runs once per client tick; a press seen there is
 * counted until isPressed() takes it.
 */
@SideOnly(Side.CLIENT)
public class CTBKeyBind {

	private final String keyDescription;
	private final String keyCategory;
	private int keyCode;
	/** Held at the last update. */
	private boolean pressed;
	/** Went down at the last update. */
	private boolean justPressed;
	/** Presses not yet taken by isPressed. */
	private int pressTime;

	public CTBKeyBind(String description, int keyCode, String category)
	{
		this.keyDescription = description;
		this.keyCode = keyCode;
		this.keyCategory = category;
	}

	/**
	 * Reads the bound key or mouse button and counts a fresh press.
	 */
	public void update()
	{
		boolean down = isDown(this.keyCode);
		this.justPressed = down && !this.pressed;
		if (this.justPressed)
		{
			++this.pressTime;
		}
		this.pressed = down;
	}

	/**
	 * True once for each press seen by update().
	 */
	public boolean isPressed()
	{
		if (this.pressTime == 0)
		{
			return false;
		}
		--this.pressTime;
		return true;
	}

	/**
	 * True on the tick after the key went down, so a toggle flips once per press however long the
	 * key is held.
	 */
	public boolean getIsKeyPressed()
	{
		return this.justPressed;
	}

	public String getKeyDescription()
	{
		return this.keyDescription;
	}

	public int getKeyCode()
	{
		return this.keyCode;
	}

	public void setKeyCode(int keyCode)
	{
		this.keyCode = keyCode;
		this.pressed = false;
		this.justPressed = false;
		this.pressTime = 0;
	}

	/**
	 * Whether a key code, or a mouse button stored as button minus 100, is down now.
	 */
	public static boolean isDown(int code)
	{
		if (code < 0)
		{
			int button = code + 100;
			return button >= 0 && Mouse.isButtonDown(button);
		}
		return code > 0 && Keyboard.isKeyDown(code);
	}
}
