/*
 * A map object that also carries baseIndex, fixed at construction and read through getBaseIndex.
 */
package ctb.gui.gamemode.minimap;

public class MapObjectSpawnpoint extends MapObject {
	
	private int baseIndex;
	
	public MapObjectSpawnpoint(int x, int y, int width, int height, int baseIndex) {
		super(x, y, width, height);
		this.baseIndex = baseIndex;
	}

	public int getBaseIndex(){
		return baseIndex;
	}
}
