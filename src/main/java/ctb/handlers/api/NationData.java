package ctb.handlers.api;

import java.util.ArrayList;
import java.util.List;

/**
 * A player's level and XP in one nation, with the classes of that nation (part of PlayerData).
 */
public class NationData {
	public String name;
	public int level;
	public int xp;
	public List<ClassData> classData = new ArrayList<ClassData>();
}
