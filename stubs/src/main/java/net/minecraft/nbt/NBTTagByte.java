// Stand-in for Minecraft 1.7.10's NBTTagByte: an NBT tag holding one byte.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagByte extends NBTBase
{
	public byte data;

	public NBTTagByte(byte data)
	{
		this.data = data;
	}

	@Override
	public byte func_74732_a()
	{
		return 1;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagByte(this.data);
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeByte(this.data);
	}

	@Override
	void read(DataInput in, int depth) throws IOException
	{
		this.data = in.readByte();
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagByte && (((NBTTagByte)o).data == this.data);
	}

	@Override
	public int hashCode()
	{
		return this.data;
	}

	@Override
	public String toString()
	{
		return String.valueOf(this.data) + "b";
	}
}
