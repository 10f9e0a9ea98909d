package ctb.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.tileentity.TileWaveCapture;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * A repair item for capture points. One right-click scans every block in a 20 by 20 by 20 cube
 * around the player for TileWaveCapture tile entities. Each one whose wave is set and whose
 * capture point health is below 100 gains 10 health, capped at 100. One item is taken for each
 * point repaired, outside creative.
 */
public class ItemFixBase extends Item {

	public ItemFixBase() {
		this.func_77637_a(CTB.tabmisc);
		CTB.itemList.add(this);
	}

	@Override
	public ItemStack func_77659_a(ItemStack itemstack,World world, EntityPlayer entityplayer) {
		// The bounds cast the lower edge to int while the upper edge compares against the double
		// position, so about 20 positions are covered on each axis.
		for(int x = (int) (entityplayer.field_70165_t - 10); x < entityplayer.field_70165_t + 10; x++) {
			for(int y = (int) (entityplayer.field_70163_u - 10); y < entityplayer.field_70163_u + 10; y++) {
				for(int z = (int) (entityplayer.field_70161_v - 10); z < entityplayer.field_70161_v + 10; z++) {
					if(world.func_147438_o(x, y, z) instanceof TileWaveCapture) {
						TileWaveCapture cap = (TileWaveCapture) world.func_147438_o(x, y, z);
						// The point's health lives in its wave's array at the tile's id.
						if(cap.wave != null && cap.wave.capturePointHealth[cap.id] < 100) {
							cap.wave.capturePointHealth[cap.id] += 10;
							// For example, health 95 becomes 105 and is clamped to 100.
							if(cap.wave.capturePointHealth[cap.id] > 100) cap.wave.capturePointHealth[cap.id] = 100;
							// One item per repaired point, so a single click near several damaged
							// points can use up several items.
							if(!entityplayer.field_71075_bZ.field_75098_d) itemstack.field_77994_a--;
						}
					}
				}
			}
		}
		return itemstack;
	}

	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iconRegister){
		this.field_77791_bV = iconRegister.func_94245_a("ctb:" + this.func_77658_a().substring(5));
	}



}
