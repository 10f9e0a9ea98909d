package ctb.contentpacks;

/**
 * Kind of model a content pack item is drawn with.
 */
public enum ModelType
{
	bmodel, obj
}
