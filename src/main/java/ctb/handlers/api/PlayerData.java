package ctb.handlers.api;

import java.util.ArrayList;
import java.util.List;

/**
 * A player's record as the web service answers it (read with Gson): battalion, national and
 * class levels, and the kits the player owns.
 */
public class PlayerData {
	public String battalion = "";
	public int battalion_role;
	public List<NationData> nationData = new ArrayList<NationData>();
	public ArrayList<Integer> owned_kits = new ArrayList<Integer>();
}
