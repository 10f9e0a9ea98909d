package ctb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonPrimitive;

import ctb.authsuccessor.AuthEventHandler;
import ctb.authsuccessor.AuthSuccessor;
import ctb.authsuccessor.api.Account;
import ctb.authsuccessor.api.AccountManagement;
import ctb.authsuccessor.network.PacketLogin;
import ctb.authsuccessor.network.PacketRegister;
import ctb.authsuccessor.network.PacketSendAuthToken;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.api.SkinApi;
import ctb.handlers.api.SkinRegistry;

import host.ConsoleHost;
import host.LocalApiServer;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** S1-S3 and the client's part of A2 and A3: single player, from the start. */
public class StartTest {
	@ClassRule
	public static TemporaryFolder dir = new TemporaryFolder();
	static ConsoleHost host;

	@BeforeClass
	public static void start() throws Exception {
		// The client's kits are fetched from the web service before the items load; only test
		// code records a purchase.
		LocalApiServer.player("Player").getAsJsonArray("owned_kits").add(new JsonPrimitive(20));
		// Not a first run: the first-run popups are done.
		File modDir = dir.newFolder("Call to Battle");
		new File(modDir, "germanpopuploaded.txt").createNewFile();
		new File(modDir, "fallgelbpopuploaded.txt").createNewFile();
		host = new ConsoleHost("--dir", dir.getRoot().getPath());
	}

	private static EntityPlayer serverPlayer() {
		return MinecraftServer.func_71276_C().func_71203_ab().func_152612_a("Player");
	}

	@Test
	public void bothModsLoadAndTheirPartsAreRegistered() {
		assertNotNull(CTB.instance);
		assertNotNull(ctb.authsuccessor.AuthSuccessor.instance);
		assertNotNull(CTB.ctbChannel);
		assertTrue(host.exec("give ctb:bandage 2").contains("gave 2 ctb:bandage"));
		assertTrue(host.exec("inv").contains("ctb:bandage x2"));
	}

	@Test
	public void playerStateIsSyncedSavedAndKeptAcrossDeath() throws Exception {
		host.exec("/setSide 1 Player");
		host.exec("tick 2");
		assertEquals(1, CTBPlayer.get(Minecraft.func_71410_x().field_71439_g).side);
		host.exec("save");
		File[] files = new File(dir.getRoot(), "world/playerdata").listFiles();
		assertEquals(1, CTBPlayer.get(serverPlayer()).side);
		assertTrue(CompressedStreamTools.func_74796_a(new FileInputStream(files[0])).toString().contains("CTBPlayer"));
		serverPlayer().func_70097_a(DamageSource.field_76368_d, 1000F);
		host.exec("tick 30");
		assertTrue(host.exec("button 1").contains("respawned"));
		assertEquals(1, CTBPlayer.get(serverPlayer()).side);
	}

	@Test
	public void singleplayerOnTheTitleScreenPlaysTheSavedWorldAgain() {
		host.exec("give ctb:compassCTB");
		host.exec("/setSide 2 Player");
		host.exec("disconnect");
		host.exec("tick");
		assertTrue(host.exec("button 1").contains("[screen] GuiSelectWorld"));
		host.exec("button 1");
		// The side reaches the client as after the start, once the join's squad list has been sent.
		assertTrue(host.exec("tick 25").contains("ticked 25"));
		assertTrue(host.exec("inv").contains("ctb:compassCTB x1"));
		assertEquals(2, CTBPlayer.get(Minecraft.func_71410_x().field_71439_g).side);
		host.exec("key M");
		assertTrue(host.exec("tick 2").contains("[screen] GuiChooseSide"));
		host.exec("esc");
	}

	@Test
	public void setupUploadedFromTheClientIsWrittenToTheMapSettings() throws Exception {
		host.exec("/ctbGamerule allyBotCount 7");
		new CTBDataHandler(true);
		host.exec("tick");
		File settings = new File(dir.getRoot(), "world/ctb/settings.dat");
		NBTTagCompound saved = CompressedStreamTools.func_74796_a(new FileInputStream(settings));
		assertEquals(7, saved.func_74775_l("WWIIData").func_74762_e("allyBots"));
	}

	@Test
	public void kitsOwnedOnTheWebServiceReachTheClientBeforeItemsLoad() {
		assertTrue(CTB.localKits.contains(20));
		assertNotNull(CTB.fgMag.func_77640_w());
	}

	@Test
	public void signInMessagesAreRefusedOffTheOfficialServer() {
		AuthSuccessor.authSChannel.sendToServer(new PacketRegister("secret"));
		AuthSuccessor.authSChannel.sendToServer(new PacketLogin("secret"));
		AuthSuccessor.authSChannel.sendToServer(new PacketSendAuthToken("secret"));
		String out = host.exec("tick");
		assertFalse(out, out.contains("logged in.") || out.contains("Wrong password."));
		assertFalse(AccountManagement.accounts_map.containsKey("Player"));
		assertTrue(AuthEventHandler.pendingPlayers.isEmpty());
	}

	@Test
	public void accountsFileKeepsNoPasswordAndPlainOnesAreHashedOnRead() throws Exception {
		File db = new File(dir.getRoot(), "Call to Battle/auth-db.json");
		Files.write(db.toPath(), "{\"players\":[{\"username\":\"Old\",\"password\":\"secret\"}]}".getBytes());
		AccountManagement.readAccounts();
		Account account = AccountManagement.accounts_map.remove("Old");
		assertFalse(new String(Files.readAllBytes(db.toPath())).contains("secret"));
		assertFalse(account.logIn("wrong"));
		assertTrue(account.logIn("secret"));
	}

	@Test
	public void skinsAreRegisteredOnceAndOnlyGrantedToTheirOwners() {
		assertEquals(4, SkinRegistry.skin_map.get(CTB.mp40).size());
		assertFalse(SkinApi.hasSkin(serverPlayer(), "exclusiveblitzkriegdecal"));
	}
}
