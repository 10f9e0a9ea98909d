package ctb.models.blocks;

import ctb.models.BeardieModelRenderer;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;

/**
 * Sandbag wall section along x. A half section is one row of bags, a full one two. The flags say
 * how the section joins its neighbours: left and right when a sandbag stands there (then the row
 * runs on to the block edge instead of ending in a rounded bag), lfull and rfull when that
 * neighbour is full height, ltop and rtop when it is a half placed high, and top when this half is
 * itself placed high.
 */
public class ModelSandbags extends ModelBase
{
	public boolean full, rfull, lfull, left, right, top, ltop, rtop;

	/** One row of bags in the middle of the block. */
	BeardieModelRenderer middle;
	/** Row ends: rounded (shorter) bags when nothing joins, edge pieces when a neighbour does. */
	BeardieModelRenderer leftEnd, rightEnd, leftJoin, rightJoin;

	public ModelSandbags()
	{
		field_78090_t = 64;
		field_78089_u = 32;

		middle = new BeardieModelRenderer(this, 0, 0);
		middle.addBox(-5F, 0F, -5F, 10, 8, 10);
		middle.func_78793_a(0F, 16F, 0F);
		middle.setTextureSize(64, 32);

		leftEnd = new BeardieModelRenderer(this, 0, 18);
		leftEnd.addBox(-7F, 1F, -4F, 2, 7, 8);
		leftEnd.func_78793_a(0F, 16F, 0F);
		leftEnd.setTextureSize(64, 32);

		rightEnd = new BeardieModelRenderer(this, 0, 18);
		rightEnd.addBox(5F, 1F, -4F, 2, 7, 8);
		rightEnd.func_78793_a(0F, 16F, 0F);
		rightEnd.setTextureSize(64, 32);

		leftJoin = new BeardieModelRenderer(this, 40, 0);
		leftJoin.addBox(-8F, 0F, -5F, 3, 8, 10);
		leftJoin.func_78793_a(0F, 16F, 0F);
		leftJoin.setTextureSize(64, 32);

		rightJoin = new BeardieModelRenderer(this, 40, 0);
		rightJoin.addBox(5F, 0F, -5F, 3, 8, 10);
		rightJoin.func_78793_a(0F, 16F, 0F);
		rightJoin.setTextureSize(64, 32);
	}

	/**
	 * f other than 0: drawn on its own, pieces may use their own display lists; f 0: drawn while
	 * an outer list is being compiled.
	 */
	@Override
	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float scale)
	{
		boolean ownList = f != 0;
		// Rows count from the ground: a high half sits one row up.
		int lowest = top ? 1 : 0;
		int rows = full ? 2 : 1;

		for (int row = lowest; row < lowest + rows; row++)
		{
			drawAt(middle, row, scale, ownList);

			// A side joins at this row when the neighbour has a bag there.
			boolean leftHere = left && (lfull || (ltop ? row == 1 : row == 0));
			boolean rightHere = right && (rfull || (rtop ? row == 1 : row == 0));
			drawAt(leftHere ? leftJoin : leftEnd, row, scale, ownList);
			drawAt(rightHere ? rightJoin : rightEnd, row, scale, ownList);
		}
	}

	/**
	 * Draws a piece in the given row (0 ground, 1 upper), rows being 8 high.
	 */
	private void drawAt(BeardieModelRenderer piece, int row, float scale, boolean ownList)
	{
		piece.resetPos();
		piece.field_78797_d -= row * 8F;
		piece.render(scale, ownList);
	}
}
