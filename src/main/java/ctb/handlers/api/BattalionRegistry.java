package ctb.handlers.api;

import java.util.HashMap;

/**
 * The known battalions, keyed by name as a player's data names them.
 */
public class BattalionRegistry {

	private static HashMap<String, Battalion> battalions = new HashMap<String, Battalion>();

	public static void registerBattalion(Battalion battalion) {
		battalions.put(battalion.name, battalion);
	}

	/**
	 * Null for a name that is empty or not registered.
	 */
	public static Battalion getBattalion(String name) {
		if(name == null) {
			return null;
		}
		return battalions.get(name);
	}
}
