/*
 * Plays scripted lines through the stub server and matches a regex against the captured output.
 * That output is followed by Steve's two counters for the common case and the case's history size.
 * Before each test both tables are dropped, Main.economy is cleared and standard output is
 * captured.
 */
package dallara.cubecases;

import static org.junit.Assert.*;

import dallara.cubecases.history.LogHistory;

import java.io.*;
import java.util.Arrays;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Server;
import org.junit.*;

public class CubeCasesTest {

	/**
	 * A command, a click on the case block at 0,64,0, and a click on the spin slot.
	 */
	static final String GIVE = "/case give Steve common 1", OPEN = "Steve click world 0 64 0", SPIN = "Steve slot 22";
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	@Before
	public void emptyTables(){
		MySQL.createConnection("localhost", "3306", "cubecases", "root", "");
		MySQL.execute("DROP TABLE IF EXISTS cases, cases_history");
		Main.economy = null;
		System.setOut(new PrintStream(out));
	}

	@After
	public void stop(){
		server.disable();
	}

	// The output, Steve's keys and opens of the common case, and its logged prizes.
	void play(String expected, String... lines){
		server = new Server(new Economy());
		for(String line : lines)
			server.play(line);
		String s = out + Arrays.toString(sql.getCase("Steve", "common")) + LogHistory.get("common").size();
		assertTrue(s, s.matches("(?s)" + expected));
	}

	@Test
	public void enable(){
		server = new Server(null);
		play("[^\n]*not found.\n[^\n]*found.\nHologram: .aCommon case\n\\[0, 0]0");
	}

	@Test
	public void give(){
		play("(.*Usage){3}.*\\[2, 0]0", "/case give Steve common 2", "/case give Steve rare 1", "/case give Steve common x", "/case");
	}

	@Test
	public void openCase(){
		play(".*open null.*Keys: 1, opens: 0, price: 100\n.* 9=.* 17=\\w+ 22=TRIPWIRE_HOOK.*", GIVE, "Steve click world 1 64 0", OPEN);
	}

	@Test
	public void spinWithKeyOrMoney(){
		// The key spin ends on the 40th tick, and the slot 0 click in between changes nothing.
		// Then 150 money pays 100 for a second spin, and the remaining 50 cannot pay a third,
		// leaving no keys, two opens and two logs.
		play("(.*open .aCommon){3}.*won (\\w+)!\n.*null, holds inventory 0=\\2\n.*won.*cannot pay.*\\[0, 2]2", GIVE, OPEN, SPIN, "tick 39", "Steve slot 0", "tick 1", "Steve slot 0",
				"Steve money 150", OPEN, SPIN, "tick 40", OPEN, SPIN);
	}

	@Test
	public void closeBeforeSpin(){
		// Closing before the spin keeps the key and awards nothing.
		play(".*null, holds inventory\n\\[1, 0]0", GIVE, OPEN, "Steve close");
	}

	@Test
	public void disableDuringSpin(){
		play(".*", GIVE, OPEN, SPIN);
		// Disabling mid-spin still pays out, as the second play's output shows.
		server.disable();
		play(".*won.*\\[0, 1]1");
	}
}
