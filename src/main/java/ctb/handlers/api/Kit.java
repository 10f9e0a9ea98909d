package ctb.handlers.api;

import net.minecraft.item.Item;

public class Kit extends KitPack
{
	/** The resource name for the specified pack */
    public String resource_name;
    /** The unique ID of the kit */
	public int kitID;
	/** The player's preferred gun in this kit */
	public Item gun;
	/** The player's preferred pistol in this kit */
	public Item sidearm;
	/** The player's preferred boot in this kit */
	public Item boots;
	/** The player's preferred pants in this kit */
	public Item pants;
	/** The player's preferred shirt in this kit */
	public Item shirt;
	/** The player's preferred helm in this kit */
	public Item helm;
	
	/*CONSTRUCTORS*/
	public Kit(String name, int id, String sname, Item gun, Item side, Item boots, Item pants, Item shirt, Item helm)
	{
		super(name, id);
		this.resource_name = sname;
		this.gun = gun;
		this.sidearm = side;
		this.boots = boots;
		this.pants = pants;
		this.shirt = shirt;
		this.helm = helm;
	}
}
