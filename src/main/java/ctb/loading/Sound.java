package ctb.loading;

/**
 * One entry of the generated sounds.json: a sound event name, its file path under
 * ctb:sounds/ and its category. A multi-sound has soundAmount numbered files (path1 … pathN).
 */
public class Sound
{
	public String name;
	public String path;
	public String category;
	public boolean multiSound = false;
	public int soundAmount = 1;
	public boolean stream = false;

	public Sound(String name, String path, String category)
	{
		this.name = name;
		this.path = path;
		this.category = category;
	}

	public Sound(String name, String path, String category, boolean stream)
	{
		this(name, path, category);
		this.stream = stream;
	}

	public Sound(String name, String path, String category, int amount)
	{
		this(name, path, category);
		this.multiSound = true;
		this.soundAmount = amount;
	}
}
