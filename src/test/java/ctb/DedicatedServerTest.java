package ctb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonPrimitive;

import ctb.authsuccessor.AuthEventHandler;
import ctb.handlers.api.KitAPI;

import host.ConsoleHost;
import host.LocalApiServer;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A dedicated server: the web services on login (A2, S4), the sign-in and licence checks (A1, S4). */
public class DedicatedServerTest {
	@ClassRule
	public static TemporaryFolder dir = new TemporaryFolder();
	static ConsoleHost host;

	@BeforeClass
	public static void start() throws Exception {
		host = new ConsoleHost("--dir", dir.getRoot().getPath(), "--dedicated");
	}

	@Test
	public void kitsOwnedOnTheWebServiceAreFetchedOnLogin() {
		// Only test code records a purchase: the replacement answers that no kit is owned.
		LocalApiServer.player("Bob").getAsJsonArray("owned_kits").add(new JsonPrimitive(3));
		host.exec("join Bob");
		assertEquals(Arrays.asList(3), KitAPI.playerKits.get("Bob"));
		host.exec("join Carl");
		assertTrue(KitAPI.getKits("Carl").isEmpty());
		host.exec("leave Bob");
		host.exec("leave Carl");
	}

	@Test
	public void signInStopsAtTheOfficialServerCheck() {
		String out = host.exec("join Dora") + host.exec("tick 25");
		assertFalse(out.contains("[screen]"));
		assertTrue(AuthEventHandler.pendingPlayers.isEmpty());
		assertTrue(host.exec("as Dora /listMaps").length() > 0);
		host.exec("leave Dora");
	}

	@Test
	public void theServerConsoleListsTheMaps() {
		// The command prints its reply to a sender other than a player on the server's output.
		assertTrue(host.exec("console /listMaps").contains("No files found!"));
	}

	@Test
	public void theServerConsoleShowsWhatEveryPlayerIsTold() {
		assertTrue(host.exec("console /loadMap missing").contains("[console] Map \"missing\" not found!"));
	}

	@Test
	public void anUnapprovedServerBansEveryoneWhenASixthPlayerJoins() {
		for (String name : new String[] {"P1", "P2", "P3", "P4"}) {
			assertFalse(host.exec("join " + name).contains("kicked"));
		}
		String out = host.exec("join P5") + host.exec("tick");
		for (String name : new String[] {"Player", "P1", "P2", "P3", "P4", "P5"}) {
			assertTrue(name, out.contains(name + " was kicked"));
		}
		assertTrue(host.exec("join P1").contains("banned"));
	}
}
