// Stand-in for Minecraft 1.7.10's NBTTagList: an NBT list of tags of one type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase
{
	private List<NBTBase> tagList = new ArrayList<NBTBase>();
	private byte tagType = 0;

	public NBTTagList()
	{
	}

	@Override
	public byte func_74732_a()
	{
		return 9;
	}

	/** Appends a tag; tags of another type than the list's first are refused, as in the game. */
	public void func_74742_a(NBTBase tag)
	{
		if (this.tagType == 0)
		{
			this.tagType = tag.func_74732_a();
		}
		else if (this.tagType != tag.func_74732_a())
		{
			System.err.println("WARNING: Adding mismatching tag types to tag list");
			return;
		}
		this.tagList.add(tag);
	}

	public NBTTagCompound func_150305_b(int index)
	{
		if (index >= 0 && index < this.tagList.size())
		{
			NBTBase tag = this.tagList.get(index);
			if (tag.func_74732_a() == 10)
			{
				return (NBTTagCompound)tag;
			}
		}
		return new NBTTagCompound();
	}

	public String func_150307_f(int index)
	{
		if (index >= 0 && index < this.tagList.size())
		{
			NBTBase tag = this.tagList.get(index);
			return tag.func_74732_a() == 8 ? ((NBTTagString)tag).data : tag.toString();
		}
		return "";
	}

	public double func_150309_d(int index)
	{
		if (index >= 0 && index < this.tagList.size())
		{
			NBTBase tag = this.tagList.get(index);
			if (tag.func_74732_a() == 6)
			{
				return ((NBTTagDouble)tag).data;
			}
		}
		return 0.0D;
	}

	public float func_150308_e(int index)
	{
		if (index >= 0 && index < this.tagList.size())
		{
			NBTBase tag = this.tagList.get(index);
			if (tag.func_74732_a() == 5)
			{
				return ((NBTTagFloat)tag).data;
			}
		}
		return 0.0F;
	}

	public NBTBase func_74744_a(int index)
	{
		return this.tagList.remove(index);
	}

	public int func_74745_c()
	{
		return this.tagList.size();
	}

	public int func_150303_d()
	{
		return this.tagType;
	}

	@Override
	public NBTBase func_74737_b()
	{
		NBTTagList copy = new NBTTagList();
		copy.tagType = this.tagType;
		for (NBTBase tag : this.tagList)
		{
			copy.tagList.add(tag.func_74737_b());
		}
		return copy;
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		this.tagType = this.tagList.isEmpty() ? 0 : this.tagList.get(0).func_74732_a();
		out.writeByte(this.tagType);
		out.writeInt(this.tagList.size());
		for (NBTBase tag : this.tagList)
		{
			tag.write(out);
		}
	}

	@Override
	void read(DataInput in, int depth) throws IOException
	{
		if (depth > 512)
		{
			throw new RuntimeException("Tried to read NBT tag with too high complexity, depth > 512");
		}
		this.tagType = in.readByte();
		int n = in.readInt();
		this.tagList = new ArrayList<NBTBase>();
		for (int i = 0; i < n; i++)
		{
			NBTBase tag = NBTBase.create(this.tagType);
			if (tag == null)
			{
				throw new IOException("Bad NBT list element type " + this.tagType);
			}
			tag.read(in, depth + 1);
			this.tagList.add(tag);
		}
	}

	@Override
	public boolean equals(Object o)
	{
		if (o instanceof NBTTagList)
		{
			NBTTagList other = (NBTTagList)o;
			return this.tagType == other.tagType && this.tagList.equals(other.tagList);
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		return this.tagList.hashCode();
	}

	@Override
	public String toString()
	{
		return this.tagList.toString();
	}
}
