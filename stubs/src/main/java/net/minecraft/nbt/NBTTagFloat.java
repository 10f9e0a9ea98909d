// Stand-in for Minecraft 1.7.10's NBTTagFloat: an NBT tag holding one float.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagFloat extends NBTBase
{
	public float data;

	public NBTTagFloat(float data)
	{
		this.data = data;
	}

	@Override
	public byte func_74732_a()
	{
		return 5;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagFloat(this.data);
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeFloat(this.data);
	}

	@Override
	void read(DataInput in, int depth) throws IOException
	{
		this.data = in.readFloat();
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagFloat && (((NBTTagFloat)o).data == this.data);
	}

	@Override
	public int hashCode()
	{
		return Float.floatToIntBits(this.data);
	}

	@Override
	public String toString()
	{
		return String.valueOf(this.data) + "f";
	}
}
