/*
 * A crate block that hands out a stored item stack and then refills after a delay kept in its
 * TileEntityBFPickup. Right-click on the server does one of two things. Creative players set the
 * stored stack from their held item or, with an empty hand, cycle the refill delay. Other players
 * take the stack if the crate is filled. After either change the tile's description packet goes to
 * players within 512 blocks in the same dimension, so clients see the new state. Placement stores
 * a facing in metadata, and rendering switches between a normal cube and a custom renderer
 * depending on a client setting.
 */
package ctb.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.handlers.CTBDataHandler;
import ctb.items.AmmoType;
import ctb.items.InventoryHelper;
import ctb.items.ItemAmmo;
import ctb.items.ItemGun;
import ctb.loading.Settings;
import ctb.renders.tile.RenderTileInInventory;
import ctb.tileentity.TileEntityBFPickup;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class BlockBattlefieldPickup extends BlockContainer {
	
	public BlockBattlefieldPickup(Material material, String name) {
		super(material);
		
		this.func_149647_a(CTB.tabmisc);
		CTB.blockList.add(this);
	}
	
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, 
			float subX, float subY, float subZ) {
		// All logic runs only on the server, but the method returns true on both sides so the
		// click is consumed.
		if (!world.field_72995_K) {
			TileEntityBFPickup crate = (TileEntityBFPickup)world.func_147438_o(x, y, z);
			if (crate != null) {
				if (player.field_71075_bZ.field_75098_d) {
					if (player.func_70694_bm() != null && player.func_70694_bm().func_77973_b() != null) {
						// A copy is stored so later changes to the held stack do not alter what
						// the crate hands out.
						crate.stack = player.func_70694_bm().func_77946_l(); //deep copy
						if (player instanceof EntityPlayerMP) {
							Packet pkt = crate.func_145844_m();
							if (pkt != null)
								MinecraftServer.func_71276_C().func_71203_ab().func_148541_a(x, y, z, 512, world.field_73011_w.field_76574_g, pkt);
						}
					} else {
						if (player.func_70093_af()) {
							// Sneaking steps down. At 1200 ticks or more it drops by a minute, 0
							// or less wraps to 6000, and anything between drops by 20 ticks, so
							// 1200 goes to 0 and then to 6000.
							if (crate.maxDelay >= 1200) //20*60
								crate.maxDelay -= 20 * 60;
							else if (crate.maxDelay <= 0)
								crate.maxDelay = 20 * 300;
							else
								crate.maxDelay -= 20;
						} else {
							// Without sneaking it steps up and wraps, so 1180 becomes 1200, then
							// 2400, and 6000 or more resets to 0.
							if (crate.maxDelay >= 20*300)
								crate.maxDelay = 0;
							else if (crate.maxDelay >= 1200)
								crate.maxDelay += 20 * 60;
							else
								crate.maxDelay += 20;
						}
						
						int minutes = 0;
						int delay = crate.maxDelay;
						
						// Splits ticks into whole minutes and leftover seconds; 2500 ticks gives 2
						// minutes with 100 ticks left, shown as 5 seconds.
						while (delay >= 1200) {
							delay -= 1200;
							++minutes;
						}
						
						player.func_145747_a(new ChatComponentText(EnumChatFormatting.AQUA + "Set Delay to " + minutes 
								+ " minute(s) " + (delay / 20) + " second(s)."));
					}
				} else if (crate.filled) {
					ItemStack stack = crate.stack.func_77946_l();
					if (CTBDataHandler.hasGame()) {
						// During a game the item is only given when hotbar slot 0 is empty or
						// holds a gun; in any other case nothing is given, but the crate is still
						// emptied below.
						if (player.field_71071_by.func_70301_a(0) == null
								|| player.field_71071_by.func_70301_a(0).func_77973_b() instanceof ItemGun) {
							// A panzerfaust goes to the first open slot, while every other item
							// replaces slot 0.
							if (stack.func_77973_b() == CTB.panzerfaust)
								player.field_71071_by.func_70441_a(stack); //add to first open slot
							else
								player.field_71071_by.func_70299_a(0, stack);
							
							if (stack.func_77973_b() instanceof ItemGun) {
								ItemGun gun = (ItemGun)stack.func_77973_b();
								gun.createNBTData(stack);
								
								ItemAmmo ammo = null;
								int ammoIndex = 0;
	
								// Scoped guns take the first bullet entry and stop. Otherwise the
								// last non-bullet entry wins, falling back to entry 0 when all are
								// bullets. For [grenade, bullet] a scoped gun gets the bullet and
								// an unscoped one the grenade.
								for (int i = 0; i < gun.ammo.length; ++i) {
									if (gun.hasScope(stack)) {
										if (gun.ammo[i].type == AmmoType.bullet) {
											ammo = gun.ammo[i];
											ammoIndex = i;
											break;
										}
									}
									
									if (ammo == null || gun.ammo[i].type != AmmoType.bullet) {
										ammo = gun.ammo[i];
										ammoIndex = i;
									}
								}
							
								if (ammo != null) {
									// A full stack of the chosen ammo is placed past the hotbar,
									// and the gun is loaded: bullets use the gun's maximum, other
									// ammo its own maxAmmo.
									InventoryHelper.addItemStackPastHotbar(new ItemStack(ammo, ammo.getItemStackLimit(null)), player.field_71071_by);
									
									gun.setAmmoType(stack, ammoIndex);
									if (ammo.type == AmmoType.bullet)
										gun.setAmmoCount(stack, gun.getMaxAmmo());
									else
										gun.setAmmoCount(stack, ammo.maxAmmo);
								}
							} 
					
						}
					} else {
						// Outside a game the item goes into the inventory, or is dropped at the
						// player when it does not fit.
						if (!player.field_71071_by.func_70441_a(stack)) //InventoryPlayer#addItemStackToInventory
							player.func_70099_a(stack, 1F);
					}
					player.field_71071_by.func_70296_d();
					player.field_71069_bz.func_75142_b();
					// Clearing filled and restarting delay from maxDelay begins the refill
					// countdown.
					crate.filled = false;
					crate.delay = crate.maxDelay;
					
					if (player instanceof EntityPlayerMP) {
						Packet pkt = crate.func_145844_m();
						if (pkt != null)
							MinecraftServer.func_71276_C().func_71203_ab().func_148541_a(x, y, z, 512, world.field_73011_w.field_76574_g, pkt);
					}
				}
			}
		}
		return true;
	}
	
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack stack) {
		byte meta = 0;
		// Yaw is scaled to quarter turns, rounded and masked to 0–3, then shifted by one; a yaw of
		// 90 gives rotation 1 and metadata 2.
		int rotation = MathHelper.func_76128_c((double)(entity.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
        if (rotation == 0) {
        	meta = 1;
        }
        if (rotation == 1) {
        	meta = 2;
        }
        if (rotation == 2) {
        	meta = 3;
        }
        if (rotation == 3) {
        	meta = 0;
        }
		world.func_72921_c(x, y, z, meta, 3);
	}
	
	@Override
	public int func_149645_b() {
		// Uses the custom renderer's id unless the client setting asks for a normal cube; the
		// server always gets renderId.
		return this.renderNormal() ? 0 : RenderTileInInventory.renderId;
	}
	
	public boolean func_149686_d() {
		return this.renderNormal();
	}
	
	protected boolean renderNormal() {
		return !CTB.isServer() && this.getRenderSetting();
	}
	
	@Override
	public boolean func_149662_c() {
		return false;
	}
	
	@SideOnly(Side.CLIENT)
	protected boolean getRenderSetting() {
		return Settings.renderNormal;
	}
	
	@Override
	public TileEntity func_149915_a(World par1World, int par2) {
		return new TileEntityBFPickup();
	}
	
	@SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister par1IIconRegister)
    {
        // Icons come from ctb:decor/crates/ plus the unlocalized name without its five-character
        // prefix.
        this.field_149761_L = par1IIconRegister.func_94245_a("ctb:decor/crates/" + (this.func_149739_a().substring(5)));
    }
	
}
