/*
 * Adds nothing to TileSREntity beyond a constructor calling the parent's.
 */
package ctb.tileentity;

public class TileEntityDecoration extends TileSREntity
{
	public TileEntityDecoration()
	{
		super();
	}
}
