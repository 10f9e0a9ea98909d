/*
 * Binoculars used to call in artillery. Each client tick, while this exact stack is the player's
 * held item, the sights key drives the player's sighted flag. A fresh fire press while sighted is
 * then checked in this order: the training grounds refuse it, fireteam leaders get GUI 25 if they
 * look at a block within 200, and everyone else gets a refusal. Key-edge state is kept in static
 * fields that all binoculars share.
 */
package ctb.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.loading.Settings;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class ItemBinoculars extends Item{
	
	public ItemBinoculars(){
        super();
        this.func_77625_d(1);
        this.func_77637_a(CTB.tabmisc);
        CTB.itemList.add(this);
    }
	
	@SideOnly(Side.CLIENT)
	@Override
    public void func_94581_a(IIconRegister iconRegister){
        this.field_77791_bV = iconRegister.func_94245_a("ctb:" + this.func_77658_a().substring(5));
    }
    
    /**
     * These fields are static, so the key state from the last tick is shared by every binoculars
     * instance.
     */
    private static boolean mouseRDown;
    private static boolean prevRMouseDown;
    
    @SideOnly(Side.CLIENT)
    public void onUpdateClient(ItemStack itemStack, World world, EntityPlayer player, int i, boolean flag){
    	Minecraft mc = Minecraft.func_71410_x();
		CTBPlayer ctbPlayer = CTBPlayer.get(player);
    	
    	// The old value is saved before the new read, so prevRMouseDown always holds last tick's
    	// sights state.
    	prevRMouseDown = mouseRDown;
		mouseRDown = Settings.sightsPressed();

		// Sighted follows the key directly: 1 on any tick it is held and 0 otherwise.
		if(mouseRDown){
			ctbPlayer.sighted = 1;
		}else{
			ctbPlayer.sighted = 0;
		}
		
		// Comparing with prevPress makes this run once per press, only on the tick the fire key
		// goes from up to down.
		if(ctbPlayer.sighted == 1 && Settings.firePressed() && !prevPress){
			// A squad value of 0 or more means the player is in a squad, and slot 0 in it is the
			// leader.
			boolean isFireTeamLeader = ctbPlayer.squad >= 0 && ctbPlayer.squadSlot == 0;
			if(ctbPlayer.training){
				player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Sorry, artillery can't be used at the training grounds."));
			}else if(isFireTeamLeader){
				// The trace reaches up to 200 along the player's look; only a block hit counts as
				// a valid target.
				MovingObjectPosition mop = player.func_70614_a(200, 1f);
				if(mop != null && mop.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK){
					player.openGui(CTB.instance, 25, mc.field_71441_e, 0, 0, 0);
				}else{
					player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "That is not a valid position!"));
				}
			}else{
				player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Only Fireteam Leaders can call artillery!"));
			}
		}
		// This updates every tick, even when not sighted, so a fire key held down before aiming
		// does not trigger once the sights come up.
		prevPress = Settings.firePressed();
    }
    
    public static boolean prevPress;
    
    @Override
    public void func_77663_a(ItemStack itemStack, World world, Entity entity, int i, boolean flag) {
    	// The held stack is compared by identity, so only this exact stack triggers the update,
    	// and only on the client.
    	if(entity instanceof EntityPlayer && ((EntityPlayer)entity).func_71124_b(0) != null && ((EntityPlayer)entity).func_71124_b(0) == itemStack){
    		EntityPlayer player = (EntityPlayer)entity;
			if(world.field_72995_K){
				this.onUpdateClient(itemStack, world, player, i, flag);
			}
    	}
    }
}
