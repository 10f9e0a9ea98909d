/*
 * Fetches one player's saved data over HTTP and applies it. run builds the request from the player
 * name, reads the whole reply into a string and parses it with Gson into PlayerData. With a
 * player, it copies battalion, nation and class progress onto the CTBPlayer, then syncs class data
 * and owned kits to the client. When built from a bare name, it only adds the owned kits to
 * CTB.localKits. IOExceptions are retried after a pause.
 */
package ctb.handlers.api;

import com.google.gson.Gson;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.handlers.CTBDataHandler;
import ctb.packet.client.PacketKitSync;
import ctb.packet.client.PacketSyncClass;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

public class PlayerDataFetchThread implements Runnable {

	private EntityPlayer player;
	private String playerName;
	private int tries = 0;
		
	public PlayerDataFetchThread(EntityPlayer player){
		this.player = player;
		this.playerName = player.func_70005_c_();
	}
	
	/**
	 * Leaves player null, which sends run down the branch that only fills CTB.localKits.
	 */
	public PlayerDataFetchThread(String name){
		this.playerName = name;
	}
	
	public EntityPlayer getPlayer() { return player; }
	
	public void run(){
		
		while(true){
			
			try{
				
				// A name that yields an empty URL string ends the thread without sending any
				// request.
				if(CTBDataHandler.getURLString(playerName).isEmpty()) return;
				
				URL url = new URL(KitAPI.apiBase("https://gamedata.example") + "/playerdata/" + CTBDataHandler.getURLString(playerName));
				BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()));
				StringBuilder buffer = new StringBuilder();
				int read;
				char[] chars = new char[1024];
				try{
					while ((read = reader.read(chars)) != -1) buffer.append(chars, 0, read);
				}finally{
					reader.close();
				}
				String json = buffer.toString();
				
				// An empty reply or an empty JSON array means there is no data, so nothing is
				// changed.
				if(json.isEmpty() || json.equalsIgnoreCase("[]")) return;
				
				Gson gson = new Gson();
				PlayerData playerData = gson.fromJson(json, PlayerData.class);
				
				if(player != null){
		    	   	CTBPlayer cPlayer = CTBPlayer.get(player);
		    	   	cPlayer.battalion = playerData.battalion;
		    	   	cPlayer.battalionRole = playerData.battalion_role;
		    	   	for(NationData nData : playerData.nationData){
		    	   		cPlayer.setNationalLevel(nData.name, nData.level);
			    	   	cPlayer.setNationalXP(nData.name, nData.xp); 
			    	   	for(ClassData cData : nData.classData){
			    	   		cPlayer.setClassLevel(nData.name, cData.name, cData.level);
			    	   		cPlayer.setClassXP(nData.name, cData.name, cData.xp);
			    	   	}
	    			}
		    	   	CTB.ctbChannel.sendTo(new PacketSyncClass(player), (EntityPlayerMP) player);
		    	   	// Kit ownership is only replaced when the reply lists kits; an empty list
		    	   	// keeps whatever KitAPI.playerKits already held.
		    	   	if(!playerData.owned_kits.isEmpty()){
			    	   	KitAPI.playerKits.remove(player.func_70005_c_());
			    	   	KitAPI.playerKits.put(player.func_70005_c_(), playerData.owned_kits);
			    	   	if(player instanceof EntityPlayerMP) CTB.ctbChannel.sendTo(new PacketKitSync(player, playerData.owned_kits), (EntityPlayerMP) player);
		    	   	}
		    	   	return;
		    	
			    }else{
			    	
			    	if(!playerData.owned_kits.isEmpty()) CTB.localKits.addAll(playerData.owned_kits);
			    
			    }
				
				return;
				
			}catch(IOException e){
				
				e.printStackTrace();
				
				try {
					
					// wait before retrying, give up after 10 retries
					Thread.sleep(10000);
					
					// Each failure waits ten seconds before this check. tries counts from 0 to 10,
					// so the eleventh failed attempt ends the thread. An interrupted sleep skips
					// the check and retries at once without counting that attempt.
					if(tries++ >= 10) return;
					
				}catch (InterruptedException e1) {
					
					e1.printStackTrace();
					
				}
				
			}
			
		}
	
	}

}
