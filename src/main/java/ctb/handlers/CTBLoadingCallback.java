package ctb.handlers;

import ctb.CTBServerTicker;

import java.util.List;

import net.minecraft.world.World;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.common.ForgeChunkManager.Ticket;

/**
 * Tickets saved with the world come back here when it loads. The first one becomes the mod's
 * chunk ticket again; any others are given back.
 */
public class CTBLoadingCallback implements ForgeChunkManager.LoadingCallback {

	@Override
	public void ticketsLoaded(List<Ticket> tickets, World world) {
		for(Ticket ticket : tickets) {
			if(CTBServerTicker.chunkLoadTicket == null) {
				CTBServerTicker.chunkLoadTicket = ticket;
			} else if(ticket != CTBServerTicker.chunkLoadTicket) {
				ForgeChunkManager.releaseTicket(ticket);
			}
		}
	}
}
