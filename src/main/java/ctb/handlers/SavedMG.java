/*
 * Records a placed gun as an item stack, a position and a dir value, saved to and loaded from NBT.
 */
package ctb.handlers;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class SavedMG 
{
	public ItemStack gunStack;
	public Position pos = new Position();
	public int dir = 0;
	
	public void writeToNBT(String prefix, NBTTagCompound nbt)
	{
		// dir and gunStack use fixed keys; only the position uses the prefix.
		nbt.func_74768_a("dir", this.dir);
		NBTTagCompound gunC = new NBTTagCompound();
		// A null stack writes no gunStack tag.
		if(gunStack != null)
		{
			this.gunStack.func_77955_b(gunC);
			nbt.func_74782_a("gunStack", gunC);
		}
		pos.writeToNBT(prefix, nbt);
	}
	
	public void readFromNBT(String prefix, NBTTagCompound nbt)
	{
		this.dir = nbt.func_74762_e("dir");
		NBTTagCompound gunC = nbt.func_74775_l("gunStack");
		if(gunC != null)
		{
			this.gunStack = ItemStack.func_77949_a(gunC);
		}
		pos.readFromNBT(prefix, nbt);
	}
}
