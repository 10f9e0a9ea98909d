// Stand-in for FML's ByteBufUtils: var-ints, UTF-8 strings, NBT tags and item stacks over a ByteBuf.
package cpw.mods.fml.common.network;

import io.netty.buffer.ByteBuf;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils
{
	private static final Charset UTF8 = Charset.forName("UTF-8");

	public static int varIntByteCount(int toCount)
	{
		return (toCount & 0xFFFFFF80) == 0 ? 1 : ((toCount & 0xFFFFC000) == 0 ? 2 : ((toCount & 0xFFE00000) == 0 ? 3 : ((toCount & 0xF0000000) == 0 ? 4 : 5)));
	}

	public static void writeVarInt(ByteBuf to, int toWrite, int maxSize)
	{
		while ((toWrite & -128) != 0)
		{
			to.writeByte(toWrite & 127 | 128);
			toWrite >>>= 7;
		}
		to.writeByte(toWrite);
	}

	public static int readVarInt(ByteBuf buf, int maxSize)
	{
		int i = 0;
		int j = 0;
		byte b;
		do
		{
			b = buf.readByte();
			i |= (b & 127) << j++ * 7;
			if (j > maxSize)
				throw new RuntimeException("VarInt too big");
		}
		while ((b & 128) == 128);
		return i;
	}

	public static void writeUTF8String(ByteBuf to, String string)
	{
		byte[] bytes = string.getBytes(UTF8);
		writeVarInt(to, bytes.length, 2);
		to.writeBytes(bytes);
	}

	public static String readUTF8String(ByteBuf from)
	{
		int len = readVarInt(from, 5);
		byte[] bytes = new byte[len];
		from.readBytes(bytes);
		return new String(bytes, UTF8);
	}

	/** A tag as a short length and its compressed bytes; null as length -1. */
	public static void writeTag(ByteBuf to, NBTTagCompound tag)
	{
		if (tag == null)
		{
			to.writeShort(-1);
			return;
		}
		try
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			CompressedStreamTools.func_74799_a(tag, out);
			byte[] bytes = out.toByteArray();
			to.writeShort(bytes.length);
			to.writeBytes(bytes);
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	public static NBTTagCompound readTag(ByteBuf from)
	{
		short len = from.readShort();
		if (len < 0)
			return null;
		byte[] bytes = new byte[len];
		from.readBytes(bytes);
		try
		{
			return CompressedStreamTools.func_74796_a(new ByteArrayInputStream(bytes));
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	/** A stack as its saved tag; null as a null tag. */
	public static void writeItemStack(ByteBuf to, ItemStack stack)
	{
		writeTag(to, stack == null ? null : stack.func_77955_b(new NBTTagCompound()));
	}

	public static ItemStack readItemStack(ByteBuf from)
	{
		NBTTagCompound tag = readTag(from);
		return tag == null ? null : ItemStack.func_77949_a(tag);
	}
}
