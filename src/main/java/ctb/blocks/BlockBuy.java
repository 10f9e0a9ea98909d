/*
 * A shop block with no collision and no normal rendering, whose TileBuy holds an item and a price.
 * Creative players open GUI 5 to set it up. Other players spend CTBPlayer money on the server in
 * one of two ways. They can buy the item, where guns come loaded and with a stack of their last
 * ammo type. For a gun they already carry, they can instead buy a refill stack of that ammo for
 * half the price.
 */
package ctb.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.items.ItemGun;
import ctb.tileentity.TileBuy;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class BlockBuy extends BlockContainer {
	
	public BlockBuy(Material material) {
		super(Material.field_151577_b);
		this.func_149647_a(null);
		CTB.blockList.add(this);
	}
	
	@Override
	public int func_149645_b() {
    	return -1;
    }
	
	public boolean func_149686_d() {
		return false;
	}
	
	@Override
	public boolean func_149662_c() {
		return false;
	}
	
	@Override
	public AxisAlignedBB func_149668_a(World par1World, int par2, int par3, int par4) {
		// A null collision box lets entities pass through the block.
		return null;
	}
	
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer ep, int side, float subX, 
			float subY, float subZ) {
		if (ep.field_71075_bZ.field_75098_d) {
			if (!world.field_72995_K)
				ep.openGui(CTB.instance, 5, world, x, y, z);
		} else {
			TileBuy buy = (TileBuy)world.func_147438_o(x, y, z);
			if (buy != null) {
				if (buy.item != null) {
					if (!ep.field_70170_p.field_72995_K) {
						CTBPlayer wwp = CTBPlayer.get(ep);
						ItemStack stack = new ItemStack(buy.item);
						ItemStack ammo = null;
						
						// The refill path needs the gun already in the inventory, at least one
						// ammo type and half the price; integer division makes a price of 25 cost
						// 12.
						if (buy.item instanceof ItemGun && ep.field_71071_by.func_146028_b(buy.item) && ((ItemGun)buy.item).ammo.length > 0
								&& wwp.money >= buy.price / 2) {
							ItemGun gun = (ItemGun)stack.func_77973_b();
							// The refill is always a full stack of the last ammo entry.
							ammo = new ItemStack(gun.ammo[gun.ammo.length - 1]); 
							ammo.field_77994_a = ammo.func_77976_d();
							if (ammo != null) {
								if (!ep.field_71071_by.func_70441_a(ammo)) //InventoryPlayer#addItemStackToInventory
									ep.func_70099_a(ammo, 1F);
							}
							
							wwp.setMoney(wwp.money - buy.price / 2);
						} else {
							// A player who owns the gun but has less than half its price also
							// lands here, and fails this check with the not-enough-money message.
							if (wwp.money >= buy.price) {
								if (stack.func_77973_b() instanceof ItemGun) {
									ItemGun gun = (ItemGun)stack.func_77973_b();
									gun.createNBTData(stack);
									if (gun.ammo.length > 0) {
										gun.setAmmoType(stack, 0);
										// The "ammo" count is the gun's maximum, or the last ammo
										// type's maxAmmo when the gun reports zero.
										stack.field_77990_d.func_74768_a("ammo", gun.getMaxAmmo() > 0 ? gun.getMaxAmmo() : gun.ammo[gun.ammo.length - 1].maxAmmo);
										ammo = new ItemStack(gun.ammo[gun.ammo.length - 1]);
										ammo.field_77994_a = ammo.func_77976_d();
									} else {
										stack.field_77990_d.func_74768_a("ammo", gun.getMaxAmmo());
									}
								}
								
								ep.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Weapon bought!"));
								
								// Money is taken before the items are handed out; items that do
								// not fit are dropped at the player.
								wwp.setMoney(wwp.money - buy.price);
								
								if (!ep.field_71071_by.func_70441_a(stack)) //InventoryPlayer#addItemStackToInventory
									ep.func_70099_a(stack, 1F);
								
								if (ammo != null) {
									if (!ep.field_71071_by.func_70441_a(ammo)) //InventoryPlayer#addItemStackToInventory
										ep.func_70099_a(ammo, 1F);
								}
							} else {
								ep.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_RED + "Not enough money!"));
							}
						}
					}
					// Runs on both sides whenever an item is set, pushing inventory changes to the
					// client.
					ep.field_71069_bz.func_75142_b();
				}
			}
		}
		
		return true;
	}
	
	@SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister par1IIconRegister)
    {
        this.field_149761_L = par1IIconRegister.func_94245_a("ctb:" + (this.func_149739_a().substring(5)));
    }
	
	@Override
	public TileEntity func_149915_a(World world, int idk) {
		return new TileBuy();
	}

}
