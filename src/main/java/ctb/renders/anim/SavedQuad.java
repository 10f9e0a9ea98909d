package ctb.renders.anim;

/**
 * Pose of one named model piece in a frame: an offset from its rest position and a rotation in
 * degrees.
 */
public class SavedQuad
{
	public String name = "";
	public float posX, posY, posZ;
	public float rotX, rotY, rotZ;
	/** Set once a piece of this name has been found in the model. */
	public boolean wasFound;

	public SavedQuad()
	{
	}
}
