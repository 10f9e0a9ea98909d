/*
 * Stores one base: original and current side, progress, name, position, garrison, bounding corners
 * and four spawn lists, saved to and loaded from NBT under a caller-given key prefix t.
 * getSpawnPos and getVehicleSpawnPos pick the friendly or enemy list from the current side, and
 * reset returns side and progress to their starting values.
 */
package ctb.handlers;

import java.util.ArrayList;

import net.minecraft.nbt.NBTTagCompound;

public class CTBBase {
	public int originalSide;
	public int side;
	public int progress = 0;
	public int prevProg;
	public String name = "Base";
	public Position position;
	public ArrayList<Position> spawns = new ArrayList<Position>();
	public ArrayList<Position> enSpawns = new ArrayList<Position>();
	public ArrayList<Position> vehicleSpawns = new ArrayList<Position>();
	public ArrayList<Position> enVehicleSpawns = new ArrayList<Position>();
	public int layer = 0;
	public Position min = new Position();
	public Position max = new Position();
	public int garrison = 50;
	
	public CTBBase(Position pos, int s)
	{
		side = s;
		originalSide = s;
		position = pos;
	}
	
	public void writeToNBT(String t, NBTTagCompound nbt)
	{
		nbt.func_74768_a(t + "_originalSide", originalSide);
		nbt.func_74768_a(t + "_side", side);
		nbt.func_74768_a(t + "_progress", progress);
		nbt.func_74778_a(t + "_name", name);
		position.writeToNBT(t, nbt);
		nbt.func_74768_a(t + "_garrison", garrison);

		// Sizes are stored so readFromNBT knows how many entries to load; list keys are t +
		// "spawn_" + i and similar, with no underscore after t, and readFromNBT must build the
		// same keys.
		nbt.func_74768_a(t + "_spawns", spawns.size());
		nbt.func_74768_a(t + "_enSpawns", enSpawns.size());
		
		for(int i=0; i<spawns.size(); i++)
		{
			spawns.get(i).writeToNBT(t + "spawn_" + i, nbt);
		}

		for(int i=0; i<enSpawns.size(); i++)
		{
			enSpawns.get(i).writeToNBT(t + "enSpawn_" + i, nbt);
		}
		
		nbt.func_74768_a(t + "_vehicleSpawns", vehicleSpawns.size());
		nbt.func_74768_a(t + "_enVehicleSpawns", enVehicleSpawns.size());

		for(int i=0; i<vehicleSpawns.size(); i++)
		{
			vehicleSpawns.get(i).writeToNBT(t + "vehicleSpawn_" + i, nbt);
		}

		for(int i=0; i<enVehicleSpawns.size(); i++)
		{
			enVehicleSpawns.get(i).writeToNBT(t + "enVehicleSpawn_" + i, nbt);
		}
		
		// Layer and prevProg are not written.
		min.writeToNBT(t + "_min", nbt);
		max.writeToNBT(t + "_max", nbt);
	}
	
	public void readFromNBT(String t, NBTTagCompound nbt)
	{
		originalSide = nbt.func_74762_e(t + "_originalSide");
		side = nbt.func_74762_e(t + "_side");
		progress = nbt.func_74762_e(t + "_progress");
		name = nbt.func_74779_i(t + "_name");
		// Fills the existing position in place, so it must be non-null.
		position.readFromNBT(t, nbt);
		garrison = nbt.func_74762_e(t + "_garrison");
		int sSize = nbt.func_74762_e(t + "_spawns");
		
		// Entries are appended to lists that are not cleared, so reading into a base that already
		// has spawns keeps the old entries in front.
		for(int i=0; i<sSize; i++)
		{
			Position pos = new Position();
			pos.readFromNBT(t + "spawn_" + i, nbt);
			spawns.add(pos);
		}

		int esSize = nbt.func_74762_e(t + "_enSpawns");
		
		for(int i=0; i<esSize; i++)
		{
			Position pos = new Position();
			pos.readFromNBT(t + "enSpawn_" + i, nbt);
			enSpawns.add(pos);
		}

		int vsSize = nbt.func_74762_e(t + "_vehicleSpawns");

		for(int i=0; i<vsSize; i++)
		{
			Position pos = new Position();
			pos.readFromNBT(t + "vehicleSpawn_" + i, nbt);
			vehicleSpawns.add(pos);
		}

		int evsSize = nbt.func_74762_e(t + "_enVehicleSpawns");

		for(int i=0; i<evsSize; i++)
		{
			Position pos = new Position();
			pos.readFromNBT(t + "enVehicleSpawn_" + i, nbt);
			enVehicleSpawns.add(pos);
		}
		
		min.readFromNBT(t + "_min", nbt);
		max.readFromNBT(t + "_max", nbt);
	}
	
	public void reset()
	{
		// Only side and progress are restored; spawns, name and garrison stay as they are.
		side = originalSide;
		progress = 0;
	}
	
	public ArrayList<Position> getSpawnPos()
	{
		// With originalSide 0, side 1 gets spawns and any other side enSpawns; otherwise the
		// original owner gets spawns and a capturer enSpawns, e.g. originalSide 2 held by side 1
		// returns enSpawns.
		if(originalSide == 0)
		{
			return side==1?spawns:enSpawns;
		}
		else
		{
			return side==originalSide?spawns:enSpawns;
		}
	}
	
	public ArrayList<Position> getVehicleSpawnPos()
	{
		if(originalSide == 0)
		{
			return side==1?vehicleSpawns:enVehicleSpawns;
		}
		else
		{
			return side==originalSide?vehicleSpawns:enVehicleSpawns;
		}
	}
	
	public boolean availableVehicleSpawns()
	{
		// True only when the list chosen for the current side has an entry.
		ArrayList<Position> pos = getVehicleSpawnPos();
		
		if(pos.isEmpty())
		{
			return false;
		}
		return true;
	}
}
