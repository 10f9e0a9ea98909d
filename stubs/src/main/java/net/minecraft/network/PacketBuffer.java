// Stand-in for Minecraft 1.7.10's PacketBuffer: a ByteBuf wrapper that also writes and reads NBT tags.
package net.minecraft.network;

import cpw.mods.fml.common.network.ByteBufUtils;
import io.netty.buffer.ByteBuf;

import java.io.IOException;

import net.minecraft.nbt.NBTTagCompound;

public class PacketBuffer
{
	private final ByteBuf buf;

	public PacketBuffer(ByteBuf wrapped)
	{
		this.buf = wrapped;
	}

	public ByteBuf writeInt(int value)
	{
		return buf.writeInt(value);
	}

	public int readInt()
	{
		return buf.readInt();
	}

	/** Writes a tag as a short length and its compressed bytes (-1 for none). */
	public void func_150786_a(NBTTagCompound tag) throws IOException
	{
		ByteBufUtils.writeTag(buf, tag);
	}

	public NBTTagCompound func_150793_b() throws IOException
	{
		return ByteBufUtils.readTag(buf);
	}
}
