// Stand-in for Minecraft 1.7.10's NBTTagInt: an NBT tag holding one int.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagInt extends NBTBase
{
	public int data;

	public NBTTagInt(int data)
	{
		this.data = data;
	}

	@Override
	public byte func_74732_a()
	{
		return 3;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagInt(this.data);
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeInt(this.data);
	}

	@Override
	void read(DataInput in, int depth) throws IOException
	{
		this.data = in.readInt();
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagInt && (((NBTTagInt)o).data == this.data);
	}

	@Override
	public int hashCode()
	{
		return this.data;
	}

	@Override
	public String toString()
	{
		return String.valueOf(this.data) + "";
	}
}
