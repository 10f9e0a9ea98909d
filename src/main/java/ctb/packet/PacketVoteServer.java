/*
 * Sends a player's vote change from client to server. The Handler moves one count within
 * CTBServerTicker.votes and then rebroadcasts the tally.
 */
package ctb.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ctb.CTBServerTicker;

import io.netty.buffer.ByteBuf;

public class PacketVoteServer implements IMessage
{
	private int id = 0;
	/**
	 * prVote is the index voted for before, or -1 for none; vote is the new index.
	 */
	private int prVote, vote;

	public PacketVoteServer()
	{
	}

	public PacketVoteServer(int id)
	{
		this.id = id;
	}

	public PacketVoteServer(int pv, int v)
	{
		this.prVote = pv;
		this.vote = v;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		this.id = buf.readInt();
		this.prVote = buf.readInt();
		this.vote = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(this.id);
		buf.writeInt(this.prVote);
		buf.writeInt(this.vote);
	}

	public static class Handler implements IMessageHandler<PacketVoteServer, IMessage>
	{
		@Override
		public IMessage onMessage(PacketVoteServer message, MessageContext ctx)
		{
			// Both indexes must fall inside the current votes array, or the whole message is
			// dropped. For example, prVote 2 and vote 5 decrement votes[2] and increment votes[5].
			if (!isValidIndex(message.vote) || (message.prVote != -1 && !isValidIndex(message.prVote)))
			{
				return null;
			}
			if (message.prVote != -1)
			{
				CTBServerTicker.votes[message.prVote]--;
			}
			CTBServerTicker.votes[message.vote]++;
			CTBServerTicker.sendVoteData();
			return null;
		}

		private static boolean isValidIndex(int index)
		{
			return CTBServerTicker.votes != null && index >= 0 && index < CTBServerTicker.votes.length;
		}

	}

}
