/*
 * Records one block placement: the block, its meta, an int sec and a position. All of it is stored
 * in NBT under a shared prefix, with the block kept as its mod id plus name.
 */
package ctb.handlers;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;

public class SavedBlock
{
	public Block blockType = Blocks.field_150350_a;
    public int meta = 0;
    public Position pos = new Position();
    public int sec;
    
	public void writeToNBT(String prefix, NBTTagCompound nbt)
	{
		nbt.func_74778_a(prefix + "_blockType", GameRegistry.findUniqueIdentifierFor(this.blockType).name);
		nbt.func_74778_a(prefix + "_modid", GameRegistry.findUniqueIdentifierFor(this.blockType).modId);
		nbt.func_74768_a(prefix + "_meta", this.meta);
		nbt.func_74768_a(prefix + "_sec", this.sec);
		// The position keys end in _x, _y and _z, so they do not clash with the other suffixes.
		pos.writeToNBT(prefix, nbt);
	}
	
	public void readFromNBT(String prefix, NBTTagCompound nbt)
	{
		// A block the registry cannot find falls back to the field's default block, so blockType
		// never ends up null here.
		this.blockType = GameRegistry.findBlock(nbt.func_74779_i(prefix + "_modid"), nbt.func_74779_i(prefix + "_blockType"));
		if(this.blockType == null)
		{
			this.blockType = Blocks.field_150350_a;
		}
		this.meta = nbt.func_74762_e(prefix + "_meta");
		this.sec = nbt.func_74762_e(prefix + "_sec");
		pos.readFromNBT(prefix, nbt);
	}
}
