// Stand-in for Minecraft 1.7.10's NBTTagShort: an NBT tag holding one short.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagShort extends NBTBase
{
	public short data;

	public NBTTagShort(short data)
	{
		this.data = data;
	}

	@Override
	public byte func_74732_a()
	{
		return 2;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagShort(this.data);
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeShort(this.data);
	}

	@Override
	void read(DataInput in, int depth) throws IOException
	{
		this.data = in.readShort();
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagShort && (((NBTTagShort)o).data == this.data);
	}

	@Override
	public int hashCode()
	{
		return this.data;
	}

	@Override
	public String toString()
	{
		return String.valueOf(this.data) + "s";
	}
}
