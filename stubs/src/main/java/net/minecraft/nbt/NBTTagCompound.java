// Stand-in for Minecraft 1.7.10's NBTTagCompound: named NBT tags, kept, copied, compared and written.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase
{
	private Map<String, NBTBase> tagMap = new LinkedHashMap<String, NBTBase>();

	public NBTTagCompound()
	{
	}

	@Override
	public byte func_74732_a()
	{
		return 10;
	}

	public Set<String> func_150296_c()
	{
		return this.tagMap.keySet();
	}

	public void func_74782_a(String key, NBTBase tag)
	{
		this.tagMap.put(key, tag);
	}

	public void func_74774_a(String key, byte value)
	{
		this.tagMap.put(key, new NBTTagByte(value));
	}

	public void func_74777_a(String key, short value)
	{
		this.tagMap.put(key, new NBTTagShort(value));
	}

	public void func_74768_a(String key, int value)
	{
		this.tagMap.put(key, new NBTTagInt(value));
	}

	public void func_74772_a(String key, long value)
	{
		this.tagMap.put(key, new NBTTagLong(value));
	}

	public void func_74776_a(String key, float value)
	{
		this.tagMap.put(key, new NBTTagFloat(value));
	}

	public void func_74780_a(String key, double value)
	{
		this.tagMap.put(key, new NBTTagDouble(value));
	}

	public void func_74778_a(String key, String value)
	{
		this.tagMap.put(key, new NBTTagString(value));
	}

	public void func_74773_a(String key, byte[] value)
	{
		this.tagMap.put(key, new NBTTagByteArray(value));
	}

	public void func_74783_a(String key, int[] value)
	{
		this.tagMap.put(key, new NBTTagIntArray(value));
	}

	public void func_74757_a(String key, boolean value)
	{
		this.func_74774_a(key, (byte)(value ? 1 : 0));
	}

	public NBTBase func_74781_a(String key)
	{
		return this.tagMap.get(key);
	}

	public boolean func_74764_b(String key)
	{
		return this.tagMap.containsKey(key);
	}

	/** hasKey with a type: 99 stands for any number. */
	public boolean func_150297_b(String key, int type)
	{
		NBTBase tag = this.tagMap.get(key);
		if (tag == null)
		{
			return false;
		}
		byte id = tag.func_74732_a();
		return id == type || (type == 99 && id >= 1 && id <= 6);
	}

	private double number(String key)
	{
		NBTBase tag = this.tagMap.get(key);
		if (tag instanceof NBTTagByte) return ((NBTTagByte)tag).data;
		if (tag instanceof NBTTagShort) return ((NBTTagShort)tag).data;
		if (tag instanceof NBTTagInt) return ((NBTTagInt)tag).data;
		if (tag instanceof NBTTagLong) return ((NBTTagLong)tag).data;
		if (tag instanceof NBTTagFloat) return ((NBTTagFloat)tag).data;
		if (tag instanceof NBTTagDouble) return ((NBTTagDouble)tag).data;
		return 0.0D;
	}

	public byte func_74771_c(String key)
	{
		return (byte)(long)this.number(key);
	}

	public short func_74765_d(String key)
	{
		return (short)(long)this.number(key);
	}

	public int func_74762_e(String key)
	{
		NBTBase tag = this.tagMap.get(key);
		if (tag instanceof NBTTagInt)
		{
			return ((NBTTagInt)tag).data;
		}
		return (int)(long)this.number(key);
	}

	public long func_74763_f(String key)
	{
		NBTBase tag = this.tagMap.get(key);
		if (tag instanceof NBTTagLong)
		{
			return ((NBTTagLong)tag).data;
		}
		return (long)this.number(key);
	}

	public float func_74760_g(String key)
	{
		return (float)this.number(key);
	}

	public double func_74769_h(String key)
	{
		return this.number(key);
	}

	public String func_74779_i(String key)
	{
		NBTBase tag = this.tagMap.get(key);
		if (tag instanceof NBTTagString)
		{
			return ((NBTTagString)tag).data;
		}
		return tag == null ? "" : tag.toString();
	}

	public byte[] func_74770_j(String key)
	{
		NBTBase tag = this.tagMap.get(key);
		return tag instanceof NBTTagByteArray ? ((NBTTagByteArray)tag).data : new byte[0];
	}

	public int[] func_74759_k(String key)
	{
		NBTBase tag = this.tagMap.get(key);
		return tag instanceof NBTTagIntArray ? ((NBTTagIntArray)tag).data : new int[0];
	}

	public NBTTagCompound func_74775_l(String key)
	{
		NBTBase tag = this.tagMap.get(key);
		return tag instanceof NBTTagCompound ? (NBTTagCompound)tag : new NBTTagCompound();
	}

	public NBTTagList func_150295_c(String key, int type)
	{
		NBTBase tag = this.tagMap.get(key);
		if (tag instanceof NBTTagList)
		{
			NBTTagList list = (NBTTagList)tag;
			if (list.func_74745_c() == 0 || list.func_150303_d() == type)
			{
				return list;
			}
		}
		return new NBTTagList();
	}

	public boolean func_74767_n(String key)
	{
		return this.func_74771_c(key) != 0;
	}

	public void func_82580_o(String key)
	{
		this.tagMap.remove(key);
	}

	public boolean func_82582_d()
	{
		return this.tagMap.isEmpty();
	}

	@Override
	public NBTBase func_74737_b()
	{
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, NBTBase> e : this.tagMap.entrySet())
		{
			copy.tagMap.put(e.getKey(), e.getValue().func_74737_b());
		}
		return copy;
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		for (Map.Entry<String, NBTBase> e : this.tagMap.entrySet())
		{
			out.writeByte(e.getValue().func_74732_a());
			out.writeUTF(e.getKey());
			e.getValue().write(out);
		}
		out.writeByte(0);
	}

	@Override
	void read(DataInput in, int depth) throws IOException
	{
		if (depth > 512)
		{
			throw new RuntimeException("Tried to read NBT tag with too high complexity, depth > 512");
		}
		this.tagMap.clear();
		byte id;
		while ((id = in.readByte()) != 0)
		{
			String key = in.readUTF();
			NBTBase tag = NBTBase.create(id);
			if (tag == null)
			{
				throw new IOException("Bad NBT tag type " + id);
			}
			tag.read(in, depth + 1);
			this.tagMap.put(key, tag);
		}
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagCompound && ((NBTTagCompound)o).tagMap.equals(this.tagMap);
	}

	@Override
	public int hashCode()
	{
		return this.tagMap.hashCode();
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder("{");
		boolean first = true;
		for (Map.Entry<String, NBTBase> e : this.tagMap.entrySet())
		{
			if (!first)
			{
				sb.append(',');
			}
			first = false;
			sb.append(e.getKey()).append(':').append(e.getValue());
		}
		return sb.append('}').toString();
	}
}
