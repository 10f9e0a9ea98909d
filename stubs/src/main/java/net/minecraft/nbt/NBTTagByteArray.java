// Stand-in for Minecraft 1.7.10's NBTTagByteArray: an NBT tag holding a byte array.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagByteArray extends NBTBase
{
	public byte[] data;

	public NBTTagByteArray(byte[] data)
	{
		this.data = data;
	}

	@Override
	public byte func_74732_a()
	{
		return 7;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagByteArray(this.data.clone());
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeInt(this.data.length);
		out.write(this.data);
	}

	@Override
	void read(DataInput in, int depth) throws IOException
	{
		this.data = new byte[in.readInt()];
		in.readFully(this.data);
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagByteArray && Arrays.equals(((NBTTagByteArray)o).data, this.data);
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(this.data);
	}

	@Override
	public String toString()
	{
		return "[" + this.data.length + " bytes]";
	}
}
