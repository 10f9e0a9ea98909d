package ctb.loading;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;

import ctb.CTB;
import ctb.items.CTB3DItem;
import ctb.items.ItemGrenade;
import ctb.items.ItemGun;
import ctb.items.ItemMelee;
import ctb.items.food.ItemRation;
import ctb.renders.entity.RenderWeapon;
import ctb.renders.item.Render3DItem;
import ctb.renders.item.RenderGrenadeItem;
import ctb.renders.item.RenderGun;
import ctb.renders.item.RenderRation;

import java.util.HashMap;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraftforge.client.MinecraftForgeClient;

public class ItemLoader extends CTB {
	
	/**
	 * Keyed by block; a block with no entry gets null from get, so callers must handle the missing
	 * case before unboxing.
	 */
	public static HashMap<Block, Float> thickness = new HashMap<Block, Float>();

	/**
	 * Renderers are registered only after every load step has run, so each loop sees its list as
	 * those steps left it.
	 */
	public static void loadItems(FMLPreInitializationEvent event){
		loadAmmo();
		loadGuns();
		loadAttachments();
		loadExplosives();
		loadClothing(event);
		loadMisc();
		loadSoldiers();
		loadVehicles();
		
		// Values range from .2 to 5; put overwrites, so listing a block twice keeps only the later
		// value.
		thickness.put(Blocks.field_150339_S, 5F);
		thickness.put(Blocks.field_150336_V, 4F);
		thickness.put(Blocks.field_150385_bj, 4F);
		thickness.put(Blocks.field_150389_bf, 4F);
		thickness.put(Blocks.field_150417_aV, 4F);
		thickness.put(Blocks.field_150322_A, 3F);
		thickness.put(Blocks.field_150342_X, .4F);
		thickness.put(Blocks.field_150364_r, 4F);
		thickness.put(Blocks.field_150363_s, 4F);
		thickness.put(Blocks.field_150435_aG, 2F);
		thickness.put(Blocks.field_150405_ch, 3F);
		thickness.put(Blocks.field_150346_d, .6F);
		thickness.put(Blocks.field_150349_c, .6F);
		thickness.put(Blocks.field_150344_f, .4F);
		thickness.put(Blocks.field_150433_aE, .5F);
		thickness.put(Blocks.field_150431_aC, .3F);
		thickness.put(Blocks.field_150359_w, .4F);
		thickness.put(Blocks.field_150432_aD, .4F);
		thickness.put(Blocks.field_150403_cj, .6F);
		thickness.put(Blocks.field_150410_aZ, .3F);
		thickness.put(Blocks.field_150399_cn, .4F);
		thickness.put(Blocks.field_150397_co, .3F);
		thickness.put(Blocks.field_150362_t, .2F);
		
		// MinecraftForgeClient is client-only, so item renderers are registered only on the client
		// side.
		if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT){
			for(ItemGun gun:ItemGun.guns){
				MinecraftForgeClient.registerItemRenderer(gun, new RenderGun(gun));
			}
			for(ItemMelee melee:ItemMelee.melees){
				MinecraftForgeClient.registerItemRenderer(melee, new RenderWeapon(melee));
			}
			for(ItemGrenade gretchen:ItemGrenade.grenades){
				MinecraftForgeClient.registerItemRenderer(gretchen, new RenderGrenadeItem(gretchen));
			}
			for(ItemRation nani:ItemRation.rations){
				MinecraftForgeClient.registerItemRenderer(nani, new RenderRation(nani));
			}
			for(CTB3DItem nanu:CTB3DItem.items){
				MinecraftForgeClient.registerItemRenderer(nanu, new Render3DItem(nanu));
			}
        }
	}
}
