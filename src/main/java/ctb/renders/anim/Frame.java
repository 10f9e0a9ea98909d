package ctb.renders.anim;

import java.util.ArrayList;

/**
 * One frame of an .anib clip as read by Animation.readAnim. Positions are in model units and
 * rotations in degrees. A skip frame carries no pose of its own and is blended between its
 * neighbours.
 */
public class Frame
{
	public boolean skip, spawnBullet, swing, rand, repeat, jump, swch, load, tryBolt;
	/** Frame index to go back to (REPEAT) or on to (JUMP). */
	public int repeatFrame, jumpFrame;

	/** Main hand offset. */
	public float posX, posY, posZ, rotX, rotY, rotZ;
	/** Gun model offset. */
	public float gPosX, gPosY, gPosZ, gRotX, gRotY, gRotZ;
	/** Off hand offset. */
	public float offHandPosX, offHandPosY, offHandPosZ, offHandRotX, offHandRotY, offHandRotZ;
	/** Loose bullet offset, copied to the model's scba values. */
	public float scbX, scbY, scbZ;

	/** Named model pieces posed in this frame. */
	public ArrayList<SavedQuad> sq = new ArrayList<SavedQuad>();

	public Frame()
	{
	}
}
