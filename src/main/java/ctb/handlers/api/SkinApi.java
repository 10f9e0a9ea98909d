/*
 * Answers skin-ownership questions and pulls numbers out of skin-service JSON text by string
 * splitting, without a JSON parser. hasSkin decides from player names alone. getStatusCode reads
 * the first numeric field of a response, and getIntArray reads the values after the second colon.
 * The URL constants and skin_map are static and built once, when the class loads.
 */
package ctb.handlers.api;

import ctb.CTBPlayer;
import ctb.items.ItemSpecialGun;

import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;

public class SkinApi {
	public static final String apiGetURL=KitAPI.apiBase("http://203.0.113.10")+"/api/ctb/get/?uuid=";
	public static final String apiAddURL=KitAPI.apiBase("http://203.0.113.10")+"/api/ctb/add/?uuid=%uuid%&id=%id%&key=%key%";
	// skin pack name -> skin id
	public static final HashMap<String, Integer> skin_map=new HashMap<String, Integer>();
	static{
		// Ids run 0 to 6 in insertion order, and the keys are the same strings SkinRegistry passes
		// as the second Skin argument, such as ustactical and feudal.
		skin_map.put("usforest", 0);
		skin_map.put("ustactical", 1);
		skin_map.put("splittertarnmuster", 2);
		skin_map.put("feudal", 3);
		skin_map.put("exclusiveblitzkriegdecal", 4);
		skin_map.put("heerdecalpack", 5);
		skin_map.put("splintercamo", 6);
	}
	
    private static boolean contains(int[] list, int find) {
        for (int i = 0; i < list.length; i++) {
            if (list[i] == find) return true;
        }
        return false;
    }

    public static boolean hasSkin(EntityPlayer player, String skin) {
        CTBPlayer.get(player);
        // Names listed in ItemSpecialGun.headmins own every skin. Any other name passes only for
        // exclusiveblitzkriegdecal, and only for two fixed names compared ignoring case.
        if (Arrays.asList(ItemSpecialGun.headmins).contains(player.func_70005_c_())) {
            return true;
        } else {
            if (skin.equalsIgnoreCase("exclusiveblitzkriegdecal")&&(player.func_70005_c_().equalsIgnoreCase("ExamplePlayerA") || player.func_70005_c_().equalsIgnoreCase("ExamplePlayerB"))){
            	return true;
            }
            return false;
        }
    }

    
    public static boolean hasSkins(UUID uuid) {
        return true;
    }
    
    public static int[] getSkins(UUID uuid) {
        return new int[0];
    }
    public static int getStatusCode(String jsonResponse) {
        // A response holding neither skins nor error is read as a lone status. For {"status":200},
        // removing the closing brace and the quotes leaves {status:200, and the part after the
        // colon parses to 200. A missing colon throws ArrayIndexOutOfBoundsException.
        if (!jsonResponse.contains("skins")&&!jsonResponse.contains("error")) {
            System.out.println(jsonResponse);
            String statusString = jsonResponse.replaceAll("\\}", "");
            statusString = statusString.replaceAll("\"", "");
            int value = Integer.parseInt(statusString.split(":")[1]);
            return value;
        } else {
            // Otherwise the status must be the first field: {"status":200,"skins":[1]} splits at
            // the first comma to {"status":200, which parses to 200.
            String firstHalf = jsonResponse.split(",")[0];
            firstHalf = firstHalf.replaceAll("\"", "");
            int value = Integer.parseInt(firstHalf.split(":")[1]);
            return value;
        }
    }

    private static int[] getIntArray(String jsonResponse) {
        jsonResponse = jsonResponse.replace("[", "").replace("]", "");
        jsonResponse = jsonResponse.replace("{", "").replace("}", "");
        String secondHalfJsonResponse = null;

        try {
            // With brackets and braces removed, {"status":200,"skins":[1,2]} becomes
            // "status":200,"skins":1,2, and the third colon piece is 1,2. Fewer than three pieces
            // falls to the catch and returns an empty array.
            secondHalfJsonResponse = jsonResponse.split(":")[2];
            secondHalfJsonResponse = secondHalfJsonResponse.replaceAll("\"", "");
            String[] idStrs = secondHalfJsonResponse.split(",");
            int length = idStrs.length;
            if (length == 0) idStrs = new String[]{secondHalfJsonResponse};
            int[] ids = new int[length];
            int index = 0;
            for (int i = 0; i < length; i++) {
                try {
                    // An entry that fails to parse is skipped without advancing index, so copyOf
                    // trims the unused tail: 1,x,3 gives [1, 3].
                    ids[index] = Integer.parseInt(idStrs[i]);
                    index++;
                } catch (NumberFormatException e) {
                }
            }
            ids = Arrays.copyOf(ids, index);
            return ids;
        } catch (ArrayIndexOutOfBoundsException e) {
            return new int[0];
        }
    }
}
