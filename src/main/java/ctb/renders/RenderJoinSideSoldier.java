/*
 * Passes all three constructor arguments unchanged to RenderCTBSoldier and adds no behaviour of
 * its own.
 */
package ctb.renders;

import ctb.renders.entity.RenderCTBSoldier;

import net.minecraft.client.model.ModelBiped;

public class RenderJoinSideSoldier extends RenderCTBSoldier
{
	public RenderJoinSideSoldier(ModelBiped par1ModelBase,ModelBiped par2ModelBase, float par2) 
	{
		super(par1ModelBase, par2ModelBase, par2);
	}
}
