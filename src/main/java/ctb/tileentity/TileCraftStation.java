package ctb.tileentity;

import net.minecraft.tileentity.TileEntity;

/**
 * Tile of a crafting station. It holds no state: the station's country comes from its block, and
 * crafting happens in GuiCraftStation through PacketMisc.
 */
public class TileCraftStation extends TileEntity
{
	public TileCraftStation()
	{
	}
}
