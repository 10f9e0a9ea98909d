// Stand-in for Minecraft 1.7.10's NBTTagDouble: an NBT tag holding one double.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagDouble extends NBTBase
{
	public double data;

	public NBTTagDouble(double data)
	{
		this.data = data;
	}

	@Override
	public byte func_74732_a()
	{
		return 6;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagDouble(this.data);
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeDouble(this.data);
	}

	@Override
	void read(DataInput in, int depth) throws IOException
	{
		this.data = in.readDouble();
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagDouble && (((NBTTagDouble)o).data == this.data);
	}

	@Override
	public int hashCode()
	{
		return (int)Double.doubleToLongBits(this.data);
	}

	@Override
	public String toString()
	{
		return String.valueOf(this.data) + "d";
	}
}
