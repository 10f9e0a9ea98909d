package ctb.authsuccessor.api;

import cpw.mods.fml.relauncher.ReflectionHelper;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Session;

public class SessionUtil {

	private static Field sessionField = ReflectionHelper.findField(Minecraft.class, new String[] { "session", "S", "field_71449_j" });

	public static Session get() throws IllegalArgumentException, IllegalAccessException {
		return Minecraft.func_71410_x().func_110432_I();
	}

	static void set(Session s) throws IllegalArgumentException, IllegalAccessException {
		sessionField.set(Minecraft.func_71410_x(), s);
	}
}
