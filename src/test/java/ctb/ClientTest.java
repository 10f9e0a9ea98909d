package ctb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import club.minnced.discord.rpc.DiscordRPC;

import ctb.discord.RichPresence;
import ctb.entity.EntityFallschirmjagerCrate;
import ctb.gui.GuiFirstPopup;
import ctb.gui.GuiSettings;
import ctb.handlers.KeyBindings;
import ctb.handlers.music.MusicHandler;
import ctb.handlers.music.MusicList;
import ctb.items.ItemGun;
import ctb.loading.Settings;
import ctb.packet.PacketGunClient;
import ctb.packet.client.PacketKillFeed;
import ctb.progression.ProgressionSystem;
import ctb.renders.RenderAnimateable;

import host.ConsoleHost;

import java.awt.Desktop;
import java.io.File;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runners.MethodSorters;

/** K1-K6: the client's keys, settings screens, main menu and music, Discord presence, ticker and HUD. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ClientTest {
	@ClassRule
	public static TemporaryFolder dir = new TemporaryFolder();
	static ConsoleHost host;

	@BeforeClass
	public static void start() throws Exception {
		// The first-run popups were seen before.
		File modDir = new File(dir.getRoot(), "Call to Battle");
		modDir.mkdirs();
		new File(modDir, "germanpopuploaded.txt").createNewFile();
		new File(modDir, "fallgelbpopuploaded.txt").createNewFile();
		// Settings saved by an earlier run: Tactical View moved to U; a broken line is skipped.
		Files.write(new File(modDir, "settings.txt").toPath(), "blood=false\ngunVolume=40.0\nkey.Tactical View=22\nmaxCorpses=lots\n".getBytes("UTF-8"));
		// An admin of the mod (ItemSpecialGun.devs): only they may set the game type by command.
		host = new ConsoleHost("--dir", dir.getRoot().getPath(), "--name", "PlayerAlpha");
		host.exec("tick 5");
	}

	private static String press(String key) {
		host.exec("key " + key);
		return host.exec("tick 2");
	}

	private static CTBPlayer client() {
		return CTBPlayer.get(Minecraft.func_71410_x().field_71439_g);
	}

	private static EntityPlayer serverPlayer() {
		return (EntityPlayer) MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.get(0);
	}

	@Test
	public void k1aStanceKeysCrouchAndGoProneOnBothSides() {
		press("C");
		assertEquals(1, client().getStance());
		assertEquals(1, CTBPlayer.get(serverPlayer()).getStance());
		press("Z");
		assertEquals(2, client().getStance());
		assertEquals(2, CTBPlayer.get(serverPlayer()).getStance());
		press("Z");
		assertEquals(0, CTBPlayer.get(serverPlayer()).getStance());
	}

	@Test
	public void k1aaProneFlipsOncePerPressHoweverLongTheKeyIsHeld() {
		host.exec("key Z down");
		host.exec("tick 6");
		host.exec("key Z up");
		host.exec("tick 2");
		assertEquals(2, client().getStance());
		press("Z");
		assertEquals(0, client().getStance());
	}

	@Test
	public void k1abSettingsFileIsReadAtStart() {
		assertFalse(Settings.blood);
		assertEquals(40.0F, Settings.gunVolume, 0.0F);
		assertEquals(20.0F, Settings.maxCorpses, 0.0F);
		assertEquals(22, KeyBindings.showBases.getKeyCode());
	}

	@Test
	public void k1bGunKeysReloadSwitchModeAndHolster() {
		host.exec("give ctb:sturmgewehr");
		host.exec("give ctb:sturmMag 2");
		host.exec("hold 0");
		host.exec("tick 3");
		press("X");
		assertTrue(host.exec("inv").contains("mode:1"));
		press("R");
		// The server noted the rounds before the reload; the rest follows the reload animation.
		assertTrue(host.exec("inv").contains("prevAmmo:0"));
		assertTrue(RenderAnimateable.fpRW.anim.reload);
		host.exec("tick 5");
		press("H");
		assertTrue(client().holster);
		assertTrue(CTBPlayer.get(serverPlayer()).holster);
		press("R");
		assertFalse(CTBPlayer.get(serverPlayer()).holster);
	}

	@Test
	public void k1cScreenKeysOpenAttachmentsMapAndSide() {
		press("N");
		assertTrue(host.exec("screen").contains("GuiAttach"));
		host.exec("esc");
		press("O");
		assertTrue(host.exec("screen").contains("GuiMap"));
		host.exec("esc");
		press("M");
		assertTrue(host.exec("screen").contains("GuiChooseSide"));
		host.exec("esc");
		boolean tact = CTBClientTicker.tactView;
		press("U");
		assertEquals(!tact, CTBClientTicker.tactView);
	}

	@Test
	public void k1dPlaceMgInteractBipodSuicideAndSkinKeys() {
		host.exec("give ctb:mg42");
		host.exec("hold 2");
		host.exec("look 0 40");
		press("P");
		assertTrue(host.exec("entities").contains("EntityMachineGun"));
		assertFalse(host.exec("inv").contains("ctb:mg42 "));
		// Interact with an empty hand mans the gun; the bipod key leaves it.
		host.exec("tick");
		assertTrue(press("F").contains("Press B or Q to quit using"));
		assertTrue(host.exec("inv").contains("slot 2: ctb:mg42 x1 {ammo:0,ammoType:25,pammoType:25,skin:\"\",mgItem:1b"));
		assertEquals(1, CTBPlayer.get(serverPlayer()).bipodOut);
		press("B");
		assertFalse(host.exec("inv").contains("ctb:mg42 "));
		assertEquals(0, CTBPlayer.get(serverPlayer()).bipodOut);
		// The player is left lying down; the prone key stands him up.
		press("Z");
		assertEquals(0, CTBPlayer.get(serverPlayer()).getStance());
		host.exec("tp 0.5 4 0.5");
		host.exec("look 0 0");
		host.exec("hold 0");
		press("K");
		// An empty gun starts no suicide; a loaded one (as a class loadout hands it out) does. The
		// kill itself waits for a fire click during the animation, which has no frames here.
		assertFalse(RenderAnimateable.fpRW.anim != null && RenderAnimateable.fpRW.anim.suicide);
		ItemStack gun = serverPlayer().func_71124_b(0);
		((ItemGun) gun.func_77973_b()).setAmmoCount(gun, 30);
		press("K");
		assertTrue(RenderAnimateable.fpRW.anim.suicide);
		press("SEMICOLON");
		assertTrue(host.exec("screen").contains("GuiSelectSkin"));
		host.exec("esc");
	}

	@Test
	public void k1eInteractUsesTheBlockWithAnEmptyHand() {
		host.exec("place ctb:crateWood 0 4 -2");
		host.exec("look 180 30");
		host.exec("tick");
		press("F");
		assertTrue(host.exec("screen").contains("GuiCrate"));
		host.exec("esc");
		assertTrue(host.exec("inv").contains("slot 0: ctb:sturmgewehr"));
		// A paratrooper's weapons crate (it comes down under its own parachute) opens its screen.
		World world = serverPlayer().field_70170_p;
		world.func_72838_d(new EntityFallschirmjagerCrate(world, 2.5D, 4.0D, 0.5D));
		host.exec("look -90 20");
		host.exec("tick 2");
		press("F");
		assertTrue(host.exec("screen").contains("GuiFallschirmjagerCrate"));
		host.exec("esc");
		host.exec("look 0 0");
	}

	@Test
	public void k1fSightsKeySwitchesTheScopeOnTheServer() {
		host.exec("give ctb:kar98");
		host.exec("give ctb:zf41");
		host.exec("hold 2");
		press("N");
		// Gun into the attachment screen, the scope onto its rail, the gun back to the hotbar.
		for (String at : new String[] {"177 187", "213 53", "195 187", "213 75", "213 53", "177 187"})
			host.exec("click " + at);
		host.exec("esc");
		host.exec("tick");
		assertTrue(host.exec("inv").contains("usingGScope:1,gripAttach:\"\",barrelAttach:\"\",fsightAttach:\"\",rsightAttach:\"zf41\""));
		press("GRAVE");
		assertTrue(host.exec("inv").contains("usingGScope:0,gripAttach:\"\",barrelAttach:\"\",fsightAttach:\"\",rsightAttach:\"zf41\""));
		host.exec("hold 0");
	}

	@Test
	public void k2SettingsAndKeyBindScreensWriteTheSettingsFile() throws Exception {
		Minecraft.func_71410_x().func_147108_a(new GuiSettings());
		host.exec("tick");
		host.exec("button 101");
		File file = new File(dir.getRoot(), "Call to Battle/settings.txt");
		assertTrue(read(file).contains("mud=false"));
		host.exec("button 110");
		host.exec("button 100");
		host.exec("key G");
		host.exec("tick 2");
		assertEquals(34, KeyBindings.reload.getKeyCode());
		assertTrue(read(file).contains("key.Reload=34"));
		host.exec("button 200");
		host.exec("button 200");
		KeyBindings.reload.setKeyCode(19);
	}

	@Test
	public void k2aTheFundingButtonWithoutADesktopBrowserStillClosesThePopup() {
		Assume.assumeFalse(Desktop.isDesktopSupported());
		Minecraft.func_71410_x().func_147108_a(new GuiFirstPopup());
		host.exec("tick");
		String out = host.exec("button 10");
		assertFalse(out, out.contains("error"));
		assertTrue(host.exec("screen").contains("no screen open"));
	}

	@Test
	public void k2bAKeyBindMayBeAMouseButton() {
		Minecraft.func_71410_x().func_147108_a(new GuiSettings());
		host.exec("button 110");
		host.exec("button 114");
		host.exec("mouse 2");
		host.exec("tick");
		assertEquals(-98, KeyBindings.showBases.getKeyCode());
		host.exec("button 200");
		host.exec("button 200");
		boolean tact = CTBClientTicker.tactView;
		host.exec("mouse 2");
		host.exec("tick 2");
		assertEquals(!tact, CTBClientTicker.tactView);
	}

	@Test
	public void k3MainMenuReplacesTheTitleScreenAndPlaysItsMusic() {
		Minecraft.func_71410_x().func_147108_a(new GuiMainMenu());
		host.exec("tick 70");
		assertTrue(host.exec("screen").contains("GuiCTBMainMenu"));
		assertTrue(MusicHandler.curTracks == MusicList.main);
		host.exec("button 5");
		assertTrue(host.exec("screen").contains("GuiSettings"));
	}

	@Test
	public void k4PresenceShowsTheMainMenu() throws Exception {
		assertTrue(RichPresence.isRunning());
		Minecraft.func_71410_x().func_147108_a(new GuiMainMenu());
		host.exec("tick 2");
		assertEquals("In the Main Menu", presence("In the Main Menu"));
		host.exec("button 1");
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	@Test
	public void k5aLobbyScreensAndClassKeysDuringAGame() {
		assertTrue(host.exec("/ctbGamerule gameType Engagement").contains("CTB Gamerule updated"));
		host.exec("tick 2");
		assertTrue(host.exec("screen").contains("GuiChooseSide"));
		host.exec("esc");
		host.exec("tp 30 4 0.5");
		assertTrue(press("COMMA").contains("Must choose a side before picking a class"));
		host.exec("tp 0.5 4 0.5");
		host.exec("tick 2");
		// The left half of the side screen joins the allies; the server counts the teams and
		// moves on to the class screen.
		host.exec("click 100 120");
		host.exec("tick 2");
		assertEquals(1, CTBPlayer.get(serverPlayer()).side);
		assertEquals(1, CTBClientTicker.allyCount);
		assertTrue(host.exec("screen").contains("GuiClassSelection"));
		host.exec("esc");
		host.exec("tp 30 4 0.5");
		press("COMMA");
		assertTrue(host.exec("screen").contains("GuiClassSelection"));
		host.exec("esc");
		press("PERIOD");
		assertTrue(host.exec("screen").contains("GuiLoadout"));
		host.exec("esc");
	}

	@Test
	public void k5bOutOfBoundsKillsAndShowsTheDeathScreen() {
		host.exec("place stone 120 3 0");
		host.exec("tp 120.5 4 0.5");
		host.exec("tick 100");
		assertFalse(host.exec("screen").contains("GuiCTBGameOver"));
		host.exec("tick 50");
		assertTrue(host.exec("screen").contains("GuiCTBGameOver"));
		assertTrue(CTBPlayer.get(serverPlayer()).dead);
	}

	@Test
	public void k5cFeedsAndSuppressionFadeOnTheHud() {
		EntityPlayer p = serverPlayer();
		CTB.ctbChannel.sendToAll(new PacketKillFeed(p, p, CTB.causeSuicDamage(p)));
		ProgressionSystem.addXP(p, "kill");
		CTB.ctbChannel.sendTo(new PacketGunClient(p, 2), (EntityPlayerMP) p);
		host.exec("tick");
		assertEquals(1, CTBClientTicker.killfeed.size());
		assertEquals(1, CTBClientTicker.xpfeed.size());
		assertTrue(CTBClientTicker.suppressionAmount > 0);
		host.exec("tick 121");
		assertEquals(0, CTBClientTicker.killfeed.size());
		assertEquals(0, CTBClientTicker.xpfeed.size());
		assertEquals(0, CTBClientTicker.suppressionAmount);
	}

	@Test
	public void k5dMusicAndPresenceFollowTheGame() throws Exception {
		host.exec("tick 25");
		assertTrue(MusicHandler.curTracks == MusicList.europe);
		assertEquals("Playing Engagement.", presence("Playing Engagement."));
	}

	@Test
	public void k5eNoSidesInFreeForAll() {
		host.exec("/ctbGamerule gameType FFA");
		host.exec("tp 0.5 4 0.5");
		host.exec("tick 80");
		if (host.exec("screen").startsWith("screen"))
			host.exec("esc");
		press("M");
		assertTrue(host.exec("screen").contains("no screen open"));
	}

	@Test
	public void k5fInteractResuppliesOnlyASupportPlayer() {
		host.exec("join Bob");
		host.exec("tick");
		EntityPlayer bob = MinecraftServer.func_71276_C().func_71203_ab().func_152612_a("Bob");
		// Bob holds his gun; only a Support (class 3 of the US) or Paratrooper takes ammo.
		bob.field_71071_by.func_70299_a(0, new ItemStack(CTB.sturmgewehr));
		host.exec("/setSide 1 Bob");
		host.exec("give ctb:sturmMag 2");
		host.exec("tp -1.5 4 0.5");
		host.exec("look -90 0");
		host.exec("tick 2");
		assertFalse(press("F").contains("Gave a"));
		CTBPlayer.get(bob).selClass = 3;
		host.exec("/setSide 1 Bob");
		assertTrue(press("F").contains("Gave a"));
		assertTrue(host.exec("inv").contains("ctb:sturmMag x1"));
		assertTrue(bob.field_71071_by.func_146028_b(CTB.sturmMag));
	}

	@Test
	public void k6aHeldCompassShowsItsBearingOnTheHud() {
		serverPlayer().field_71071_by.func_146027_a(null, -1);
		host.exec("give ctb:compassCTB");
		host.exec("hold 0");
		host.exec("look 90 0");
		host.exec("tick 2");
		assertTrue(host.exec("hud").contains("#24FE00 West"));
		host.exec("look 30 0");
		host.exec("tick 2");
		assertTrue(host.exec("hud").contains("#FFFFFF 210"));
	}

	@Test
	public void k6bAWireCutAndAKillShowInTheFeeds() {
		host.exec("/setSide 1 PlayerAlpha");
		host.exec("/setSide 2 Bob");
		host.exec("tp 30.5 4 0.5");
		host.exec("place ctb:barbedWireChan 32 4 0");
		host.exec("give ctb:wirecutters");
		host.exec("hold 1");
		for (int i = 0; i < 8; i++)
			host.exec("useon 32 4 0 4");
		EntityPlayer bob = MinecraftServer.func_71276_C().func_71203_ab().func_152612_a("Bob");
		serverPlayer().func_70097_a(DamageSource.func_76365_a(bob), 1000F);
		host.exec("tick");
		String hud = host.exec("hud");
		assertTrue(hud, hud.contains("+10 Wirecut") && hud.contains("#C03030 Bob") && hud.contains("Sturmgewehr 44") && hud.contains("#3050C0 PlayerAlpha"));
	}

	@Test
	public void k9LeavingTheWorldShowsTheTitleScreenWhoseSettingsWriteTheFile() throws Exception {
		File file = new File(dir.getRoot(), "Call to Battle/settings.txt");
		file.delete();
		assertTrue(host.exec("disconnect").contains("[screen] GuiMainMenu"));
		host.exec("tick");
		host.exec("button 5");
		host.exec("button 101");
		assertTrue(file.isFile());
	}

	/** Waits up to 6 s (three rounds of the presence thread) for the presence to show the text. */
	private static String presence(String expected) throws Exception {
		for (int i = 0; i < 60 && (DiscordRPC.INSTANCE.getPresence() == null || !expected.equals(DiscordRPC.INSTANCE.getPresence().details)); i++)
			Thread.sleep(100);
		return DiscordRPC.INSTANCE.getPresence().details;
	}

	@Test
	public void k2cEscapeCancelsAKeyBindingThatWaitsForInput() {
		Minecraft.func_71410_x().func_147108_a(new GuiSettings());
		host.exec("button 110");
		host.exec("button 100");
		host.exec("key ESCAPE");
		host.exec("tick 2");
		assertEquals(19, KeyBindings.reload.getKeyCode());
		assertTrue(host.exec("screen").contains("GuiCTBKeyBinds"));
		host.exec("button 200");
		host.exec("button 200");
	}
}
