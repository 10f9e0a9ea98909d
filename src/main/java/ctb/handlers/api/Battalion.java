package ctb.handlers.api;

/**
 * A player battalion: its name, the tag shown in chat and the side it fights for (1 Allies,
 * 2 Axis).
 */
public class Battalion {
	public String name;
	public String abbreviation;
	public int alignment;

	public Battalion(String name, String abbreviation, int alignment) {
		this.name = name;
		this.abbreviation = abbreviation;
		this.alignment = alignment;
	}
}
