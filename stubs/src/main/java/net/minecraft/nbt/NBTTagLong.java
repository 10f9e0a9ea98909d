// Stand-in for Minecraft 1.7.10's NBTTagLong: an NBT tag holding one long.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagLong extends NBTBase
{
	public long data;

	public NBTTagLong(long data)
	{
		this.data = data;
	}

	@Override
	public byte func_74732_a()
	{
		return 4;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagLong(this.data);
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeLong(this.data);
	}

	@Override
	void read(DataInput in, int depth) throws IOException
	{
		this.data = in.readLong();
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagLong && (((NBTTagLong)o).data == this.data);
	}

	@Override
	public int hashCode()
	{
		return (int)(this.data ^ (this.data >>> 32));
	}

	@Override
	public String toString()
	{
		return String.valueOf(this.data) + "L";
	}
}
