package ctb;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.relauncher.Side;

import ctb.command.CommandCTBGameRules;
import ctb.command.CommandCavalry;
import ctb.command.CommandDeleteMap;
import ctb.command.CommandEditClasses;
import ctb.command.CommandFixLightTimer;
import ctb.command.CommandListMaps;
import ctb.command.CommandLoadMap;
import ctb.command.CommandResetValues;
import ctb.command.CommandSaveMap;
import ctb.command.CommandSetSide;
import ctb.command.CommandSimulateWin;
import ctb.command.CommandSpawnBots;
import ctb.command.CommandSpecial;
import ctb.command.CommandStartGame;
import ctb.command.CommandStopGame;
import ctb.command.CommandTraining;
import ctb.command.CommandXPMultiplyer;
import ctb.entity.EntityArtillery;
import ctb.entity.EntityBullet;
import ctb.entity.EntityCTBFallingBlock;
import ctb.entity.EntityCTBZombie;
import ctb.entity.EntityFallschirmjagerCrate;
import ctb.entity.EntityGrenade;
import ctb.entity.EntityJoinSide;
import ctb.entity.EntityMachineGun;
import ctb.entity.EntityParachute;
import ctb.entity.EntitySoldier;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.CTBEventHandler;
import ctb.handlers.DataRecieveClient;
import ctb.handlers.api.KitRegistry;
import ctb.handlers.api.PlayerDataFetchThread;
import ctb.handlers.api.SkinRegistry;
import ctb.items.ItemAmmo;
import ctb.items.ItemAmmoType;
import ctb.items.ItemAttachment;
import ctb.items.ItemCountrySeperator;
import ctb.items.ItemGun;
import ctb.items.ItemMelee;
import ctb.items.ItemSpecialGun;
import ctb.loading.BlockLoader;
import ctb.loading.ItemLoader;
import ctb.loading.RecipeLoader;
import ctb.loading.SoundLoader;
import ctb.misc.CTBTab;
import ctb.misc.PotionBlood;
import ctb.misc.PotionZombie;
import ctb.packet.PacketArtillery;
import ctb.packet.PacketCTBPlayer;
import ctb.packet.PacketCTBPlayerClient;
import ctb.packet.PacketClass;
import ctb.packet.PacketCorpseClient;
import ctb.packet.PacketGrenade;
import ctb.packet.PacketGunClient;
import ctb.packet.PacketGunFire;
import ctb.packet.PacketGunServer;
import ctb.packet.PacketHolster;
import ctb.packet.PacketHolsterClient;
import ctb.packet.PacketKill;
import ctb.packet.PacketMGClient;
import ctb.packet.PacketMGServer;
import ctb.packet.PacketMelee;
import ctb.packet.PacketMisc;
import ctb.packet.PacketOpenGui;
import ctb.packet.PacketOpenGuiClient;
import ctb.packet.PacketParticle;
import ctb.packet.PacketReload;
import ctb.packet.PacketSighted;
import ctb.packet.PacketSightedClient;
import ctb.packet.PacketSound;
import ctb.packet.PacketSoundClient;
import ctb.packet.PacketStance;
import ctb.packet.PacketTile;
import ctb.packet.PacketTileClient;
import ctb.packet.PacketVoteClient;
import ctb.packet.PacketVoteServer;
import ctb.packet.client.PacketAddSmoke;
import ctb.packet.client.PacketAftershock;
import ctb.packet.client.PacketIsolationBorder;
import ctb.packet.client.PacketJoinFailed;
import ctb.packet.client.PacketKillFeed;
import ctb.packet.client.PacketKitSync;
import ctb.packet.client.PacketKitSyncServer;
import ctb.packet.client.PacketLevelUp;
import ctb.packet.client.PacketSpawnClient;
import ctb.packet.client.PacketSyncClass;
import ctb.packet.client.PacketSyncStatueClient;
import ctb.packet.client.PacketTeamCount;
import ctb.packet.client.PacketUpdateEntity;
import ctb.packet.client.PacketXPClient;
import ctb.packet.server.PacketAttackEntities;
import ctb.packet.server.PacketInteract;
import ctb.packet.server.PacketRequestPlayerData;
import ctb.packet.server.PacketSkin;
import ctb.packet.server.PacketSyncClassServer;
import ctb.packet.server.PacketSyncStatue;
import ctb.packet.squad.PacketMemberPositions;
import ctb.packet.squad.PacketRequestSpawn;
import ctb.packet.squad.PacketRequestSquad;
import ctb.packet.squad.PacketSendSquads;
import ctb.physics.RagdollEvents;
import ctb.progression.ProgressionSystem;

import java.io.File;
import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraftforge.common.MinecraftForge;

/**
 * The main mod class. ItemLoader, BlockLoader and RecipeLoader extend it so they can assign and
 * read the static item and block fields below without a class prefix, so the class stays
 * non-final and every field stays public, static and assignable.
 */
@Mod(modid = CTB.MODID, name = "Call to Battle", version = CTB.VERSION)
public class CTB {

	public static final String MODID = "ctb";
	public static final String VERSION = "5.7.2";

	@Mod.Instance(MODID)
	public static CTB instance;

	@SidedProxy(clientSide = "ctb.ClientProxy", serverSide = "ctb.CommonProxy")
	public static CommonProxy proxy;

	public static SimpleNetworkWrapper ctbChannel;

	/** The game (or server) root, and the folder that holds the single player saves. */
	public static File mcDir, saves;
	/** True on a Cauldron (Forge and Bukkit) server, where maps are kept under mcDir. */
	public static boolean cauldron = false;
	/** The vehicles mod is a separate mod that is not present, so CTBVConnector is never used. */
	public static boolean ctbvInstalled = false;
	public static boolean disableKeys = false, disableMoves = false, autoFullscreen = false, replaceNormZom = false, reclamation = false;
	/** How long a ragdoll corpse stays, in ticks. */
	public static int corpseLife = 600;

	/**
	 * Every nation with its own data. CTBPlayer keys levels, XP and loadouts by these exact
	 * strings, so isValidNation must test exact membership.
	 */
	public static String[] nations = {"US", "Germany", "UK", "USSR", "Japan", "Italy", "France", "Poland", "Finland", "Norway", "Romania", "Volkssturm", "Belgium", "Netherlands", "Colonies", "Britain"};
	/** The nations offered on each side in training. */
	public static String[] allyNations = {"US", "UK", "USSR"};
	public static String[] axisNations = {"Germany", "Japan", "Italy"};

	/** Items add themselves here; BlockLoader registers each and then appends the block items. */
	public static ArrayList<Item> itemList = new ArrayList<Item>();
	public static ArrayList<Block> blockList = new ArrayList<Block>();
	public static ArrayList<Block> nationStations = new ArrayList<Block>();
	/** Kit ids owned by the local player. It must exist before ItemLoader.loadAmmo runs. */
	public static ArrayList<Integer> localKits = new ArrayList<Integer>();

	public static CreativeTabs tabmisc, tabarmor, tabweapons, guntab;

	public static Potion blood, zombie, numb;

	public static DamageSource gun, melee, gmelee, desert, zombies, suic2;

	/** The material of every uniform piece: light cloth. */
	public static ItemArmor.ArmorMaterial ARMORLIGHT = ItemArmor.ArmorMaterial.CLOTH;

	public static Item
		unertlScope, cr1918, ermaemp, m30Drilling, mp40i, mp40Mag, bar, m1carbine, m1a1carbine, panzerfaust,
		gewehr41m, garand, garandC, garandt26, armaguerra, berthier34, benetMercie, eriksen25, scar, garandt20,
		charlton, fiatmods, avtomat, typehei, lahti, madsen, wz28, vg15, zb26, sturmgewehr, schies, stielGrenade,
		t2g, type97Grenade, m1para, einstoss, enfieldRev, bandage, morphine, itBoots, katana, jaBoots, jaPants,
		ushankaOp, germanHelm, ssCap, germanCap, vg1, mp3008, mg34, kClip, mg42Drum, mosin, mosinM38, mosinPU,
		svt38, svt40, svt40k, ppsh, dp28, tt33, obrez, izh43, mClip, svtMag, dp28Drum, ppshDrum, tt33Mag, drupal8,
		suomi, suomiMag, suomiMag2, suomiDrum, barMag, wz98a, karabinek26, karabinek269, gewehr43, gewMag, lugMag,
		kBullet, luger, mp40, kar98, c96, m712, mg42, mg42Belt, walp38, c96Clip, c96Mag, sturmMag, usBoots,
		usPants, usShirt, usHelm, germanBoots, germanPants, germanShirt, hiStandard, welrod, blyskawica, lahtiMag,
		ari58Bullet, germanShirtRifleman, cr19182, avs36, fn1900, frBoots, smachete, ppk, m1917, swm10,
		springfield, webley, enfield4, mosinCb, trenchgun, thompsonM1928, sten, colt, springfieldA4, springfieldA1,
		m2carbine, thompsonM1A1, m1919a4, bazookaA1, m2flame, panzershreck, flammenwerfer, bren, lifebuoy, etool,
		knifeUS3, fragGrenade, binocsUS, getool, knifeBoot, millBomb, usBPants, usLShirt, ssBoots, germanLPants,
		ssPants, germanLShirt, ssShirt, britBoots, britPants, britShirt, britHelm, canBoots, canPants, canShirt,
		canHelm, ruBoots, ruPants, ruShirt, ushanka, ruHelm, tgrip, cutts, sprinBayo, garaBayo, garaBayo1,
		trenBayo, c96stock, zf41Scope, zf4Scope, zf42Scope, karaBayo, leeScope, leeBayo, mosBayo, m1convert, mp41,
		fg42, hub23, stenSupp, hiPower, svtconvert, rag, cure, wm70, trShell, pistolAmmo, revolverAmmo, smgAmmo,
		mkb42, arAmmo, rifleAmmo, lmgAmmo, thompsonann, usShirtNCO, kar98trench, type2, type14a, jaHelm, noBoots,
		noPants, noHelm, johnson, usMarShirt, elitekatana, type26, jaShirtSMG, greasegun, vsPantsBlack, mp34,
		type2b, as44, krag, type4jungle, fg42v1, mosinSnow, korovin, m28, finBoots, germachete, type14, ruby,
		poBoots, lahti31, finPants, finShirt, finCap, nagant, barAA, thompsoninline, orita, stenmkvi, enfieldM1917,
		usShirtRi, mp18, howell, obrez2, ruShirtRi, ross, austen, vickersberthier, mors, vis, poPants, krag1930,
		volkspistole, lanchester, pps42, bechowiec, itPants, itHelm, ovp, og43, sosso, coltvest, delisle, rpd,
		mendoza, obregon, k31, tz45, vsPantsGray, tz45s, berthier1902, chauchat, mas38, wm1907fr, welgun, mas40,
		maba, rscb, chauchat1527, suomikpist, reising, trenchgunlong, bauto5, gewehr41, stenmkv, stenmk3, owen,
		c96Carbine, type100, type10044, tokyoM1927, type96, type99, ag42, usMarRi, usMarNCO, usMarSupport,
		usShirtSupport, frAdrian, frRifleman, frSupport, frTunic, frPants, noShirtRi, poHelm, poShirtRi,
		fedoraGray, vsShirt, vsM44Shirt, vsM44Pants, fedoraTan, vsJ1DGray, vsPants, vsJ2, germanLShirtRifleman,
		germanLShirtNCO, germanLShirtSupport, germanShirtNCO, germanShirtSupport, finHelm, finShirtRi,
		jaShirtRifleman, jaShirt, ruShirtPP, ruShirtSu, itTunicRi, itTunicAs, vz24, arisaka38, m27, enfield1, vsJ1,
		carcano91, cm1903, m2hyde, monitor, garandt20E2, garandt20E2S, m1917Browning, m1919a6, m2Browning, coltMag,
		acp45, chMag, sp38, hsMag, reiMag, t20Mag, t30Mag, t50Drum, t100Drum, m3Mag, sClip, sBullet, gClip, m1Mag,
		m2Mag, browningBelt, boyMag, krClip, krBullet, m6a1Rocket, m6a3Rocket, m18Smoke, kar98b, kar98c, hpMag,
		mm9, p38Mag, ma30, c96Mag10, c96Mag40, ppkMag, fgMag, nebelGrenade, arisaka38Cav, arisaka99, arisaka99Long,
		type4, arisaka38Carbine, arisaka44, type14Mag, namB, type100Mag, toMag, toDrum, ari50Clip, ari50Bullet,
		ari58Clip, type96Mag, type99Mag, ari4x, tperiscope, monopod, t100bipod, web455, stenMag, clip303, brit303,
		brenMag, ppd40, mosinLong, mosinM44, dpm, tokB, ppshMag, mosB, puScope, m27rv, m39, l35Mag, wz29, wz29c,
		kbsp, visMag, ruMag, kragcar, kragcarb, madMag, mp28, zb30, b34Mag, zbMag, gewehr98, vk98, fedora,
		fedoraB2, fedoraBlack, vsShirtG, vsJ1Gray, vsJ1Black, vsJ2Gray, vsJ2DGray, vsJ2Black, vsPantsDarkGray,
		goluchScope, ari2x, pemScope, m3Supp, rgdGrenade, rsc, germanLCap, welgun_folded, mg34lafette, mg42lafette,
		ccom, bazooka, m82scope, t31bullpup, m45a, f1Grenade, lebel, berthier0716, berthier16, berthier,
		berthier1907, lebelM27, lebelR35, mas36, fm2429, cr39, rgd2, sGrenade, bramit, waltog, zf39Scope,
		eggGrenade, eggGrenadeR, eggGrenadeY, type14b, miroku, t30Bayo, arisaka97, arisaka99Sniper, g17Mag,
		coltvestMag, springfieldex, springfieldA4ex, otoScope, bar40Mag, joMag, leeMag, enfield5, leeMag20,
		leeMag30, berthierClip, berthierClip5, mas38Mag, berthierClip8, chauchatMag, fm2429Mag, bredaAmmo30, tkMag,
		ppdMag, fedMag, avsMag, dtmDrum, ptrdammo, nagantwz, ds792, morsMag, chauchat27Mag, lugDrum, ermaMag,
		k31Clip, fgMag10, pnzrRock, pznbammo, type14bMag, type2Mag, type97, sossoMag, beretta1918, berettaMag25,
		beretta1930, beretta38, berettaMag20, berettaMag30, berettaMag40, beretta42, carcanoClip, carcanoCavalry,
		carcano24, carcanoTs, carcano38, carcanoClip735, carcano41, carcanoTerni, beretta37, bredaAmmo20,
		fiatrevelliBox, lahtiDrum, soloMag, type64, parachute, breakTool, pathPointTool, calculationTool,
		itPantsGeneral, itShirtGeneral, itHelmGeneral, itTunicAsTrop, wirecutters, luxHelm, luxShirt,
		luxPants, beBoots, chechia, frTunicS, frPantsS, brodieHelm, jaShirtSMGT2, noShirt, usHelmMar, wssPantsHBT,
		wssShirtHBT, wssHelm, jaPantsNaval, kenpShirt, kenpHelm, nkvdPants, nkvdCap, usPantsSni, usShirtSni,
		usHelmSni, noCoat, noCap, jaShirtJungle, jaJungHelm, germanShirtCamo, germanCapCamo, ruSnowPants,
		ruSnowShirt, ushankaSnow, finSnowPants, finSnowShirt, finSnowHood, germanKriegPants, germanKriegShirt,
		germanKriegHelm, jaShirtNaval, ruNavalPants, ruNavalShirt, navalCap, poPantsNaval, poShirtNaval,
		poNavalCap, ruCape, ruCap, usShirtSP, germanShirtSpecial, britShirtSP, roBoots, roPants, roShirtSP, roCap,
		britSOECap, usHelmGas, germanHelmGas, britShirtRi, britHelmGas, ruGasMask, canShirtSP, auCapMedal, nzPants,
		ukJacket, inPants, inShirtSP, poShirt, poSPCap, noShirtKing, germanShirtAward, britPantsHM, britShirtHM,
		britHelmHM, ruWinterCoat, ru36Helm, warsawBoots, warsawPants, warsawShirtNCO, warsawHelm, itCoat,
		itPantsWW1, itShirtWW1, itHelmWW1, itPantsAlpine, itShirtAlpine, itHelmAlpine, usLPants, ssCoat,
		britShirtSAS, britSASCap, ruCamoPants, steelbib, mxTrousers, mxUniform, mxAdrianHelm, swPantsMerc,
		swTunicMerc, swHelmMerc, itSocialTu, coBellpa, coBellTu, coBellHe, ffCoat, ffHelm, fflShirt, kepi,
		vfpantsAK, vfsupportAK, vfHelm, vfOffBoots, vfOffPants, vfOffTunic, vfOffBeret, ffPants, ffShirt, ffHelm2,
		ffPantsSAS, ffShirtSAS, ffSASCap, vfBoots, vfPants, vfTunic, vfHelm2, vfCoat, vfHelm3, frPantsT, frTunicT,
		frAdrianT, beOffPants, beOffTunic, beOffHelm, noWinterTunic, noKepi, swePants, sweShirt, sweHelm, beHelm,
		beRifleman, beTunic, bePants, neHelm, neRifleman, neTunic, nePants, neBoots, noHelmLion, noShirtSu, roHelm,
		roShirtRi, roShirt, vsM44Cap, stalhelmAK, m43riflemanAK, m43ncoAK, m43supportAK, m43feldbluseAK, gePantsAK,
		ruHelmLate, ruShirtRiLate, ruShirtPPLate, ruShirtSuLate, ruShirtLate, ruPantsLate, ukTunicRiKD, ukTunicKD,
		ukShorts, auCapBrown, canShirtRi, itHelmPith, itTunicRiTrop, itFieldcapTrop, itTunicTrop, itTunicSuTrop,
		itPantsTrop, itFieldcap, itTunic, itTunicSu, medKit, itemBunkerDoor, itemHeavyBunkerDoor, canteenCupCoffee,
		canteenCup, coffeePacket, weaverScope, cyanide, biscuit, fruitBar, dRation, cannedVeal, cannedHamAndEggs,
		cannedLuncheon, cannedLoafSausage, cannedCheese, kRationBreakfast, kRationDinner, kRationSupper, srcm35,
		wssPantsHBTAlt, wssShirtHBTAlt, wssHelmAlt, compassCTB, ruSnowHood, no69Grenade, no79Smoke, frnF1Grenade,
		satchelCharge, srcm35smoke, kepi2, kepi3, germanPantsCamo, vfstalhelm, vfShirt, pink, west, westRi,
		warsawShirt, angryCollar, angry, fresan, fixbase, physicsTool, snowTool, waveBaseS, willys_mb,
		willys_mb_mg, wc51, m3a1_scout, m3a1_scout_no_canopy, cckw, kubelwagen, opel_blitz, type93_kurogane,
		type94_truck, uruSword, shield, ricepaddle, broom, repara, usSold, usCorp, ukSold, ukCorp, ruSold, ruCorp,
		poSold, noSold, geSold, geCorp, vsSold, vsCorp, jaSold, jaCorp, itSold, itCorp, finSold, finCorp,
		unarmedBot, holster, magPouch, grenPouch, medPouch, bino, jeep, revClip, spClip, m84scope, barbipod,
		barhandle, usMHelm, sighthood, germanMHelm, webClip, enfieldClip, rev38, wellMag, mosCBayo, mmR74, boys55,
		t3Scope, kragScope, mm20, ltSight, collimator, m3Scope, zfg42Scope, heavyMGBolt, t97scope;

	public static ItemGun
		fiatrev35, colt29, ptrd, pznb39, lewis, wz35, l35, beretta34, enfieldRevN, coltkb, bodeo, bayard, boysAT,
		mp38, suomitrench, breda5c, springfieldA1ex, reising55, springfieldBush, m1919a4_jeep, brenMK1, brenMK3,
		ppd34, dtm, krag1904e, madsen14n, b1889, b1889c, b1935, barfnmd, mannM95, mannM95carb, madsenShort,
		glisenti, berettamod1, fnab43, og44, breda30, fn30;

	public static ItemSpecialGun
		ppsG, lugerww1, lugernaval, bodeoOff, lugerSwiss, enfieldRevN2, fp45, type92, musketpistol, g17,
		etechrifle, wm1907, trenchgunso, grnb41, type11, solothurn, kaiShek;

	public static ItemMelee
		plance, masClub, leeBayo1907, kragBayo, wz27Bayo, psaber, puuko, m91bayonet, b30bayo, cavaSword, lebelBayo,
		berthierBayo, masBayo;

	public static ItemAmmo
		acp32, lr22, cb30, mm33, acp25, namB7, mm65, mm735;

	public static ItemAmmoType
		shotgunAmmo;

	public static ItemAttachment
		vampirScope;

	public static ItemCountrySeperator
		usIcon;

	public static Block
		ctbFire, gAmmoBox, gAmmoBoxC, wrdirt, bItem, buy, hitbox, craftStation, bunkerDoor, heavyBunkerDoor, stepLadder,
		grassdirt, grassdirt2, heavydirt, sand, gravel, target, targetS, mortar, sgraveCross, graveCross, bricks,
		cbricks, sbricks, csbricks, wood_fence, wood_fence_corner, wood_fence_corner_inv, picket_fence, pAmmoBox,
		pAmmoBoxC, pAmmoBoxT, battlefieldPickup, civCrate, milCrate, specCrate, protoCrate, brick_pile_large,
		brick_pile_medium, brick_pile_small, sbrick_pile_large, sbrick_pile_medium, sbrick_pile_small, barrier,
		sandbag, hedgehog, burnLog, genBurnPlank, burnPlank, crate, sandbaghf, lightdirt, genBurnLog, ammoBox,
		medicalBox, spawnProtect, barbedWire, barbedWireFence, crate2, bunker_lamp, wC;

	private int packetID = 0;

	/**
	 * Returns the current id, then increments it. Both sides register the messages in the same
	 * order, so they agree on every id.
	 */
	private int getNextPacketID() {
		return packetID++;
	}

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		// Parent of the config directory, which is the game or server root.
		mcDir = event.getModConfigurationDirectory().getParentFile();
		saves = new File(mcDir, "saves");
		try {
			Class.forName("org.bukkit.Bukkit");
			cauldron = true;
		} catch (ClassNotFoundException e) {
			cauldron = false;
		}

		tabmisc = new CTBTab(CreativeTabs.getNextID(), "ctbmisc");
		tabweapons = new CTBTab(CreativeTabs.getNextID(), "ctbweapons");
		guntab = new CTBTab(CreativeTabs.getNextID(), "ctbguns");
		tabarmor = new CTBTab(CreativeTabs.getNextID(), "ctbarmor");

		blood = new PotionBlood(24, true, 0x8A0303).func_76399_b(0, 0);
		zombie = new PotionZombie(25, true, 0x3B5323).func_76399_b(1, 0);
		numb = new PotionBlood(26, false, 0xC8C8C8).func_76399_b(2, 0);

		gun = new DamageSource("gun");
		melee = new DamageSource("melee");
		gmelee = new DamageSource("gmelee");
		desert = new DamageSource("desert").func_76348_h();
		zombies = new DamageSource("zombies").func_76348_h();
		suic2 = new DamageSource("suic").func_76348_h();

		localKits.clear();
		// The client's own kits come from the web service before the items load: loadAmmo reads
		// localKits.
		if (event.getSide() == Side.CLIENT) {
			new PlayerDataFetchThread(Minecraft.func_71410_x().func_110432_I().func_111285_a()).run();
		}

		// Items first: the blocks register the item list, and the recipes, kits and classes read
		// the item fields.
		ItemLoader.loadItems(event);
		BlockLoader.loadBlocks();
		BlockLoader.registerTileEntities();
		KitRegistry.registerKits();
		SkinRegistry.registerSkins();
		ProgressionSystem.registerClasses();
		RecipeLoader.registerRecipes();
		SoundLoader.addSounds();

		int id = 0;
		EntityRegistry.registerModEntity(EntitySoldier.class, "Soldier", id++, this, 80, 3, true);
		EntityRegistry.registerModEntity(EntityJoinSide.class, "JoinSide", id++, this, 80, 3, true);
		EntityRegistry.registerModEntity(EntityCTBZombie.class, "CTBZombie", id++, this, 80, 3, true);
		EntityRegistry.registerModEntity(EntityMachineGun.class, "MachineGun", id++, this, 80, 3, true);
		EntityRegistry.registerModEntity(EntityParachute.class, "Parachute", id++, this, 80, 3, true);
		EntityRegistry.registerModEntity(EntityBullet.class, "Bullet", id++, this, 128, 1, true);
		EntityRegistry.registerModEntity(EntityGrenade.class, "Grenade", id++, this, 64, 1, true);
		EntityRegistry.registerModEntity(EntityArtillery.class, "Artillery", id++, this, 256, 1, true);
		EntityRegistry.registerModEntity(EntityFallschirmjagerCrate.class, "FallschirmjagerCrate", id++, this, 128, 3, true);
		EntityRegistry.registerModEntity(EntityCTBFallingBlock.class, "CTBFallingBlock", id++, this, 80, 1, true);

		proxy.preInit(event);
		proxy.addSounds();
	}

	@Mod.EventHandler
	public void load(FMLInitializationEvent event) {
		ctbChannel = NetworkRegistry.INSTANCE.newSimpleChannel("ctbChannel");
		ctbChannel.registerMessage(CTBDataHandler.Handler.class, CTBDataHandler.class, getNextPacketID(), Side.SERVER);
		ctbChannel.registerMessage(DataRecieveClient.Handler.class, DataRecieveClient.class, getNextPacketID(), Side.CLIENT);
		ctbChannel.registerMessage(PacketArtillery.Handler.class, PacketArtillery.class, getNextPacketID(), Side.SERVER);
		ctbChannel.registerMessage(PacketCTBPlayer.Handler.class, PacketCTBPlayer.class, getNextPacketID(), Side.SERVER);
		ctbChannel.registerMessage(PacketCTBPlayerClient.Handler.class, PacketCTBPlayerClient.class, getNextPacketID(), Side.CLIENT);
		ctbChannel.registerMessage(PacketClass.Handler.class, PacketClass.class, getNextPacketID(), Side.SERVER);
		ctbChannel.registerMessage(PacketCorpseClient.Handler.class, PacketCorpseClient.class, getNextPacketID(), Side.CLIENT);
		ctbChannel.registerMessage(PacketGrenade.Handler.class, PacketGrenade.class, getNextPacketID(), Side.SERVER);
		ctbChannel.registerMessage(PacketGunClient.Handler.class, PacketGunClient.class, getNextPacketID(), Side.CLIENT);
		ctbChannel.registerMessage(PacketGunFire.Handler.class, PacketGunFire.class, getNextPacketID(), Side.SERVER);
		ctbChannel.registerMessage(PacketGunServer.Handler.class, PacketGunServer.class, getNextPacketID(), Side.SERVER);
		ctbChannel.registerMessage(PacketHolster.Handler.class, PacketHolster.class, getNextPacketID(), Side.SERVER);
		ctbChannel.registerMessage(PacketHolsterClient.Handler.class, PacketHolsterClient.class, getNextPacketID(), Side.CLIENT);
		ctbChannel.registerMessage(PacketKill.Handler.class, PacketKill.class, getNextPacketID(), Side.SERVER);
		ctbChannel.registerMessage(PacketMGClient.Handler.class, PacketMGClient.class, getNextPacketID(), Side.CLIENT);
		ctbChannel.registerMessage(PacketMGServer.Handler.class, PacketMGServer.class, getNextPacketID(), Side.SERVER);
		ctbChannel.registerMessage(PacketMelee.Handler.class, PacketMelee.class, getNextPacketID(), Side.SERVER);
		ctbChannel.registerMessage(PacketMisc.Handler.class, PacketMisc.class, getNextPacketID(), Side.SERVER);
		ctbChannel.registerMessage(PacketOpenGui.Handler.class, PacketOpenGui.class, getNextPacketID(), Side.SERVER);
		ctbChannel.registerMessage(PacketOpenGuiClient.Handler.class, PacketOpenGuiClient.class, getNextPacketID(), Side.CLIENT);
		ctbChannel.registerMessage(PacketParticle.Handler.class, PacketParticle.class, getNextPacketID(), Side.CLIENT);
		ctbChannel.registerMessage(PacketReload.Handler.class, PacketReload.class, getNextPacketID(), Side.SERVER);
		ctbChannel.registerMessage(PacketSighted.Handler.class, PacketSighted.class, getNextPacketID(), Side.SERVER);
		ctbChannel.registerMessage(PacketSightedClient.Handler.class, PacketSightedClient.class, getNextPacketID(), Side.CLIENT);
		ctbChannel.registerMessage(PacketSound.Handler.class, PacketSound.class, getNextPacketID(), Side.SERVER);
		ctbChannel.registerMessage(PacketSoundClient.Handler.class, PacketSoundClient.class, getNextPacketID(), Side.CLIENT);
		// The stance goes to the server and comes back to the other clients under one id.
		int stanceID = getNextPacketID();
		ctbChannel.registerMessage(PacketStance.Handler.class, PacketStance.class, stanceID, Side.SERVER);
		ctbChannel.registerMessage(PacketStance.Handler.class, PacketStance.class, stanceID, Side.CLIENT);
		ctbChannel.registerMessage(PacketTile.Handler.class, PacketTile.class, getNextPacketID(), Side.SERVER);
		ctbChannel.registerMessage(PacketTileClient.Handler.class, PacketTileClient.class, getNextPacketID(), Side.CLIENT);
		ctbChannel.registerMessage(PacketVoteClient.Handler.class, PacketVoteClient.class, getNextPacketID(), Side.CLIENT);
		ctbChannel.registerMessage(PacketVoteServer.Handler.class, PacketVoteServer.class, getNextPacketID(), Side.SERVER);
		ctbChannel.registerMessage(PacketAddSmoke.Handler.class, PacketAddSmoke.class, getNextPacketID(), Side.CLIENT);
		ctbChannel.registerMessage(PacketAftershock.Handler.class, PacketAftershock.class, getNextPacketID(), Side.CLIENT);
		ctbChannel.registerMessage(PacketIsolationBorder.Handler.class, PacketIsolationBorder.class, getNextPacketID(), Side.CLIENT);
		ctbChannel.registerMessage(PacketJoinFailed.Handler.class, PacketJoinFailed.class, getNextPacketID(), Side.CLIENT);
		ctbChannel.registerMessage(PacketKillFeed.Handler.class, PacketKillFeed.class, getNextPacketID(), Side.CLIENT);
		ctbChannel.registerMessage(PacketKitSync.Handler.class, PacketKitSync.class, getNextPacketID(), Side.CLIENT);
		ctbChannel.registerMessage(PacketKitSyncServer.Handler.class, PacketKitSyncServer.class, getNextPacketID(), Side.SERVER);
		ctbChannel.registerMessage(PacketLevelUp.Handler.class, PacketLevelUp.class, getNextPacketID(), Side.CLIENT);
		ctbChannel.registerMessage(PacketSpawnClient.Handler.class, PacketSpawnClient.class, getNextPacketID(), Side.CLIENT);
		ctbChannel.registerMessage(PacketSyncClass.Handler.class, PacketSyncClass.class, getNextPacketID(), Side.CLIENT);
		ctbChannel.registerMessage(PacketSyncStatueClient.Handler.class, PacketSyncStatueClient.class, getNextPacketID(), Side.CLIENT);
		ctbChannel.registerMessage(PacketTeamCount.Handler.class, PacketTeamCount.class, getNextPacketID(), Side.CLIENT);
		ctbChannel.registerMessage(PacketUpdateEntity.Handler.class, PacketUpdateEntity.class, getNextPacketID(), Side.CLIENT);
		ctbChannel.registerMessage(PacketXPClient.Handler.class, PacketXPClient.class, getNextPacketID(), Side.CLIENT);
		ctbChannel.registerMessage(PacketAttackEntities.Handler.class, PacketAttackEntities.class, getNextPacketID(), Side.SERVER);
		ctbChannel.registerMessage(PacketInteract.Handler.class, PacketInteract.class, getNextPacketID(), Side.SERVER);
		ctbChannel.registerMessage(PacketRequestPlayerData.Handler.class, PacketRequestPlayerData.class, getNextPacketID(), Side.SERVER);
		ctbChannel.registerMessage(PacketSkin.Handler.class, PacketSkin.class, getNextPacketID(), Side.SERVER);
		ctbChannel.registerMessage(PacketSyncClassServer.Handler.class, PacketSyncClassServer.class, getNextPacketID(), Side.SERVER);
		ctbChannel.registerMessage(PacketSyncStatue.Handler.class, PacketSyncStatue.class, getNextPacketID(), Side.SERVER);
		ctbChannel.registerMessage(PacketMemberPositions.Handler.class, PacketMemberPositions.class, getNextPacketID(), Side.CLIENT);
		ctbChannel.registerMessage(PacketRequestSpawn.Handler.class, PacketRequestSpawn.class, getNextPacketID(), Side.SERVER);
		ctbChannel.registerMessage(PacketRequestSquad.Handler.class, PacketRequestSquad.class, getNextPacketID(), Side.SERVER);
		ctbChannel.registerMessage(PacketSendSquads.Handler.class, PacketSendSquads.class, getNextPacketID(), Side.CLIENT);

		// CommonProxy is the GUI handler; the client proxy adds the screens.
		NetworkRegistry.INSTANCE.registerGuiHandler(instance, proxy);

		CTBEventHandler eventHandler = new CTBEventHandler();
		MinecraftForge.EVENT_BUS.register(eventHandler);
		FMLCommonHandler.instance().bus().register(eventHandler);
		RagdollEvents ragdollEvents = new RagdollEvents();
		MinecraftForge.EVENT_BUS.register(ragdollEvents);
		FMLCommonHandler.instance().bus().register(ragdollEvents);

		CTBServerTicker.instance = new CTBServerTicker();
		FMLCommonHandler.instance().bus().register(CTBServerTicker.instance);

		// The client proxy registers its renderers and the client-side handlers.
		proxy.registerRenders();
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
	}

	@Mod.EventHandler
	public void serverStart(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandCTBGameRules());
		event.registerServerCommand(new CommandCavalry());
		event.registerServerCommand(new CommandDeleteMap());
		event.registerServerCommand(new CommandEditClasses());
		event.registerServerCommand(new CommandFixLightTimer());
		event.registerServerCommand(new CommandListMaps());
		event.registerServerCommand(new CommandLoadMap());
		event.registerServerCommand(new CommandResetValues());
		event.registerServerCommand(new CommandSaveMap());
		event.registerServerCommand(new CommandSetSide());
		event.registerServerCommand(new CommandSimulateWin());
		event.registerServerCommand(new CommandSpawnBots());
		event.registerServerCommand(new CommandSpecial());
		event.registerServerCommand(new CommandStartGame());
		event.registerServerCommand(new CommandStopGame());
		event.registerServerCommand(new CommandTraining());
		event.registerServerCommand(new CommandXPMultiplyer());
	}

	/** True on the physical server (a dedicated server), where nothing client-side exists. */
	public static boolean isServer() {
		return FMLCommonHandler.instance().getSide() == Side.SERVER;
	}

	/** Exact membership in nations: CTBPlayer's maps are keyed by these strings. */
	public static boolean isValidNation(String nation) {
		for (String n : nations) {
			if (n.equals(nation)) {
				return true;
			}
		}
		return false;
	}

	public static DamageSource causeGunDamage(EntityLivingBase attacker) {
		return new EntityDamageSource("gun", attacker);
	}

	public static DamageSource causeMeleeDamage(EntityPlayer attacker) {
		return new EntityDamageSource("melee", attacker);
	}

	public static DamageSource causeGMeleeDamage(EntityPlayer attacker) {
		return new EntityDamageSource("gmelee", attacker);
	}

	public static DamageSource causeSuicDamage(EntityLivingBase entity) {
		return new EntityDamageSource("suic", entity).func_76348_h();
	}

	/** The share of a blocked melee hit that goes back to the attacker. */
	public static DamageSource causeBlockMeleeDamage(Entity attacker) {
		return new EntityDamageSource("blockedMelee", attacker);
	}
}
