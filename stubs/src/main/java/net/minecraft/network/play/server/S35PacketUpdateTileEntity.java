// Stand-in for Minecraft 1.7.10's S35PacketUpdateTileEntity: a tile entity's description (position, action and NBT) sent to clients.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;

public class S35PacketUpdateTileEntity extends Packet
{
	private int field_148863_a;
	private int field_148861_b;
	private int field_148862_c;
	private int field_148859_d;
	private NBTTagCompound field_148860_e;

	public S35PacketUpdateTileEntity(int x, int y, int z, int action, NBTTagCompound tag)
	{
		this.field_148863_a = x;
		this.field_148861_b = y;
		this.field_148862_c = z;
		this.field_148859_d = action;
		this.field_148860_e = tag;
	}

	public int func_148856_c()
	{
		return this.field_148863_a;
	}

	public int func_148855_d()
	{
		return this.field_148861_b;
	}

	public int func_148854_e()
	{
		return this.field_148862_c;
	}

	public int func_148853_f()
	{
		return this.field_148859_d;
	}

	public NBTTagCompound func_148857_g()
	{
		return this.field_148860_e;
	}
}
