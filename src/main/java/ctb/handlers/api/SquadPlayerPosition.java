/*
 * Mutable holder for one squad member's name, side, squad, slot, role and world position. The
 * constructor blanks the strings and zeroes the numbers.
 */
package ctb.handlers.api;

public class SquadPlayerPosition {
	
	public String playerName;
	public int playerSide;
	public int playerSquad;
	public int playerSquadSlot;
	public String roleName;
	public double posX, posY, posZ;
	
	public SquadPlayerPosition() {
		playerName = "";
		playerSide = 0;
		playerSquad = 0;
		playerSquadSlot = 0;
		roleName = "";
	}
	
}
