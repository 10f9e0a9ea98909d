/*
 * Adds no behaviour to TileSREntity; its tick just runs the inherited tick.
 */
package ctb.tileentity;

public class TileHedgehog extends TileSREntity
{
	public TileHedgehog()
	{
		super();
	}

	@Override
	public void func_145845_h()
	{
		super.func_145845_h();
	}
}
