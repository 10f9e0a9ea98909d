package ctb.gui.gamemode.minimap;

/**
 * A rectangle on the drawn minimap, in screen pixels, that a click can hit.
 */
public class MapObject {

	protected int x, y, width, height;

	public MapObject(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * The right and bottom edges are outside, as for buttons.
	 */
	public boolean mouseInside(int mouseX, int mouseY) {
		return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
	}
}
