package ctb.handlers.gamemodes;

import ctb.CTBServerTicker;

import java.util.UUID;

/**
 * One match of a game mode. CTBServerTicker.resetGame makes a new one for every match, so each
 * match has its own id; players, zombies and machine guns of an older match compare their stored
 * id with getMatchID and reset themselves when it differs.
 */
public abstract class Gamemode {

	/** The server ticker, whose counters (zombies, spawnTime, chunkLoadTicket) the modes use. */
	public static CTBServerTicker sth;

	private final UUID matchID = UUID.randomUUID();

	public Gamemode() {
		sth = CTBServerTicker.instance;
	}

	public UUID getMatchID() {
		return matchID;
	}

	/**
	 * Starts the match. With reset set, the players are sent back to the lobby first.
	 */
	public abstract void startMatch(boolean reset);

	/** Runs every server tick while the match runs. */
	public abstract void update();

	public abstract void endMatch();

	public abstract void playerLeft();

	public abstract void playerJoined();

	/**
	 * True once the match is over; the mode sets CTBServerTicker.winner and tells the players.
	 */
	public abstract boolean checkMatchStatus();
}
