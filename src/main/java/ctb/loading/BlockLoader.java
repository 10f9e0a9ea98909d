/*
 * Creates the mod's blocks, registers each one with GameRegistry, gives it an English display name
 * through LanguageRegistry, and then registers the tile entity classes. loadBlocks follows one
 * pattern per block: it builds the block with a chain of calls, stores it in a static field
 * reached through the CTB superclass (or in a local), registers it under a key cut from the string
 * that func_149739_a returns, and adds the display name. A few blocks get extra fields or fire
 * settings after that step. The nation crafting stations are built in a loop over nations and
 * collected in nationStations. The method ends with the shared itemList and blockList, so whatever
 * those lists hold at that moment decides what gets registered there.
 */
package ctb.loading;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import ctb.CTB;
import ctb.blocks.BlockAmmoBox;
import ctb.blocks.BlockBarbedWire;
import ctb.blocks.BlockBarrier;
import ctb.blocks.BlockBattlefieldPickup;
import ctb.blocks.BlockBunkerDoor;
import ctb.blocks.BlockBuy;
import ctb.blocks.BlockCTBFire;
import ctb.blocks.BlockCraftStation;
import ctb.blocks.BlockCrate;
import ctb.blocks.BlockCrateLoot;
import ctb.blocks.BlockDecorLog;
import ctb.blocks.BlockDecoration;
import ctb.blocks.BlockDecorationModeled;
import ctb.blocks.BlockDistantGunshots;
import ctb.blocks.BlockHedgehog;
import ctb.blocks.BlockHitbox;
import ctb.blocks.BlockItem;
import ctb.blocks.BlockMedicalBox;
import ctb.blocks.BlockMetalLadder;
import ctb.blocks.BlockSandbag;
import ctb.blocks.BlockSpawnProtection;
import ctb.blocks.BlockSupplyCrate;
import ctb.blocks.BlockTarget;
import ctb.blocks.BlockTerrain;
import ctb.blocks.BlockWeaponGrave;
import ctb.items.ItemBunkerDoor;
import ctb.tileentity.TileBarbedWire;
import ctb.tileentity.TileBunkerDoor;
import ctb.tileentity.TileBuy;
import ctb.tileentity.TileCapturePoint;
import ctb.tileentity.TileCraftStation;
import ctb.tileentity.TileCrate;
import ctb.tileentity.TileCrateLoot;
import ctb.tileentity.TileDistantGunshots;
import ctb.tileentity.TileEntityBFPickup;
import ctb.tileentity.TileEntityDecoration;
import ctb.tileentity.TileHedgehog;
import ctb.tileentity.TileItemS;
import ctb.tileentity.TileMetalLadder;
import ctb.tileentity.TileSandbag;
import ctb.tileentity.TileShop;
import ctb.tileentity.TileSupplyCrate;
import ctb.tileentity.TileWave;
import ctb.tileentity.TileWaveCapture;
import ctb.tileentity.TileWeaponGrave;
import ctb.tileentity.TileZombieSpawner;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;

/**
 * Extending CTB lets the static block fields, nations, nationStations, itemList and blockList be
 * used unqualified. Both methods are static, and this class never creates an instance of itself.
 */
public class BlockLoader extends CTB {
	/**
	 * Each block goes through the same order: construct and configure, register, then name. The
	 * registry key is read back from the finished object with func_149739_a, so the whole call
	 * chain must complete before registerBlock runs.
	 */
	public static void loadBlocks() {
		//crate & Item Spawner

		crate = new BlockCrate(Material.field_151575_d).func_149711_c(1.0F).func_149752_b(3.0F).func_149663_c("crateWood");
		// The key is the string from func_149739_a with its first five characters dropped. If that
		// call returned "abcdeX", the key would be "X". A string shorter than five characters
		// makes substring throw StringIndexOutOfBoundsException, which ends this method, so no
		// block after that point is registered. Every later registerBlock call uses the same cut.
		GameRegistry.registerBlock(crate, crate.func_149739_a().substring(5));
		LanguageRegistry.addName(crate, "Wooden Supply Crate");
		
		// Uses the same class as crate; only the material constant, the first number in the chain
		// and the name differ, so both crates share all the code in BlockCrate.
		crate2 = new BlockCrate(Material.field_151573_f).func_149711_c(3.0F).func_149752_b(3.0F).func_149663_c("crateSteel");
		GameRegistry.registerBlock(crate2, crate2.func_149739_a().substring(5));
		LanguageRegistry.addName(crate2, "Steel Supply Crate");
		
		// The value 200 passed to both setters here also appears on buy, spawnProtect, barrier and
		// distantGunshots, so those five blocks share these two settings.
		bItem = new BlockItem(Material.field_151580_n).func_149711_c(200).func_149752_b(200).func_149663_c("bItem");
		GameRegistry.registerBlock(bItem, bItem.func_149739_a().substring(5));
		LanguageRegistry.addName(bItem, "Item Spawner");
		
		//Walls&other stuff
		
		barbedWire = new BlockBarbedWire(Material.field_151573_f).func_149711_c(3.0F).func_149752_b(8.0F).func_149663_c("barbedWireChan");
		GameRegistry.registerBlock(barbedWire, barbedWire.func_149739_a().substring(5));
		LanguageRegistry.addName(barbedWire, "Barbed Wire");
		// Forge's setHarvestLevel assigns the tool class "shears" at level 0, the lowest level, so
		// any shears count as the right tool. barbedWireFence below gets the same call; the two
		// blocks share a class and all settings except their names.
		barbedWire.setHarvestLevel("shears", 0);
		
		barbedWireFence = new BlockBarbedWire(Material.field_151573_f).func_149711_c(3.0F).func_149752_b(8.0F).func_149663_c("barbedWireFence");
		GameRegistry.registerBlock(barbedWireFence, barbedWireFence.func_149739_a().substring(5));
		LanguageRegistry.addName(barbedWireFence, "Barbed Wire Barricade");
		barbedWireFence.setHarvestLevel("shears", 0);
		
		// Unlike the other metal blocks here, this chain also passes Block.field_149777_j through
		// func_149672_a, and its second value, 15.0F, matches only hitbox.
		hedgehog = new BlockHedgehog(Material.field_151573_f).func_149672_a(Block.field_149777_j).func_149711_c(3.0F).func_149752_b(15.0F).func_149663_c("hedgehog");
		GameRegistry.registerBlock(hedgehog, hedgehog.func_149739_a().substring(5));
		LanguageRegistry.addName(hedgehog, "Czech Hedgehog");
		
		// The boolean is the only constructor difference between the two sandbag blocks: false
		// here, true for sandbag.
		sandbaghf = new BlockSandbag(false,Material.field_151595_p).func_149711_c(3.0F).func_149752_b(8.0F).func_149663_c("sandbaghf");
		GameRegistry.registerBlock(sandbaghf, sandbaghf.func_149739_a().substring(5));
		LanguageRegistry.addName(sandbaghf, "Sandbag Halfs");
		
		sandbag = new BlockSandbag(true,Material.field_151595_p).func_149711_c(3.0F).func_149752_b(8.0F).func_149663_c("sandbag");
		GameRegistry.registerBlock(sandbag, sandbag.func_149739_a().substring(5));
		LanguageRegistry.addName(sandbag, "Sandbags Full");
		
		//Buy Block
		buy = new BlockBuy(Material.field_151575_d).func_149711_c(200).func_149752_b(200).func_149663_c("buy");
		GameRegistry.registerBlock(buy, buy.func_149739_a().substring(5));
		LanguageRegistry.addName(buy, "Buy");
		
		//Hitbox
		hitbox = new BlockHitbox(Material.field_151573_f).func_149711_c(3.0F).func_149752_b(15.0F).func_149663_c("hitbox");
		GameRegistry.registerBlock(hitbox, hitbox.func_149739_a().substring(5));
		LanguageRegistry.addName(hitbox, "Hitbox");
		
		//Crafting
		craftStation = new BlockCraftStation(Material.field_151576_e,-1).func_149711_c(3.0F).func_149752_b(3.0F).func_149663_c("craftStation");
		GameRegistry.registerBlock(craftStation, craftStation.func_149739_a().substring(5));
		LanguageRegistry.addName(craftStation, "Call to Battle Crafting Station");
		
		//Nation specific Crafting Stations
		for (int i = 0; i < nations.length; i++)
		{
			// equals is case-sensitive, so only the exact strings "Colonies" and "Britain" are
			// skipped, and a null entry throws NullPointerException. The skip leaves gaps. For
			// nations {"Germany", "Britain", "USA"}, the loop builds stations with indexes 0 and 2
			// only, so after any skipped entry a position in nationStations no longer equals the
			// nation index the station was built with.
			if(!nations[i].equals("Colonies") && !nations[i].equals("Britain")){
				// The name is the lowercased nation plus "CraftStation", so "Germany" gives
				// "germanyCraftStation". Two nations that lowercase to the same string would yield
				// the same name.
				Block nationStation = new BlockCraftStation(Material.field_151576_e,i).func_149711_c(3.0F).func_149752_b(3.0F).func_149663_c(nations[i].toLowerCase() + "CraftStation");
				GameRegistry.registerBlock(nationStation, nationStation.func_149739_a().substring(5));
				LanguageRegistry.addName(nationStation, "CtB " + nations[i] + " Crafting Station");
				// Apart from the registry, nationStations is the only reference this method keeps
				// to each nation station, since no dedicated field is assigned.
				nationStations.add(nationStation);
			}
		}
		
		spawnProtect = new BlockSpawnProtection(Material.field_151579_a).func_149711_c(200).func_149752_b(200).func_149663_c("spawnProtect");
		GameRegistry.registerBlock(spawnProtect, spawnProtect.func_149739_a().substring(5));
		LanguageRegistry.addName(spawnProtect, "One-Way Block(Spawn Protection)");
		
		//Barrier Block
		barrier = new BlockBarrier(Material.field_151579_a).func_149711_c(200).func_149752_b(200).func_149663_c("barrier");
		GameRegistry.registerBlock(barrier, barrier.func_149739_a().substring(5));
		LanguageRegistry.addName(barrier, "Invisible Barrier");
		
		//Bunker Door
		bunkerDoor = new BlockBunkerDoor(Material.field_151573_f).func_149711_c(3.0F).func_149752_b(3.0F).func_149663_c("bunkerdoor");
		GameRegistry.registerBlock(bunkerDoor, bunkerDoor.func_149739_a().substring(5));
		LanguageRegistry.addName(bunkerDoor, "Bunker Door");
		
		heavyBunkerDoor = new BlockBunkerDoor(Material.field_151573_f).func_149711_c(6.0F).func_149752_b(6.0F).func_149663_c("heavybunkerdoor");
		GameRegistry.registerBlock(heavyBunkerDoor, heavyBunkerDoor.func_149739_a().substring(5));
		LanguageRegistry.addName(heavyBunkerDoor, "Heavy Bunker Door");
		
		// The item is built around the door block registered just above, so bunkerDoor must
		// already be assigned. This line gives the item a display name, but it reaches
		// registerItem only if it is in itemList when the loop near the end runs.
		itemBunkerDoor = new ItemBunkerDoor(bunkerDoor).func_77655_b("bunkerDoor").func_111206_d("bunkerDoor");
		LanguageRegistry.addName(itemBunkerDoor, "Bunker Door");
		
		itemHeavyBunkerDoor = new ItemBunkerDoor(heavyBunkerDoor).func_77655_b("heavyBunkerDoor").func_111206_d("heavyBunkerDoor");
		LanguageRegistry.addName(itemHeavyBunkerDoor, "Heavy Bunker Door");
		
		//Bunker Lamp
		bunker_lamp = new BlockDecorationModeled(Material.field_151576_e,1.0F).func_149711_c(0.6F).func_149672_a(Block.field_149769_e).func_149715_a(0.9375F).func_149663_c("bunker_lamp");
		GameRegistry.registerBlock(bunker_lamp, bunker_lamp.func_149739_a().substring(5));
		// The casts that follow are needed because the field's declared type does not expose
		// rotation or collision. They succeed because the object was just built as
		// BlockDecorationModeled. Of all the blocks here, only this one sets collision.
		LanguageRegistry.addName(bunker_lamp, "Bunker Lamp");
		((BlockDecorationModeled)bunker_lamp).rotation = -90F;
		((BlockDecorationModeled)bunker_lamp).collision = false;
		
		//Metal Ladder
		stepLadder = new BlockMetalLadder().func_149711_c(3.0F).func_149752_b(3.0F).func_149663_c("metalLadder");
		GameRegistry.registerBlock(stepLadder, stepLadder.func_149739_a().substring(5));
		LanguageRegistry.addName(stepLadder, "Metal Ladder");
		
		//Dirt Block
		wrdirt = new BlockTerrain(Material.field_151577_b,false).func_149711_c(0.6F).func_149672_a(Block.field_149779_h).func_149663_c("dirt");
		// BlockTerrain takes one or two booleans after the material. Plain dirt passes false, and
		// the two grassy variants pass true with otherwise identical settings.
		GameRegistry.registerBlock(wrdirt, wrdirt.func_149739_a().substring(5));
		LanguageRegistry.addName(wrdirt, "Warzone Dirt");
		
		//Grassy Dirt
		grassdirt = new BlockTerrain(Material.field_151577_b,true).func_149711_c(0.6F).func_149672_a(Block.field_149779_h).func_149663_c("grassdirt");
		GameRegistry.registerBlock(grassdirt, grassdirt.func_149739_a().substring(5));
		LanguageRegistry.addName(grassdirt, "Grassy Warzone Dirt");
		
		//WayGrassy Dirt
		grassdirt2 = new BlockTerrain(Material.field_151577_b,true).func_149711_c(0.6F).func_149672_a(Block.field_149779_h).func_149663_c("grassdirt2");
		GameRegistry.registerBlock(grassdirt2, grassdirt2.func_149739_a().substring(5));
		LanguageRegistry.addName(grassdirt2, "Very Grassy Warzone Dirt");
		
		//Light Dirt
		lightdirt = new BlockTerrain(Material.field_151577_b,false,true).func_149711_c(0.6F).func_149672_a(Block.field_149779_h).func_149663_c("lightdirt");
		// lightdirt and heavydirt use the three-argument form with the same arguments, so they
		// differ only in name and display text; sand and gravel below are likewise identical apart
		// from their names.
		GameRegistry.registerBlock(lightdirt, lightdirt.func_149739_a().substring(5));
		LanguageRegistry.addName(lightdirt, "Light Dirt");
		
		//Heavily Bombed Ground
		heavydirt = new BlockTerrain(Material.field_151577_b,false,true).func_149711_c(0.6F).func_149672_a(Block.field_149779_h).func_149663_c("burneddirt");
		GameRegistry.registerBlock(heavydirt, heavydirt.func_149739_a().substring(5));
		LanguageRegistry.addName(heavydirt, "Burned Dirt");
		
		//Sand
		sand = new BlockTerrain(Material.field_151595_p,true,true).func_149711_c(0.6F).func_149672_a(Block.field_149779_h).func_149663_c("sand");
		GameRegistry.registerBlock(sand, sand.func_149739_a().substring(5));
		LanguageRegistry.addName(sand, "Sand");
		
		//Gravel
		gravel = new BlockTerrain(Material.field_151595_p,true,true).func_149711_c(0.6F).func_149672_a(Block.field_149779_h).func_149663_c("gravel");
		GameRegistry.registerBlock(gravel, gravel.func_149739_a().substring(5));
		LanguageRegistry.addName(gravel, "Gravel");
		
		//Target Block
		target = new BlockTarget(Material.field_151573_f,false).func_149711_c(15.0F).func_149672_a(Block.field_149769_e).func_149663_c("target");
		// target and targetS share every setting except the constructor flag: false here, true for
		// the silhouette variant.
		GameRegistry.registerBlock(target, target.func_149739_a().substring(5));
		LanguageRegistry.addName(target, "Target Block");
		
		//Silhouette Target Block
		targetS = new BlockTarget(Material.field_151573_f,true).func_149711_c(15.0F).func_149672_a(Block.field_149769_e).func_149663_c("targetS");
		GameRegistry.registerBlock(targetS, targetS.func_149739_a().substring(5));
		LanguageRegistry.addName(targetS, "Target Block Silhouette ");
		
		//Mortar
		mortar = new BlockDecorationModeled(Material.field_151576_e,0.6F).func_149711_c(0.6F).func_149672_a(Block.field_149769_e).func_149663_c("mortar");
		GameRegistry.registerBlock(mortar, mortar.func_149739_a().substring(5));
		LanguageRegistry.addName(mortar, "Mortar PROP");
		
		//Stone Grave Cross
		sgraveCross = new BlockDecorationModeled(Material.field_151576_e,0.6F).func_149711_c(0.6F).func_149672_a(Block.field_149769_e).func_149663_c("sgraveCross");
		GameRegistry.registerBlock(sgraveCross, sgraveCross.func_149739_a().substring(5));
		LanguageRegistry.addName(sgraveCross, "Stone Grave Cross");
		
		//White Grave Cross
		graveCross = new BlockDecorationModeled(Material.field_151576_e,0.6F).func_149711_c(0.6F).func_149672_a(Block.field_149769_e).func_149663_c("graveCross");
		GameRegistry.registerBlock(graveCross, graveCross.func_149739_a().substring(5));
		LanguageRegistry.addName(graveCross, "White Grave Cross");
		
		//Bricks
		bricks = new BlockDecoration(Material.field_151576_e,false).func_149711_c(4.0F).func_149672_a(Block.field_149769_e).func_149663_c("bricks");
		// In each pair, the cracked variant gets a lower first value than the intact one: 2.0F
		// against 4.0F for bricks, and 4.0F against 5.0F for stone bricks.
		GameRegistry.registerBlock(bricks, bricks.func_149739_a().substring(5));
		LanguageRegistry.addName(bricks, "Bricks");
		
		//Cracked bricks
		cbricks = new BlockDecoration(Material.field_151576_e,false).func_149711_c(2.0F).func_149672_a(Block.field_149769_e).func_149663_c("cracked_bricks");
		GameRegistry.registerBlock(cbricks, cbricks.func_149739_a().substring(5));
		LanguageRegistry.addName(cbricks, "Cracked Bricks");
		
		//Brick Pile Small
		brick_pile_small = new BlockDecorationModeled(Material.field_151576_e,0.2F).func_149711_c(0.6F).func_149672_a(Block.field_149769_e).func_149663_c("brick_pile_small");
		// The brick and stone brick piles pass 0.2F to the constructor for the small and medium
		// sizes and 0.4F for the large, so small and medium differ only in name.
		GameRegistry.registerBlock(brick_pile_small, brick_pile_small.func_149739_a().substring(5));
		LanguageRegistry.addName(brick_pile_small, "Small Brick Pile");
		
		//Brick Pile Medium
		brick_pile_medium = new BlockDecorationModeled(Material.field_151576_e,0.2F).func_149711_c(0.6F).func_149672_a(Block.field_149769_e).func_149663_c("brick_pile_medium");
		GameRegistry.registerBlock(brick_pile_medium, brick_pile_medium.func_149739_a().substring(5));
		LanguageRegistry.addName(brick_pile_medium, "Medium Brick Pile");
		
		//Brick Pile Large
		brick_pile_large = new BlockDecorationModeled(Material.field_151576_e,0.4F).func_149711_c(0.6F).func_149672_a(Block.field_149769_e).func_149663_c("brick_pile_large");
		GameRegistry.registerBlock(brick_pile_large, brick_pile_large.func_149739_a().substring(5));
		LanguageRegistry.addName(brick_pile_large, "Large Brick Pile");
		
		//Stone Bricks
		sbricks = new BlockDecoration(Material.field_151576_e,false).func_149711_c(5.0F).func_149672_a(Block.field_149769_e).func_149663_c("sbricks");
		GameRegistry.registerBlock(sbricks, sbricks.func_149739_a().substring(5));
		LanguageRegistry.addName(sbricks, "Stone Bricks");
		
		//Cracked Stone bricks
		csbricks = new BlockDecoration(Material.field_151576_e,false).func_149711_c(4.0F).func_149672_a(Block.field_149769_e).func_149663_c("cracked_sbricks");
		GameRegistry.registerBlock(csbricks, csbricks.func_149739_a().substring(5));
		LanguageRegistry.addName(csbricks, "Cracked Stone Bricks");
		
		//Stone Brick Pile Small
		sbrick_pile_small = new BlockDecorationModeled(Material.field_151576_e,0.2F).func_149711_c(0.6F).func_149672_a(Block.field_149769_e).func_149663_c("sbrick_pile_small");
		GameRegistry.registerBlock(sbrick_pile_small, sbrick_pile_small.func_149739_a().substring(5));
		LanguageRegistry.addName(sbrick_pile_small, "Small Stone Brick Pile");
		
		//Stone Brick Pile Medium
		sbrick_pile_medium = new BlockDecorationModeled(Material.field_151576_e,0.2F).func_149711_c(0.6F).func_149672_a(Block.field_149769_e).func_149663_c("sbrick_pile_medium");
		GameRegistry.registerBlock(sbrick_pile_medium, sbrick_pile_medium.func_149739_a().substring(5));
		LanguageRegistry.addName(sbrick_pile_medium, "Medium Stone Brick Pile");
		
		//Stone Brick Pile Large
		sbrick_pile_large = new BlockDecorationModeled(Material.field_151576_e,0.4F).func_149711_c(0.6F).func_149672_a(Block.field_149769_e).func_149663_c("sbrick_pile_large");
		GameRegistry.registerBlock(sbrick_pile_large, sbrick_pile_large.func_149739_a().substring(5));
		LanguageRegistry.addName(sbrick_pile_large, "Large Stone Brick Pile");
		
		//Wood Fence
		wood_fence = new BlockDecorationModeled(Material.field_151576_e,1.0F).func_149711_c(0.6F).func_149672_a(Block.field_149769_e).func_149663_c("wood_fence");
		GameRegistry.registerBlock(wood_fence, wood_fence.func_149739_a().substring(5));
		// Each fence piece gets rotation -90F after registration, as on bunker_lamp. The cast
		// relies on the object having been built as BlockDecorationModeled.
		LanguageRegistry.addName(wood_fence, "Wooden Fence");
		((BlockDecorationModeled)wood_fence).rotation = -90F;
		
		//Wood Fence Corner
		wood_fence_corner = new BlockDecorationModeled(Material.field_151576_e,1.0F).func_149711_c(0.6F).func_149672_a(Block.field_149769_e).func_149663_c("wood_fence_corner");
		GameRegistry.registerBlock(wood_fence_corner, wood_fence_corner.func_149739_a().substring(5));
		LanguageRegistry.addName(wood_fence_corner, "Wooden Fence Corner");
		((BlockDecorationModeled)wood_fence_corner).rotation = -90F;
		
		//Wood Fence Corner(Inverted)
		wood_fence_corner_inv = new BlockDecorationModeled(Material.field_151576_e,1.0F).func_149711_c(0.6F).func_149672_a(Block.field_149769_e).func_149663_c("wood_fence_corner_inv");
		GameRegistry.registerBlock(wood_fence_corner_inv, wood_fence_corner_inv.func_149739_a().substring(5));
		LanguageRegistry.addName(wood_fence_corner_inv, "Wooden Fence Corner(Inverted)");
		((BlockDecorationModeled)wood_fence_corner_inv).rotation = -90F;

		//Picket Fence
		picket_fence = new BlockDecorationModeled(Material.field_151576_e,1.0F).func_149711_c(0.6F).func_149672_a(Block.field_149769_e).func_149663_c("picket_fence");
		GameRegistry.registerBlock(picket_fence, picket_fence.func_149739_a().substring(5));
		LanguageRegistry.addName(picket_fence, "Picket Fence");
		((BlockDecorationModeled)picket_fence).rotation = -90F;
		
		//Burn Plank
		burnPlank = new BlockDecoration(Material.field_151575_d,false).func_149711_c(0.6F).func_149672_a(Block.field_149766_f).func_149663_c("burnedPlank");
		GameRegistry.registerBlock(burnPlank, burnPlank.func_149739_a().substring(5));
		LanguageRegistry.addName(burnPlank, "Burned Plank");
		
		//Burn Log
		burnLog = new BlockDecorLog(Material.field_151575_d,false).func_149711_c(2.0F).func_149672_a(Block.field_149766_f).func_149663_c("burnedLog");
		GameRegistry.registerBlock(burnLog, burnLog.func_149739_a().substring(5));
		LanguageRegistry.addName(burnLog, "Burned Log");
	
		// Both burned blocks are passed to func_149842_a on Blocks.field_150480_ab with 5 as the
		// first number. The plank gets 20 and the log 5 as the second. The same pairs are repeated
		// for the genuine variants below, so the two sets stay matched.
		Blocks.field_150480_ab.func_149842_a(Block.func_149682_b(burnPlank), 5, 20);
		Blocks.field_150480_ab.func_149842_a(Block.func_149682_b(burnLog), 5, 5);
		
		//Genuine Burned Plank (no creative tab)
		genBurnPlank = new BlockDecoration(Material.field_151575_d,false).func_149711_c(0.6F).func_149672_a(Block.field_149766_f).func_149663_c("genBurnedPlank");
		GameRegistry.registerBlock(genBurnPlank, genBurnPlank.func_149739_a().substring(5));
		LanguageRegistry.addName(genBurnPlank, "Burned Plank");
		// Only the two genuine burned blocks get func_149647_a with null. Otherwise they repeat
		// burnPlank and burnLog exactly, display names included, and differ only in their registry
		// names.
		genBurnPlank.func_149647_a(null);
		
		//Genuine Burned Log (no creative tab)
		genBurnLog = new BlockDecorLog(Material.field_151575_d,false).func_149711_c(2.0F).func_149672_a(Block.field_149766_f).func_149663_c("genBurnedLog");
		GameRegistry.registerBlock(genBurnLog, genBurnLog.func_149739_a().substring(5));
		LanguageRegistry.addName(genBurnLog, "Burned Log");
		genBurnLog.func_149647_a(null);
		
		Blocks.field_150480_ab.func_149842_a(Block.func_149682_b(genBurnPlank), 5, 20);
		Blocks.field_150480_ab.func_149842_a(Block.func_149682_b(genBurnLog), 5, 5);		
		
		
		//Fire
		ctbFire = new BlockCTBFire().func_149711_c(0.6F).func_149672_a(Block.field_149766_f).func_149711_c(0.0F).func_149715_a(1.0F);
		GameRegistry.registerBlock(ctbFire, ctbFire.func_149739_a().substring(5));
		LanguageRegistry.addName(ctbFire, "CTB Fire");
		
		//Pistol Ammo Crate 
		pAmmoBox = new BlockSupplyCrate(Material.field_151575_d,"ammo").func_149711_c(0.6F).func_149672_a(Block.field_149766_f).func_149663_c("pistolbox_open");
		// The three pistol boxes share class, material, settings and the "ammo" string; only the
		// registry name and display name tell them apart. The two grenade boxes below follow the
		// same pattern with "grenade".
		GameRegistry.registerBlock(pAmmoBox, pAmmoBox.func_149739_a().substring(5));
		LanguageRegistry.addName(pAmmoBox, "Handgun Ammunition Crate");
		
		//Pistol Ammo Crate (Closed)
		pAmmoBoxC = new BlockSupplyCrate(Material.field_151575_d,"ammo").func_149711_c(0.6F).func_149672_a(Block.field_149766_f).func_149663_c("pistolbox_closed");
		GameRegistry.registerBlock(pAmmoBoxC, pAmmoBoxC.func_149739_a().substring(5));
		LanguageRegistry.addName(pAmmoBoxC, "Handgun Ammunition Crate(Closed)");
		
		//Pistol Ammo Crate (TopRemoved)
		pAmmoBoxT = new BlockSupplyCrate(Material.field_151575_d,"ammo").func_149711_c(0.6F).func_149672_a(Block.field_149766_f).func_149663_c("pistolbox_topremoved");
		GameRegistry.registerBlock(pAmmoBoxT, pAmmoBoxT.func_149739_a().substring(5));
		LanguageRegistry.addName(pAmmoBoxT, "Handgun Ammunition Crate(No Lid)");
		
		//Grenade Ammo Crate 
		gAmmoBox = new BlockSupplyCrate(Material.field_151575_d,"grenade").func_149711_c(0.6F).func_149672_a(Block.field_149766_f).func_149663_c("mk2box_open");
		GameRegistry.registerBlock(gAmmoBox, gAmmoBox.func_149739_a().substring(5));
		LanguageRegistry.addName(gAmmoBox, "Mk.II Grenade Crate");
		
		//Grenade Ammo Crate (Closed)
		gAmmoBoxC = new BlockSupplyCrate(Material.field_151575_d,"grenade").func_149711_c(0.6F).func_149672_a(Block.field_149766_f).func_149663_c("mk2box_closed");
		GameRegistry.registerBlock(gAmmoBoxC, gAmmoBoxC.func_149739_a().substring(5));
		LanguageRegistry.addName(gAmmoBoxC, "Mk.II Grenade Crate(Closed)");

		//Battlefield Pickup
		battlefieldPickup = new BlockBattlefieldPickup(Material.field_151575_d,"ammo").func_149711_c(0.6F).func_149672_a(Block.field_149766_f).func_149663_c("battlefieldPickup");
		// Uses the same "ammo" string as the pistol boxes, but a different class,
		// BlockBattlefieldPickup.
		GameRegistry.registerBlock(battlefieldPickup, battlefieldPickup.func_149739_a().substring(5));
		LanguageRegistry.addName(battlefieldPickup, "Battlefield Pickup");
		
		//Civilian Crate 
		civCrate = new BlockCrateLoot(Material.field_151575_d,"civilian").func_149711_c(1.0F).func_149752_b(3.0F).func_149663_c("civCrate");
		// BlockCrateLoot takes a category string: "civilian", "military", "special" or
		// "prototype". Only civCrate uses Material.field_151575_d with a first value of 1.0F, the
		// same as the wooden supply crate; the other three match the steel crate's settings.
		GameRegistry.registerBlock(civCrate, civCrate.func_149739_a().substring(5));
		LanguageRegistry.addName(civCrate, "Civilian Crate");
		
		//Military Crate 
		milCrate = new BlockCrateLoot(Material.field_151573_f,"military").func_149711_c(3.0F).func_149752_b(3.0F).func_149663_c("milCrate");
		GameRegistry.registerBlock(milCrate, milCrate.func_149739_a().substring(5));
		LanguageRegistry.addName(milCrate, "Military Crate");
		
		//Special Weapons Crate 
		specCrate = new BlockCrateLoot(Material.field_151573_f,"special").func_149711_c(3.0F).func_149752_b(3.0F).func_149663_c("specCrate");
		GameRegistry.registerBlock(specCrate, specCrate.func_149739_a().substring(5));
		LanguageRegistry.addName(specCrate, "Special Munitions Crate");
		
		//Prototype Crate 
		protoCrate = new BlockCrateLoot(Material.field_151573_f,"prototype").func_149711_c(3.0F).func_149752_b(3.0F).func_149663_c("protoCrate");
		GameRegistry.registerBlock(protoCrate, protoCrate.func_149739_a().substring(5));
		LanguageRegistry.addName(protoCrate, "Prototype Crate");
		
		//Stationary Ammo Box 
		ammoBox = new BlockAmmoBox(Material.field_151575_d, 0.5F).func_149711_c(0.6F).func_149672_a(Block.field_149766_f).func_149663_c("ammoBox");
		GameRegistry.registerBlock(ammoBox, ammoBox.func_149739_a().substring(5));
		// Setting rotation casts to BlockDecorationModeled, so BlockAmmoBox and BlockMedicalBox
		// must extend that class, or the cast throws ClassCastException during loading. Both boxes
		// pass 0.5F and get rotation 90F, the opposite sign of the -90F used on the lamp and
		// fences.
		LanguageRegistry.addName(ammoBox, "Resupply Crate");
		((BlockDecorationModeled)ammoBox).rotation = 90F;
		
		//Stationary Medical Box 
		medicalBox = new BlockMedicalBox(Material.field_151575_d, 0.5F).func_149711_c(0.6F).func_149672_a(Block.field_149766_f).func_149663_c("medicalBox");
		GameRegistry.registerBlock(medicalBox, medicalBox.func_149739_a().substring(5));
		LanguageRegistry.addName(medicalBox, "Medical Crate");
		((BlockDecorationModeled)medicalBox).rotation = 90F;
		
		//Soldier Memorial
		Block weaponGrave = new BlockWeaponGrave(Material.field_151580_n).func_149711_c(0.6F).func_149663_c("weaponGrave");
		// weaponGrave and distantGunshots are held only in locals, so once this method returns,
		// nothing in this class refers to them.
		GameRegistry.registerBlock(weaponGrave, weaponGrave.func_149739_a().substring(5));
		LanguageRegistry.addName(weaponGrave, "Soldier Memorial");
		
		//Distant Gunshots
		Block distantGunshots = new BlockDistantGunshots(Material.field_151579_a).func_149711_c(200).func_149752_b(200).func_149663_c("distantGunshots");
		GameRegistry.registerBlock(distantGunshots, distantGunshots.func_149739_a().substring(5));
		LanguageRegistry.addName(distantGunshots, "Distant Gunshots");
		
		//Integration
		for(int i=0;i<itemList.size();i++)
			GameRegistry.registerItem(itemList.get(i),((Item)itemList.get(i)).func_77658_a().substring(5));
		
		// The loop above registers each item in itemList under its func_77658_a string minus five
		// characters, the same cut used for blocks. This loop runs afterwards and appends one Item
		// per block in blockList, built by Item.func_150898_a, so the items it adds are not among
		// those just registered. The cast means a non-block entry in blockList throws
		// ClassCastException.
		for(int i=0;i<blockList.size();i++)
			itemList.add(Item.func_150898_a((Block)blockList.get(i)));
	}
	
	/**
	 * Binds each tile entity class to a string id through GameRegistry. Forge saves tile entities
	 * under this id and rejects a repeated one, so each string must stay exactly as written for
	 * saved tiles of that type to load again.
	 */
	public static void registerTileEntities(){
		// The id strings do not follow one rule: some match the class name, some the display name
		// of the related block, and some neither. Look up the exact string here, rather than
		// deriving it from the class name.
		GameRegistry.registerTileEntity(TileCrate.class,"tileCrate");
		GameRegistry.registerTileEntity(TileCrateLoot.class, "tileCrateLoot");
		GameRegistry.registerTileEntity(TileSupplyCrate.class, "tileSupplyCrate");
		GameRegistry.registerTileEntity(TileEntityBFPickup.class, "tileEntityBFPickup");
		GameRegistry.registerTileEntity(TileItemS.class, "tileEntityItem");
		GameRegistry.registerTileEntity(TileWeaponGrave.class, "tileSoldierMemorial");
		GameRegistry.registerTileEntity(TileHedgehog.class, "tileCzechHedgehog");
		GameRegistry.registerTileEntity(TileSandbag.class, "tileSandba,m gs");
		GameRegistry.registerTileEntity(TileBarbedWire.class, "tileBarbedWire");
		GameRegistry.registerTileEntity(TileBunkerDoor.class, "tileBunke1rDoors");
		GameRegistry.registerTileEntity(TileMetalLadder.class, "tileBunkerLadder");
		GameRegistry.registerTileEntity(TileBuy.class, "tileBuy");
		GameRegistry.registerTileEntity(TileDistantGunshots.class, "tileDistantGunshots");
		GameRegistry.registerTileEntity(TileEntityDecoration.class, "tileCTBDeco");
		GameRegistry.registerTileEntity(TileCraftStation.class, "tileCraftStation");
		GameRegistry.registerTileEntity(TileShop.class, "tileShop");
		GameRegistry.registerTileEntity(TileCapturePoint.class, "tileCapturePoint");
		GameRegistry.registerTileEntity(TileZombieSpawner.class, "tileZombieSpawner");
		GameRegistry.registerTileEntity(TileWave.class, "tileWave");
		GameRegistry.registerTileEntity(TileWaveCapture.class, "tileWaveCapture");
	}
}
