/*
 * Base block entity with the sandbag texture in place of the default.
 */
package ctb.tileentity;

import net.minecraft.util.ResourceLocation;

public class TileSandbag extends TileSREntity
{
    public TileSandbag()
    {
        tex = new ResourceLocation("ctb:textures/blocks/sandbags.png");
    }
}
