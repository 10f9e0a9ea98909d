/*
 * Keeps a per-player cache of owned kit IDs and fills it from a web service. fetchKits requests
 * apiBase plus /ctb/playerdata/ plus the player's URL string and parses the JSON reply with Gson
 * into PlayerData. It then stores the IDs in playerKits, adds them to CTB.localKits and, unless
 * told not to, sends them to the server in a PacketKitSyncServer.
 */
package ctb.handlers.api;

import com.google.gson.Gson;

import ctb.CTB;
import ctb.handlers.CTBDataHandler;
import ctb.packet.client.PacketKitSyncServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

public class KitAPI 
{
	public static HashMap<String, ArrayList<Integer>> playerKits = new HashMap<String, ArrayList<Integer>>();
	
	/**
	 * The web service's base URL: the system property ctb.api where it is set, else the given one.
	 */
	public static String apiBase(String base)
	{
		return System.getProperty("ctb.api", base);
	}
	
	public static ArrayList<Integer> getKits(String playerName)
	{
		// Creates an empty list on first lookup, so callers never get null and all share the
		// cached list.
		if(!playerKits.containsKey(playerName))
		{
			playerKits.put(playerName, new ArrayList<Integer>());
		}
		
		return playerKits.get(playerName);
	}
	
	public static boolean fetchKits(String playerName)
	{
		// Defaults to syncing the result to the server.
		return fetchKits(playerName, true);
	}
	
	public static boolean fetchKits(String playerName, boolean syncServ)
	{
		// An empty URL string returns false without making a request.
		if(CTBDataHandler.getURLString(playerName).isEmpty())
		{
			return false;
		}
		
		try
		{
			URL url = new URL(apiBase("http://203.0.113.10") + "/ctb/playerdata/" + CTBDataHandler.getURLString(playerName));
	        BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()));
	        StringBuilder buffer = new StringBuilder();
	        int read;
	        char[] chars = new char[1024];
	        try
	        {
	        	// Reads the whole reply in chunks of 1024 chars; the finally block closes the
	        	// reader even if reading fails.
	        	while ((read = reader.read(chars)) != -1)
	        	{
	        		buffer.append(chars, 0, read); 
	        	}
	        }
	        finally
	        {
	        	reader.close();
	        }
	        
	        String json = buffer.toString();
	        // An empty body or an empty JSON array counts as no data and returns false.
	        if(json.isEmpty() || json.equalsIgnoreCase("[]"))
	        {
	        	return false;
	        }
	        Gson gson = new Gson();
	        PlayerData playerData = gson.fromJson(json, PlayerData.class);
	        // A reply with no kits changes nothing yet still returns true.
	        if(!playerData.owned_kits.isEmpty())
	        {
	        	CTB.localKits.addAll(playerData.owned_kits);
	        	playerKits.remove(playerName);
	        	playerKits.put(playerName, playerData.owned_kits);
	        	if(syncServ){
	        		CTB.ctbChannel.sendToServer(new PacketKitSyncServer(playerName, playerData.owned_kits));
	        	}
	        }
		}
		catch(IOException e)
		{
			// Any I/O failure is printed and reported as false.
			e.printStackTrace();
			return false;
		}
		
		return true;
	}
}
