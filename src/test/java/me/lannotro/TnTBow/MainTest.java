/*
 * JUnit tests that drive the plug-in through the stub server: each test starts a fresh Server in a
 * temporary plugins folder, feeds it console lines through run, and checks the captured output
 * with a regular expression.
 */
package me.lannotro.TnTBow;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Before
	public void start() throws Exception {
		new Server(folder.getRoot(), new PrintStream(out));
	}

	// Lines split by ";"; cooldowns outlive a server, so players differ.
	String run(String lines) {
		out.reset();
		for(String line : lines.split(";")) {
			Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), line);
		}
		// Section signs become & so patterns can write color codes as &c.
		return out.toString().replace('\u00a7', '&');
	}

	void expect(String lines, String output) {
		// matches needs the whole output to fit, and (?s) lets . cross newlines.
		assertTrue(run(lines).matches("(?s)" + output));
	}

	@Test
	public void enableAndCraft() throws Exception {
		File Config = new File(folder.getRoot(), "TnTBow/config.yml");
		assertTrue(Config.isFile());
		expect("join B;give B BOW;give B TNT 8;craft B;inv B", "\\[B\\] &cYou may not craft.*TNT x8.*");
		expect("join C tntbow.craft;give C BOW;give C TNT 9;craft C;inv C", "\\[broadcast\\] &aC crafted.*\\[C\\] sees HEART.*TNT x1.*TNT x8.*durability 285\n");
		Files.write(Config.toPath(), "UseHeartParticles: {OnBowCraft: false}".getBytes());
		// A new Server builds a new plug-in, which reads the edited config.
		start();
		expect("join D tntbow.craft;give D BOW;give D TNT 8;craft D", "\\[broadcast\\][^H]*");
	}

	@Test
	public void tntbowCommand() {
		expect("join E;as E tntbow;join F tntbow.spawn;as F tntbow;inv F", "\\[E\\] &cYou may not spawn it.\n\\[E\\] /tntbow\nBOW x1 &6TnT Bow \\[&7Shoots TNT\\] durability 0\n");
	}

	@Test
	public void shootFiresTntWithHeartsInRangeForFuseTime() {
		// y 65.62 is the join height 64 plus the 1.62 the shoot line adds, and z velocity 3 is
		// three times the default force 1.
		expect("join G tntbow.use tntbow.spawn;as G tntbow;give G TNT 2;shoot G", "Primed TNT at 0.0,65.62,0.0 velocity 0.0,0.0,3.0 fuse 80\n");
		// split gives one piece more than there are matches, so 10 means nine HEART lines in 20
		// ticks.
		assertEquals(10, run("tick 20").split("HEART").length);
		expect("shoot G;inv G", "\\[G\\] &cWait 4 s.\nShot cancelled\n.*TNT x1 .*");
		expect("join H tntbow.use tntbow.spawn;as H tntbow;shoot H", ".*You need TNT.\nArrow .*");
		expect("join I tntbow.spawn;as I tntbow;give I TNT;shoot I", ".*You may not use it.\nShot cancelled\n");
		assertEquals(161, run("join K tntbow.use tntbow.spawn tntbow.bypasscooldown;as K tntbow;give K TNT 2;shoot K 0;tick 20;shoot K 0;tick 100").split("K] sees").length);
	}
}
