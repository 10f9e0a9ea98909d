/*
 * XP feed entry holding an age counter and XP amount with a readable action label.
 */
package ctb.misc;

import org.apache.commons.lang3.text.WordUtils;

public class XPFeedItem {

	public int existoTimo = 0;
	public String action;
	public int xp;

	public XPFeedItem(String action, int xp) {
		// Example: "resupply_belt" becomes "Resupply Belt", then "Resupplied Teammate".
		action = action.replace("_", " ");
		action = WordUtils.capitalize(action);
		switch (action) {
			case "Heal":
				action = "Healed Teammate";
				break;
			case "Resupply":
			case "Resupply Belt":
				action = "Resupplied Teammate";
				break;
			default:
				break;
		}
		this.action = action;
		this.xp = xp;
	}

}
