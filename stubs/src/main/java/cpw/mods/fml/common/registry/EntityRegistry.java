// Stand-in for FML's EntityRegistry: the mods' entity classes with their names, ids and tracking, which the host copies to the client.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ModContainer;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class EntityRegistry
{
	/** One registered entity class. */
	public static class EntityRegistration
	{
		public final Class<? extends Entity> entityClass;
		public final String entityName;
		public final int modId;
		public final Object mod;
		public final int trackingRange;
		public final int updateFrequency;
		public final boolean sendsVelocityUpdates;

		EntityRegistration(Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates)
		{
			this.entityClass = entityClass;
			this.entityName = entityName;
			this.modId = id;
			this.mod = mod;
			this.trackingRange = trackingRange;
			this.updateFrequency = updateFrequency;
			this.sendsVelocityUpdates = sendsVelocityUpdates;
		}
	}

	private static final EntityRegistry INSTANCE = new EntityRegistry();
	private final Map<Class<? extends Entity>, EntityRegistration> registrations = new LinkedHashMap<Class<? extends Entity>, EntityRegistration>();
	private final Map<String, Class<? extends Entity>> byName = new LinkedHashMap<String, Class<? extends Entity>>();
	private final Map<Integer, Class<? extends Entity>> globalIds = new LinkedHashMap<Integer, Class<? extends Entity>>();

	public static EntityRegistry instance()
	{
		return INSTANCE;
	}

	public static void registerModEntity(Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates)
	{
		ModContainer mc = Loader.instance().activeModContainer();
		String full = (mc == null ? "" : mc.getModId() + ".") + entityName;
		EntityRegistration r = new EntityRegistration(entityClass, full, id, mod, trackingRange, updateFrequency, sendsVelocityUpdates);
		INSTANCE.registrations.put(entityClass, r);
		INSTANCE.byName.put(full, entityClass);
	}

	public static void registerGlobalEntityID(Class<? extends Entity> entityClass, String entityName, int id)
	{
		if (INSTANCE.globalIds.containsKey(id))
			throw new IllegalArgumentException("The entity id " + id + " is already taken");
		INSTANCE.globalIds.put(id, entityClass);
		INSTANCE.byName.put(entityName, entityClass);
	}

	public static void registerGlobalEntityID(Class<? extends Entity> entityClass, String entityName, int id, int backgroundEggColour, int foregroundEggColour)
	{
		registerGlobalEntityID(entityClass, entityName, id);
	}

	/** The lowest global entity id not yet taken. */
	public static int findGlobalUniqueEntityId()
	{
		for (int i = 1; i < 256; i++)
			if (!INSTANCE.globalIds.containsKey(i))
				return i;
		throw new RuntimeException("No global entity id left");
	}

	/** Host: the registration of a mod entity class (or a superclass), or null. */
	public EntityRegistration lookupModSpawn(Class<?> entityClass)
	{
		for (Class<?> c = entityClass; c != null; c = c.getSuperclass())
		{
			EntityRegistration r = registrations.get(c);
			if (r != null)
				return r;
		}
		return null;
	}

	public Class<? extends Entity> getClassByName(String name)
	{
		return byName.get(name);
	}

	public String getNameByClass(Class<?> entityClass)
	{
		for (Map.Entry<String, Class<? extends Entity>> e : byName.entrySet())
			if (e.getValue() == entityClass)
				return e.getKey();
		return null;
	}
}
