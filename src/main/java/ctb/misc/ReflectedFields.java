package ctb.misc;

import cpw.mods.fml.relauncher.ReflectionHelper;

import java.lang.reflect.Method;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.launchwrapper.Launch;

public class ReflectedFields {
	public static Object doJavaReflectionForGettingField(Class TargetClass, Object TargetClassInstance, String unobfuscatedField, String obfuscatedField) {
		// Both names are passed so the same call works whichever name the running game uses.
		return ReflectionHelper.getPrivateValue(TargetClass, TargetClassInstance, new String[] {unobfuscatedField, obfuscatedField});
	}
	
	public static void doJavaReflectionForSettingField(Class TargetClass, Object TargetClassInstance, String unobfuscatedField, String obfuscatedField, Object setValue) {
		ReflectionHelper.setPrivateValue(TargetClass, TargetClassInstance, setValue, new String[] {unobfuscatedField, obfuscatedField});
	}
	
	/**
     * Is the game currently being ran in an obfuscated environment
     *   (i.e., trying to use the obfuscated name of the method instead of unobfuscated name)?
     */
    public static boolean isObfuscated = !(Boolean)Launch.blackboard.get("fml.deobfuscatedEnvironment");
    
    /**
     * The reflected method that sets an entity's bounding box size (called 'setSize' in code).
     */
    public static Method setSizeMethod;
    
    // Calls setSize(width, height) through reflection so it can be used while protected; if the method isn't found, sets width and height directly
    public static void forceSetSize(Entity ent, float width, float height)
    {
        // The lookup result is cached in setSizeMethod. After NoSuchMethodException it stays null,
        // so every later call retries the lookup and falls back to writing field_70130_N and
        // field_70131_O.
        if (setSizeMethod == null)
        {
            try
            {
                Method method = EntityLivingBase.class.getDeclaredMethod(isObfuscated ? "func_70105_a" : "setSize", Float.TYPE, Float.TYPE);
                setSizeMethod = method;
            }
            catch (NoSuchMethodException noSuchMethod)
            {
                ent.field_70130_N = width;
                ent.field_70131_O = height;
            }
            catch (Exception ex)
            {
            	// Other lookup failures are only printed, and the size is left unchanged.
            	ex.printStackTrace();
            }
        }

        if (setSizeMethod != null)
        {
            try
            {
                setSizeMethod.setAccessible(true);

                setSizeMethod.invoke(ent, width, height);
            }
            catch (Exception ex)
            {
            	// A failed invoke is only printed, and the size is left unchanged.
            	ex.printStackTrace();
            }
        }
    }
	
}
