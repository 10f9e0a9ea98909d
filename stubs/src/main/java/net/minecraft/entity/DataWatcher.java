// Stand-in for Minecraft 1.7.10's DataWatcher: an entity's typed values kept by id (0-31), with a dirty mark for syncing copies.
package net.minecraft.entity;

import java.util.Map;
import java.util.TreeMap;

public class DataWatcher
{
    private final Entity owner;
    private final Map<Integer, Object> values = new TreeMap<Integer, Object>();
    private boolean changed;

    public DataWatcher(Entity owner)
    {
        this.owner = owner;
    }

    /** Registers a value under an id; the value's class is the type the slot keeps. */
    public void func_75682_a(int id, Object value)
    {
        if (id > 31)
        {
            throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 31)");
        }
        if (value == null)
        {
            throw new IllegalArgumentException("Unknown data type: null");
        }
        this.values.put(Integer.valueOf(id), value);
        this.changed = true;
    }

    /** Sets the value under an id that is already registered. */
    public void func_75692_b(int id, Object value)
    {
        Integer key = Integer.valueOf(id);
        if (!this.values.containsKey(key))
        {
            throw new IllegalArgumentException("Data value id " + id + " is not registered");
        }
        Object old = this.values.get(key);
        if (value == null ? old != null : !value.equals(old))
        {
            this.values.put(key, value);
            this.changed = true;
        }
    }

    public byte getWatchableObjectByte(int id)
    {
        return ((Byte)this.get(id)).byteValue();
    }

    public short getWatchableObjectShort(int id)
    {
        return ((Short)this.get(id)).shortValue();
    }

    public int func_75679_c(int id)
    {
        return ((Integer)this.get(id)).intValue();
    }

    public float func_111145_d(int id)
    {
        return ((Float)this.get(id)).floatValue();
    }

    public String func_75681_e(int id)
    {
        return (String)this.get(id);
    }

    public Object getWatchableObject(int id)
    {
        return this.values.get(Integer.valueOf(id));
    }

    private Object get(int id)
    {
        Object value = this.values.get(Integer.valueOf(id));
        if (value == null)
        {
            throw new IllegalArgumentException("Data value id " + id + " is not registered on " + this.owner);
        }
        return value;
    }

    public boolean hasChanges()
    {
        return this.changed;
    }

    /** Takes every value of another watcher (the server copy of the same entity). */
    public void copyFrom(DataWatcher other)
    {
        for (Map.Entry<Integer, Object> e : other.values.entrySet())
        {
            this.values.put(e.getKey(), e.getValue());
        }
        other.changed = false;
    }

    public Map<Integer, Object> getAll()
    {
        return this.values;
    }
}
