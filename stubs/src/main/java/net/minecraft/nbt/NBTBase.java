// Stand-in for Minecraft 1.7.10's NBTBase: the common type of every NBT tag, with its binary form.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase
{
	/** The tag's type id: 1 byte … 11 int array, as the game numbers them. */
	public abstract byte func_74732_a();

	/** A deep copy of the tag. */
	public abstract NBTBase func_74737_b();

	abstract void write(DataOutput out) throws IOException;

	abstract void read(DataInput in, int depth) throws IOException;

	static NBTBase create(byte id)
	{
		switch (id)
		{
			case 1: return new NBTTagByte((byte)0);
			case 2: return new NBTTagShort((short)0);
			case 3: return new NBTTagInt(0);
			case 4: return new NBTTagLong(0L);
			case 5: return new NBTTagFloat(0.0F);
			case 6: return new NBTTagDouble(0.0D);
			case 7: return new NBTTagByteArray(new byte[0]);
			case 8: return new NBTTagString("");
			case 9: return new NBTTagList();
			case 10: return new NBTTagCompound();
			case 11: return new NBTTagIntArray(new int[0]);
			default: return null;
		}
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTBase && ((NBTBase)o).func_74732_a() == this.func_74732_a();
	}

	@Override
	public int hashCode()
	{
		return this.func_74732_a();
	}
}
