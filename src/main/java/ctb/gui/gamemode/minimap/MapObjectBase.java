package ctb.gui.gamemode.minimap;

/**
 * A base (capture point) on the minimap: the side holding it when the map was drawn, and whether
 * it is one of the points in play.
 */
public class MapObjectBase extends MapObject {

	private int side;
	private boolean active;

	public MapObjectBase(int x, int y, int width, int height, int side, boolean active) {
		super(x, y, width, height);
		this.side = side;
		this.active = active;
	}

	public int getSide() {
		return side;
	}

	public boolean isActive() {
		return active;
	}
}
