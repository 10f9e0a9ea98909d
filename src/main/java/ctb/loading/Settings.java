package ctb.loading;

import ctb.CTB;
import ctb.handlers.CTBKeyBind;
import ctb.handlers.KeyBindings;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * The player's own client settings, kept in "Call to Battle/settings.txt" under CTB.mcDir as one
 * "name=value" line each, together with the codes of the mod's key bindings ("key.<description>").
 * Key and button codes: a Keyboard key code, or -100, -99 and -98 for the left, right and middle
 * mouse buttons.
 */
public class Settings {

	public static boolean lowSightSensitivity = false;
	public static boolean fancyScopes = false;
	public static boolean randomSkin = true;
	public static boolean airsoft_mode = false;
	public static boolean autoBolt = true;
	public static boolean holdSights = false;
	/** False draws props, crates and sandbags with their models; true as plain blocks. */
	public static boolean renderNormal = false;
	public static boolean swastikas = false;
	public static boolean mud = true;
	public static boolean blood = true;
	public static boolean bloodWeap = true;
	public static boolean healthTact = false;

	/** 0 to 100. */
	public static float gunVolume = 100;
	/** 0 to 100. */
	public static float maxCorpses = 20;

	public static int fire = -100;
	public static int sights = -99;
	public static int melee = -98;

	public static File getFile()
	{
		return new File(CTB.mcDir, "Call to Battle/settings.txt");
	}

	/**
	 * Reads the file if there is one; names it does not hold keep their values. A line that does
	 * not parse is skipped.
	 */
	public static void readValues()
	{
		File file = getFile();
		if (!file.exists())
		{
			return;
		}
		BufferedReader reader = null;
		try
		{
			reader = new BufferedReader(new FileReader(file));
			String line;
			while ((line = reader.readLine()) != null)
			{
				int eq = line.indexOf('=');
				if (eq <= 0)
				{
					continue;
				}
				String name = line.substring(0, eq).trim();
				String value = line.substring(eq + 1).trim();
				try
				{
					setValue(name, value);
				}
				catch (NumberFormatException e)
				{
					System.out.println("Call to Battle: bad settings line: " + line);
				}
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (reader != null)
			{
				try
				{
					reader.close();
				}
				catch (IOException e)
				{
				}
			}
		}
	}

	private static void setValue(String name, String value)
	{
		if (name.startsWith("key."))
		{
			String desc = name.substring(4);
			for (CTBKeyBind bind : KeyBindings.KeyInputHandler.keyBinds)
			{
				if (bind.getKeyDescription().equals(desc))
				{
					bind.setKeyCode(Integer.parseInt(value));
				}
			}
			return;
		}
		boolean b = Boolean.parseBoolean(value);
		if (name.equals("lowSightSensitivity")) lowSightSensitivity = b;
		else if (name.equals("fancyScopes")) fancyScopes = b;
		else if (name.equals("randomSkin")) randomSkin = b;
		else if (name.equals("airsoft_mode")) airsoft_mode = b;
		else if (name.equals("autoBolt")) autoBolt = b;
		else if (name.equals("holdSights")) holdSights = b;
		else if (name.equals("renderNormal")) renderNormal = b;
		else if (name.equals("swastikas")) swastikas = b;
		else if (name.equals("mud")) mud = b;
		else if (name.equals("blood")) blood = b;
		else if (name.equals("bloodWeap")) bloodWeap = b;
		else if (name.equals("healthTact")) healthTact = b;
		else if (name.equals("gunVolume")) gunVolume = Float.parseFloat(value);
		else if (name.equals("maxCorpses")) maxCorpses = Float.parseFloat(value);
		else if (name.equals("fire")) fire = Integer.parseInt(value);
		else if (name.equals("sights")) sights = Integer.parseInt(value);
		else if (name.equals("melee")) melee = Integer.parseInt(value);
	}

	/**
	 * Writes every setting and key binding, replacing the file.
	 */
	public static void writeValues()
	{
		File file = getFile();
		if (!file.getParentFile().exists())
		{
			file.getParentFile().mkdirs();
		}
		BufferedWriter writer = null;
		try
		{
			writer = new BufferedWriter(new FileWriter(file));
			writer.write("lowSightSensitivity=" + lowSightSensitivity + "\n");
			writer.write("fancyScopes=" + fancyScopes + "\n");
			writer.write("randomSkin=" + randomSkin + "\n");
			writer.write("airsoft_mode=" + airsoft_mode + "\n");
			writer.write("autoBolt=" + autoBolt + "\n");
			writer.write("holdSights=" + holdSights + "\n");
			writer.write("renderNormal=" + renderNormal + "\n");
			writer.write("swastikas=" + swastikas + "\n");
			writer.write("mud=" + mud + "\n");
			writer.write("blood=" + blood + "\n");
			writer.write("bloodWeap=" + bloodWeap + "\n");
			writer.write("healthTact=" + healthTact + "\n");
			writer.write("gunVolume=" + gunVolume + "\n");
			writer.write("maxCorpses=" + maxCorpses + "\n");
			writer.write("fire=" + fire + "\n");
			writer.write("sights=" + sights + "\n");
			writer.write("melee=" + melee + "\n");
			for (CTBKeyBind bind : KeyBindings.KeyInputHandler.keyBinds)
			{
				writer.write("key." + bind.getKeyDescription() + "=" + bind.getKeyCode() + "\n");
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (writer != null)
			{
				try
				{
					writer.close();
				}
				catch (IOException e)
				{
				}
			}
		}
	}

	public static boolean firePressed()
	{
		return isDown(fire);
	}

	public static boolean sightsPressed()
	{
		return isDown(sights);
	}

	public static boolean meleePressed()
	{
		return isDown(melee);
	}

	/**
	 * Whether the key, or the mouse button stored as button minus 100, is held now.
	 */
	private static boolean isDown(int code)
	{
		if (code < 0)
		{
			int button = code + 100;
			return button >= 0 && Mouse.isButtonDown(button);
		}
		return code > 0 && Keyboard.isKeyDown(code);
	}
}
