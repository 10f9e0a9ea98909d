/*
 * Base block entity with the metal ladder texture in place of the default.
 */
package ctb.tileentity;

import net.minecraft.util.ResourceLocation;

public class TileMetalLadder extends TileSREntity
{
    public TileMetalLadder()
    {
        tex = new ResourceLocation("ctb:textures/blocks/metalladder.png");
    }
}
