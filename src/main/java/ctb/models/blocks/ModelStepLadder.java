package ctb.models.blocks;

import ctb.models.BeardieModelRenderer;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;

/**
 * Metal wall ladder: two rails with four rungs, standing against the north edge of the block (the
 * chunk renderer turns it to the ladder's face).
 */
public class ModelStepLadder extends ModelBase
{
	BeardieModelRenderer leftRail, rightRail;
	BeardieModelRenderer[] rungs = new BeardieModelRenderer[4];

	public ModelStepLadder()
	{
		field_78090_t = 32;
		field_78089_u = 32;

		leftRail = new BeardieModelRenderer(this, 0, 0);
		leftRail.addBox(-7F, 0F, 0F, 1, 16, 1);
		leftRail.func_78793_a(0F, 8F, 6F);
		leftRail.setTextureSize(32, 32);

		rightRail = new BeardieModelRenderer(this, 0, 0);
		rightRail.addBox(6F, 0F, 0F, 1, 16, 1);
		rightRail.func_78793_a(0F, 8F, 6F);
		rightRail.setTextureSize(32, 32);

		for (int i = 0; i < rungs.length; i++)
		{
			rungs[i] = new BeardieModelRenderer(this, 4, 0);
			rungs[i].addBox(-6F, 0F, 0F, 12, 0.5F, 0.5F);
			// Every 4 pixels, the first 2 above the floor.
			rungs[i].func_78793_a(0F, 8F + 2F + i * 4F, 6.25F);
			rungs[i].setTextureSize(32, 32);
		}
	}

	/**
	 * f other than 0: drawn on its own, pieces may use their own display lists; f 0: drawn while
	 * an outer list is being compiled.
	 */
	@Override
	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float scale)
	{
		boolean ownList = f != 0;
		leftRail.render(scale, ownList);
		rightRail.render(scale, ownList);
		for (BeardieModelRenderer rung : rungs)
			rung.render(scale, ownList);
	}
}
