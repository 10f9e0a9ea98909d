/*
 * Holds the objects placed on the minimap: bases plus three lists of spawn points, one per kind.
 * GuiMap stores the instance returned by ClientProxy.renderMinimap.
 */
package ctb.gui.gamemode.minimap;

import java.util.ArrayList;

public class MapInfo {
	
	/**
	 * Three distinct codes, 0 to 2, one for each kind of spawn point.
	 */
	public static final int
	SPAWN_TYPE_BASE = 0,
	SPAWN_TYPE_ATTACKING_SPAWN = 1,
	SPAWN_TYPE_FT_LEADER = 2;
	
	public final ArrayList<MapObjectBase>    bases            = new ArrayList <MapObjectBase    >();
	public final ArrayList<MapObjectSpawnpoint> baseSpawnpoints = new ArrayList <MapObjectSpawnpoint >();
	public final ArrayList<MapObjectSpawnpoint> attackSpawnpoints = new ArrayList <MapObjectSpawnpoint >();
	public final ArrayList<MapObjectSpawnpoint> ftlSpawnpoints = new ArrayList <MapObjectSpawnpoint >();
	
}
