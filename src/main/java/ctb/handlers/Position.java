/*
 * Holds a point as three doubles plus an int time counter. Static helpers split a list of points
 * into one integer list per axis and merge such lists back. Points save to NBT under a caller's
 * prefix, and equality compares coordinates truncated to ints.
 */
package ctb.handlers;

import java.util.ArrayList;

import net.minecraft.nbt.NBTTagCompound;

public class Position 
{
	public double x;
	public double y;
	public double z;
	public int time = 0;
	
	public Position()
	{
		this(0D, 0D, 0D);
	}
	
	public Position(double posX, double posY, double posZ)
	{
		this.x = posX;
		this.y = posY;
		this.z = posZ;
	}
	
	public static ArrayList<Integer> writeAxisToArray(ArrayList<Position> array, int axis)
	{
		ArrayList<Integer> list = new ArrayList<Integer>();
		
		for(int i = 0; i < array.size(); ++i)
		{
			Position pos = array.get(i);
			// Axis 0 picks x, 1 picks y and any other value picks z. The cast truncates toward
			// zero, so 2.7 gives 2 and -2.7 gives -2.
			list.add((int)(axis == 0 ? pos.x : axis == 1 ? pos.y : pos.z));
		}
		
		return list;
	}
	
	public static ArrayList<Position> readAxisFromArray(ArrayList<Position> array, ArrayList<Integer> read, int axis)
	{
		// A null list leaves the points unchanged.
		if(read == null)
			return array;
		
		// Pads with zero points so every read index has a target; existing points past read's size
		// are kept as they are.
		for(int x = array.size(); x < read.size(); ++x)
		{
			array.add(new Position(0,0,0));
		}
		
		for(int i = 0; i < read.size(); ++i)
		{
			Integer value = read.get(i);
			Position pos = array.get(i);
			if(axis == 0)
				 pos.x = value;
			else if(axis == 1)
				pos.y = value;
			else
				pos.z = value;
			array.set(i, pos);
		}
		
		return array;
	}
	
	public void writeToNBT(String prefix, NBTTagCompound nbt)
	{
		// Writes the keys prefix_x, prefix_y and prefix_z; time is not saved.
		nbt.func_74780_a(prefix + "_x", this.x);
		nbt.func_74780_a(prefix + "_y", this.y);
		nbt.func_74780_a(prefix + "_z", this.z);
	}
	
	public void readFromNBT(String prefix, NBTTagCompound nbt)
	{
		this.x = nbt.func_74769_h(prefix + "_x");
		this.y = nbt.func_74769_h(prefix + "_y");
		this.z = nbt.func_74769_h(prefix + "_z");
	}
	
	public boolean isZero()
	{
		return (this.x == 0D && this.y == 0D && this.z == 0D);
	}
	
	@Override
	public String toString()
	{
		return x + " - " + y + " - " + z;
	}
	
	public boolean isEqualTo(Position position)
	{
		// Truncation makes 1.9 and 1.2 equal, and -0.5 equal to 0.5.
		return ((int)position.x == (int)this.x && (int)position.y == (int)this.y && (int)position.z == (int)this.z);
	}
	
	public boolean isEqualTo(ArrayList<Position> lobbyChunks)
	{
		for(int i = 0; i < lobbyChunks.size(); ++i)
		{
			if(isEqualTo(lobbyChunks.get(i)))
			{
				return true;
			}
		}
		return false;
	}
}
