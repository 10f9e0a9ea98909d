/*
 * Melee item that can also be fitted to guns. Its per-tick update runs the melee behaviour only
 * while usable is true, and its tooltip lists each compatible gun's short name on its own line
 * before the parent tooltip.
 */
package ctb.items;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemBayonet extends ItemMelee implements IAttach {
	
	/**
	 * The constructor does not set this array, and the tooltip loops over it without a null check,
	 * so it has to be assigned before a tooltip is shown.
	 */
	public Item[] guns;
	
	public ItemBayonet(float dmg, int speed, float reach, float offset, String sName, String name) {
        super(dmg, speed, reach, offset, sName, name);
    }
	
    public boolean usable = true;
    
    @Override
    public void func_77663_a(ItemStack itemstack, World world, Entity entity, int i, boolean flag){
		// Setting usable to false skips the whole parent update for this stack.
		if(usable){
	    	super.func_77663_a(itemstack, world, entity, i, flag);
		}
	}
    
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list,
			boolean advanced) {
		list.add("Attaches To: ");
		for(Item gun : guns){
			if(gun != null && !(gun instanceof ItemSpecialGun))
				list.add("-" + ((ItemGun)gun).getShortName());
		}
		super.func_77624_a(itemStack, player, list, advanced);
	}
	
}
