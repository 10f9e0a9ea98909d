package ctb.handlers.api;

/**
 * A player's level and XP in one class of a nation (part of NationData).
 */
public class ClassData {
	public String name;
	public int level;
	public int xp;
}
