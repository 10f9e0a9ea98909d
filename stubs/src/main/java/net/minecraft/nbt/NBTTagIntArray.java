// Stand-in for Minecraft 1.7.10's NBTTagIntArray: an NBT tag holding an int array.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagIntArray extends NBTBase
{
	public int[] data;

	public NBTTagIntArray(int[] data)
	{
		this.data = data;
	}

	@Override
	public byte func_74732_a()
	{
		return 11;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagIntArray(this.data.clone());
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeInt(this.data.length);
		for (int i : this.data)
		{
			out.writeInt(i);
		}
	}

	@Override
	void read(DataInput in, int depth) throws IOException
	{
		this.data = new int[in.readInt()];
		for (int i = 0; i < this.data.length; i++)
		{
			this.data[i] = in.readInt();
		}
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagIntArray && Arrays.equals(((NBTTagIntArray)o).data, this.data);
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(this.data);
	}

	@Override
	public String toString()
	{
		return Arrays.toString(this.data);
	}
}
