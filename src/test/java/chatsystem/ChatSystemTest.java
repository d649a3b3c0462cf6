/*
 * Runs the compiled plugin end to end on the org.bukkit Server class. Each test calls start, which
 * may first write an edited config.yml and then loads the plugin. It then joins players with
 * chosen permission nodes and sends chat lines or slash commands. Assertions compare, in order,
 * the exact color-coded lines that each Player and the console recorded. A second start within one
 * test builds a fresh server and reloads the plugin, so the players joined earlier are no longer
 * on it.
 */
package chatsystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

// Lädt das Plugin aus target/classes in den Stand-in-Server (Arbeitsordner target/server)
class ChatSystemTest {
	
	/**
	 * The path is relative to the working directory and matches the plugins/<name>/config.yml path
	 * that JavaPlugin.init builds, so the name in plugin.yml has to be ChatSystem.
	 */
	private static final Path CONFIG = Path.of("plugins/ChatSystem/config.yml");
	private static final String PREFIX = "§8[§5ChatSystem§8] ";
	private static final String HEADER = "§8§m-------§r §5ChatSystem §8§m-------";
	private static final String FOOTER = "§8§m-----------------------";
	private Server server;
	private JavaPlugin plugin;
	
	// Startet den Server; mit Text und Ersatz liegt vorher eine geänderte config.yml bereit
	private void start(String... replace) throws Exception {
		// Deleting the file first makes every start begin from the plugin's own default config,
		// which the plugin then writes anew, as enablesWithoutConfigAndWritesIt checks.
		Files.deleteIfExists(CONFIG);
		if(replace.length > 0) {
			Files.createDirectories(CONFIG.getParent());
			// This is a plain text replacement on the jar's config.yml: if replace[0] does not
			// occur, the file is written unchanged, and only the first two arguments are used.
			Files.writeString(CONFIG, Files.readString(Path.of("../classes/config.yml")).replace(replace[0], replace[1]));
		}
		server = new Server();
		plugin = server.load(Path.of("../classes").toUri().toURL());
	}
	
	// Ruft ChatSystemAPI so auf, wie ein anderes Plugin es auf dem Server sieht
	private Object api(String method, Player player) throws Exception {
		// The server's class loader looks in the plugin first, so its ChatSystemAPI is a different
		// class from any copy on the test classpath; going through reflection reaches the static
		// state of the enabled plugin.
		return plugin.getClass().getClassLoader().loadClass("chatsystem.api.ChatSystemAPI").getMethod(method, Player.class).invoke(null, player);
	}
	
	@Test
	void enablesWithoutConfigAndWritesIt() throws Exception {
		start();
		assertTrue(Files.exists(CONFIG));
		assertTrue(server.consoleReceived.contains(PREFIX+"§7Das §3Plugin §7wurde §aaktiviert§8."));
		server.run("chatsystem");
		assertEquals(PREFIX+"§cDieser Befehl ist nur für Spieler§8!", server.consoleReceived.get(server.consoleReceived.size() - 1));
	}
	
	@Test
	void joinSetsDisplayNameByRank() throws Exception {
		start();
		Player lena = server.join("Lena", "chatsystem.rank.moderator");
		Player alex = server.join("Alex");
		Player maker = server.join("examplemaker");
		assertEquals("§cMod §8| §cLena", lena.getDisplayName());
		assertEquals("§7Alex", alex.getDisplayName());
		assertEquals(List.of(), alex.received);
		assertEquals(List.of("§8[§cSystem§8] §c§lDieser Server nutzt das §5§lChatSystem§8!"), maker.received);
		start("DisplayName: true", "DisplayName: false");
		assertEquals("Lena", server.join("Lena", "chatsystem.rank.moderator").getDisplayName());
	}
	
	@Test
	void chatUsesRankFormat() throws Exception {
		start();
		Player lena = server.join("Lena", "chatsystem.rank.moderator", "chatsystem.colorcodes");
		Player alex = server.join("Alex");
		server.chat(lena, "&ahi 100%");
		server.chat(alex, "&ahi");
		// Only Lena holds the colorcodes node, so her &a becomes §a while Alex's stays literal;
		// the 100% checks that a percent sign survives the String.format call in Server.chat.
		assertEquals(List.of("§cMod §8| §cLena §8» §7§ahi 100%", "§7Alex §8» §7&ahi"), alex.received);
		assertEquals(alex.received, lena.received);
		start("Format: true", "Format: false");
		alex = server.join("Alex");
		server.chat(alex, "hallo");
		// With Format set to false the server's default <%1$s> %2$s applies, but DisplayName is
		// still on, so the name keeps its §7.
		assertEquals(List.of("<§7Alex> hallo"), alex.received);
	}
	
	@Test
	void chatsystemListsOwnCommandsAndRefuses() throws Exception {
		start();
		Player lena = server.join("Lena", "chatsystem.commands.chatsystem");
		Player alex = server.join("Alex");
		server.chat(lena, "/chatsystem");
		server.chat(lena, "/chatsystem a b");
		server.chat(alex, "/chatsystem");
		assertEquals(List.of(HEADER, "", "§6/chatsystem §8» §7Übersicht der Kommandos§8.", "", FOOTER, PREFIX+"§7Nutze§8: §6/chatsystem"), lena.received);
		assertEquals(List.of(PREFIX+"§cDazu hast du keine Rechte§8!"), alex.received);
	}
	
	@Test
	void statusShowsSwitchesAndTeamChatPreview() throws Exception {
		start("Format: true", "Format: false");
		Player lena = server.join("Lena", "chatsystem.rank.moderator", "chatsystem.commands.chatsystem", "chatsystem.commands.chatsystem.status");
		Player alex = server.join("Alex", "chatsystem.commands.chatsystem");
		server.chat(lena, "/chatsystem status");
		server.chat(lena, "/chatsystem info");
		server.chat(alex, "/chatsystem status");
		assertEquals(List.of(HEADER, "", "§7Informationen zu den Funktionen§8:", "§6Format§8: §cdeaktiviert§8.", "§6DisplayName§8: §aaktiviert§8.",
				"§6TeamChat§8: §aaktiviert§8.", "§8➥ §6Format§8: §a§cMod §8| §cLena §8»§7 Nachricht§8.", "", FOOTER,
				PREFIX+"§7Nutze§8: §6/chatsystem status"), lena.received);
		assertEquals(List.of(PREFIX+"§7Nutze§8: §6/chatsystem"), alex.received);
	}
	
	@Test
	void teamchatReachesTeamOnly() throws Exception {
		start();
		Player lena = server.join("Lena", "chatsystem.rank.moderator", "chatsystem.commands.teamchat");
		Player tom = server.join("Tom", "chatsystem.commands.teamchat");
		Player alex = server.join("Alex");
		server.chat(lena, "/teamchat hi all");
		server.chat(tom, "/teamchat");
		String line = "§8[§cTeamChat§8] §cMod §8| §cLena §8»§7 hi all";
		assertEquals(List.of(line), lena.received);
		assertEquals(List.of(line, PREFIX+"§7Nutze§8: §6/teamchat §8[§aNachricht§8]"), tom.received);
		assertEquals(List.of(), alex.received);
	}
	
	@Test
	void apiGivesFirstRankWithItsConfig() throws Exception {
		start();
		Player anna = server.join("Anna", "chatsystem.rank.premium", "chatsystem.rank.administrator");
		// Anna's permissions list premium before administrator, yet Administrator comes back, so
		// the order of her permission list does not pick the rank.
		assertEquals("Administrator", api("getRank", anna));
		assertEquals("Spieler", api("getRank", server.join("Alex")));
		assertEquals("§4Admin §8| §4", api("getPrefix", anna));
		assertEquals("%prefix%%player%", api("getDisplayName", anna));
	}

}
