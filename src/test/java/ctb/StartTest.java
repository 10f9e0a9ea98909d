package ctb;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import host.ConsoleHost;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** S1: the host loads both mods with their items and commands, and logs the player in. */
public class StartTest {
	@ClassRule
	public static TemporaryFolder dir = new TemporaryFolder();
	static ConsoleHost host;

	@BeforeClass
	public static void start() throws Exception {
		host = new ConsoleHost("--dir", dir.getRoot().getPath());
	}

	@Test
	public void bothModsLoadAndTheirPartsAreRegistered() {
		assertNotNull(CTB.instance);
		assertNotNull(ctb.authsuccessor.AuthSuccessor.instance);
		assertNotNull(CTB.ctbChannel);
		assertTrue(host.exec("give ctb:bandage 2").contains("gave 2 ctb:bandage"));
		assertTrue(host.exec("inv").contains("ctb:bandage x2"));
	}
}
