package ctb.items;

/**
 * Marks an item that can be fitted to a gun as an attachment.
 */
public interface IAttach
{
}
