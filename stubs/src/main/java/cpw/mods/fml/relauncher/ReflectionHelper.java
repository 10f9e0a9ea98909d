// Stand-in for FML's ReflectionHelper: finds fields by any of several names and reads or writes them.
package cpw.mods.fml.relauncher;

import java.lang.reflect.Field;

public class ReflectionHelper
{
	public static Field findField(Class<?> clazz, String... fieldNames)
	{
		Exception failed = null;
		for (String name : fieldNames)
		{
			try
			{
				Field f = clazz.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			}
			catch (Exception e)
			{
				failed = e;
			}
		}
		throw new UnableToFindFieldException(fieldNames, failed);
	}

	public static <T, E> T getPrivateValue(Class<? super E> classToAccess, E instance, String... fieldNames)
	{
		try
		{
			return (T) findField(classToAccess, fieldNames).get(instance);
		}
		catch (IllegalAccessException e)
		{
			throw new UnableToAccessFieldException(fieldNames, e);
		}
	}

	public static <T, E> void setPrivateValue(Class<? super T> classToAccess, T instance, E value, String... fieldNames)
	{
		try
		{
			findField(classToAccess, fieldNames).set(instance, value);
		}
		catch (IllegalAccessException e)
		{
			throw new UnableToAccessFieldException(fieldNames, e);
		}
	}

	public static class UnableToFindFieldException extends RuntimeException
	{
		public UnableToFindFieldException(String[] fieldNames, Exception e)
		{
			super("No field " + java.util.Arrays.toString(fieldNames), e);
		}
	}

	public static class UnableToAccessFieldException extends RuntimeException
	{
		public UnableToAccessFieldException(String[] fieldNames, Exception e)
		{
			super("Cannot access field " + java.util.Arrays.toString(fieldNames), e);
		}
	}
}
