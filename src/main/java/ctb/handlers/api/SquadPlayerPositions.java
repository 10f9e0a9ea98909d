package ctb.handlers.api;

import java.util.ArrayList;

/**
 * The list of fireteam member positions, sent as JSON (Gson) in PacketMemberPositions.
 */
public class SquadPlayerPositions
{
	public ArrayList<SquadPlayerPosition> squadPlayerPositions = new ArrayList<SquadPlayerPosition>();

	public SquadPlayerPositions() {}
}
