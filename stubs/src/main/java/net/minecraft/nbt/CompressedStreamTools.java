// Stand-in for Minecraft 1.7.10's CompressedStreamTools: reads and writes NBT compounds, gzip-compressed or plain, in the game's binary NBT form.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools
{
	/** Reads a gzip-compressed compound from the stream and closes it. */
	public static NBTTagCompound func_74796_a(InputStream stream) throws IOException
	{
		DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(stream)));
		try
		{
			return func_74794_a(in);
		}
		finally
		{
			in.close();
		}
	}

	/** Writes the compound gzip-compressed to the stream and closes it. */
	public static void func_74799_a(NBTTagCompound tag, OutputStream stream) throws IOException
	{
		DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(stream)));
		try
		{
			func_74800_a(tag, out);
		}
		finally
		{
			out.close();
		}
	}

	/** Reads an uncompressed compound from a file; null if the file does not exist. */
	public static NBTTagCompound func_74797_a(File file) throws IOException
	{
		if (!file.exists())
		{
			return null;
		}
		DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
		try
		{
			return func_74794_a(in);
		}
		finally
		{
			in.close();
		}
	}

	/** Writes the compound uncompressed to a file. */
	public static void func_74795_b(NBTTagCompound tag, File file) throws IOException
	{
		DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
		try
		{
			func_74800_a(tag, out);
		}
		finally
		{
			out.close();
		}
	}

	public static NBTTagCompound func_74794_a(DataInput in) throws IOException
	{
		byte id = in.readByte();
		if (id != 10)
		{
			throw new IOException("Root tag must be a named compound tag");
		}
		in.readUTF();
		NBTTagCompound tag = new NBTTagCompound();
		tag.read(in, 0);
		return tag;
	}

	public static void func_74800_a(NBTTagCompound tag, DataOutput out) throws IOException
	{
		out.writeByte(tag.func_74732_a());
		out.writeUTF("");
		tag.write(out);
	}
}
