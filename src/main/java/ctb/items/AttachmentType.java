package ctb.items;

/**
 * The slot of a gun an attachment fits.
 */
public enum AttachmentType
{
	barrel, grip, rsight, stock
}
