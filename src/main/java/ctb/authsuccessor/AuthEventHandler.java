/*
 * Holds players back until they authenticate and swaps in account identities. A login sends the
 * player a token request. Players in the shared pendingPlayers list get an auth GUI packet every
 * 20 ticks and have their commands cancelled until they leave the list; logging out removes them
 * and logs their account out. When saved data loads for a name found in
 * AccountManagement.accounts_map, the player's UUID is switched to the account's and their data is
 * read again under it.
 */
package ctb.authsuccessor;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import ctb.authsuccessor.api.AccountManagement;
import ctb.authsuccessor.api.UUIDHandler;
import ctb.authsuccessor.network.PacketOpenAuthGui;
import ctb.authsuccessor.network.PacketRequestAuthToken;

import java.util.ArrayList;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class AuthEventHandler {
	
	/**
	 * Static, so every handler instance shares it and other classes can read and change it.
	 */
	public static ArrayList<EntityPlayer> pendingPlayers = new ArrayList<EntityPlayer>();
	
	/**
	 * Last player handled by playerLoadEvent, used to skip repeat events for that same player
	 * object.
	 */
	EntityPlayer currentReading;
	
	// Reloads the player's saved data under the UUID of their registered account
	@SubscribeEvent
	public void playerLoadEvent(PlayerEvent.LoadFromFile event){
		EntityPlayer player = event.entityPlayer;
		String name = player.func_70005_c_();

		// Skip repeated load events for the same player
		if (currentReading != player) {
			currentReading = player;
			if (AccountManagement.accounts_map.containsKey(name)) {
				UUID prevUUID = player.func_110124_au();
				// The UUID changes before the read so the read that follows sees the account's
				// UUID; if any later step throws, the catch below puts the previous one back.
				UUIDHandler.setUUID(player, AccountManagement.accounts_map.get(name).playerUuid);
				try {
					NBTTagCompound nbttagcompound = MinecraftServer.func_71276_C().func_71203_ab().func_72380_a((EntityPlayerMP) player);
					if (nbttagcompound != null)
					{
						player.func_70037_a(nbttagcompound);
						player.func_70020_e(nbttagcompound);
					}
					// Update the stored GameProfile
					UUIDHandler.forceSetProfile(((EntityPlayer) player).func_146103_bH());
				}
				catch (Exception ignore) {
					// Restore the original UUID
					UUIDHandler.setUUID(player, prevUUID);
				}
			}
		}
	}
	
	@SubscribeEvent
	public void playerLogIn(cpw.mods.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent event) {
		EntityPlayer player = event.player;
		AuthSuccessor.authSChannel.sendTo(new PacketRequestAuthToken(),(EntityPlayerMP) player);
	}
	
	@SubscribeEvent
	public void playerLogOut(cpw.mods.fml.common.gameevent.PlayerEvent.PlayerLoggedOutEvent event) {
		pendingPlayers.remove(event.player);
		String name = event.player.func_70005_c_();
		if (AccountManagement.accounts_map.containsKey(name)) {
			AccountManagement.accounts_map.get(name).logOut();
		}	
	}
	
	/**
	 * Counts server ticks at the START phase from 0 to 200, then wraps to 0.
	 */
	int currentTick = 0;
	@SubscribeEvent
	public void onServerTick(TickEvent.ServerTickEvent event)
    {
        if (event.phase == TickEvent.Phase.START) {
        	if (!pendingPlayers.isEmpty()) {
        		for (int i = 0; i < pendingPlayers.size(); i++) {
        			EntityPlayer player = pendingPlayers.get(i);
        			String name = player.func_70005_c_();
        			// currentTick takes values 0 to 200, so packets go out at 0, 20, ..., 200 and
        			// again at 0 on the very next tick. Kind 0 means no account exists yet for the
        			// name, and kind 1 means one does.
        			if (currentTick % 20 == 0) {
        				if (!AccountManagement.accounts_map.containsKey(name)) {
        					AuthSuccessor.authSChannel.sendTo(new PacketOpenAuthGui(0),(EntityPlayerMP) player);
        				} else {
        					AuthSuccessor.authSChannel.sendTo(new PacketOpenAuthGui(1),(EntityPlayerMP) player);
        				}
        			}
        		}
        	}
        	if (currentTick++ >= 200) { currentTick = 0; }
        }
    }
	
	@SubscribeEvent
	public void onAttemptCommand(CommandEvent event) {
		if (event.sender instanceof EntityPlayer) {
			// Only player senders are checked; the console and other senders always pass through.
			if (pendingPlayers.contains(event.sender)) {
				event.setCanceled(true);
			}
		}
	}
}
