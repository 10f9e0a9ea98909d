/*
 * Sends map-vote state from server to client and opens the voting screen. Subtype 0 carries the
 * winner index plus lists of maps, pictures and game types and an array of vote counts, each
 * written length-prefixed. Any other subtype carries one int, which the Handler stores as the
 * remaining seconds. The Handler copies the data into GuiMapVoting's static fields. It then opens
 * GUI 21 unless a player capability flag is set or the player is in training.
 */
package ctb.packet;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.gui.gamemode.GuiMapVoting;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;

public class PacketVoteClient implements IMessage
{
	private int id = 0;
	private int winner;
	private ArrayList<String> maps = new ArrayList();
	private ArrayList<String> pics = new ArrayList();
	private ArrayList<String> gameTypes = new ArrayList();
	/**
	 * Default vote array, sent as is when a subtype 0 packet is built with the two-int
	 * constructor.
	 */
	private int[] votes = new int[17];

	public PacketVoteClient()
	{
	}

	/**
	 * Used for countdown updates: new PacketVoteClient(1, 30) makes the client set
	 * GuiMapVoting.seconds to 30.
	 */
	public PacketVoteClient(int id, int win)
	{
		this.id = id;
		this.winner = win;
	}

	public PacketVoteClient(int win, ArrayList<String> mps, ArrayList<String> ps, ArrayList<String> games, int[] vts)
	{
		this.winner = win;
		this.maps = mps;
		this.pics = ps;
		this.gameTypes = games;
		this.votes = vts;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		this.id = buf.readInt();
		this.winner = buf.readInt();
		if (this.id == 0)
		{
			this.maps = readSArray(buf);
			this.pics = readSArray(buf);
			this.gameTypes = readSArray(buf);
			this.votes = readIArray(buf);
		}
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(this.id);
		buf.writeInt(this.winner);
		if (this.id == 0)
		{
			writeSArray(buf, this.maps);
			writeSArray(buf, this.pics);
			writeSArray(buf, this.gameTypes);
			writeIArray(buf, this.votes);
		}
	}

	/**
	 * Reads an int count, then that many UTF-8 strings, mirroring writeSArray; a count of 0 yields
	 * an empty list.
	 */
	public ArrayList<String> readSArray(ByteBuf buf)
	{
		ArrayList<String> sl = new ArrayList();
		int size = buf.readInt();
		for(int i = 0; i < size; i++)
		{
			sl.add(ByteBufUtils.readUTF8String(buf));
		}
		return sl;
	}

	public void writeSArray(ByteBuf buf, ArrayList<String> sl)
	{
		buf.writeInt(sl.size());
		for(String s : sl)
		{
			ByteBufUtils.writeUTF8String(buf, s);
		}
	}

	/**
	 * Reads an int count, then that many ints, mirroring writeIArray.
	 */
	public int[] readIArray(ByteBuf buf)
	{
		int size = buf.readInt();
		int sl[] = new int[size];
		for(int i = 0; i < size; i++)
		{
			sl[i] = buf.readInt();
		}
		return sl;
	}

	public void writeIArray(ByteBuf buf, int[] sl)
	{
		buf.writeInt(sl.length);
		for(int s : sl)
		{
			buf.writeInt(s);
		}
	}

	public static class Handler implements IMessageHandler<PacketVoteClient, IMessage>
	{
		@Override
		public IMessage onMessage(PacketVoteClient message, MessageContext ctx)
		{
			// runMessage is client-only under FML, so it is called only when the message arrives
			// on the client side.
			if (ctx.side == Side.CLIENT)
			{
				runMessage(message, ctx);
			}
			return null;
		}

		@SideOnly(Side.CLIENT)
		void runMessage(PacketVoteClient message, MessageContext ctx)
		{
			if (message.id == 0)
			{
				GuiMapVoting.winner = message.winner;
				GuiMapVoting.maps = message.maps;
				GuiMapVoting.pics = message.pics;
				GuiMapVoting.gameTypes = message.gameTypes;
				GuiMapVoting.votes = message.votes;
			}
			else
			{
				GuiMapVoting.seconds = message.winner;
			}
			if (!Minecraft.func_71410_x().field_71439_g.field_71075_bZ.field_75098_d && !CTBPlayer.get(Minecraft.func_71410_x().field_71439_g).training)
			{
				Minecraft.func_71410_x().field_71439_g.openGui(CTB.instance, 21, Minecraft.func_71410_x().field_71439_g.field_70170_p, 0,
						0, 0);
			}
		}
	}
}
