/*
 * Plugin entry point that loads the config into a static field and exposes its prefixes and
 * messages as static strings for the commands and listeners. Static fields initialize in
 * declaration order when the class loads, before onEnable runs. That is why cfg must stay declared
 * above the strings that read it through Methodes.getOutConfig. onEnable stores the instance,
 * writes the default config, then registers both listeners and both command executors, logging
 * each step to the console.
 */
package chatsystem.main;

import chatsystem.commands.ChatSystemCommand;
import chatsystem.commands.TeamChatCommand;
import chatsystem.listener.AsyncPlayerChatListener;
import chatsystem.listener.PlayerJoinListener;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Set in onEnable and null before it runs.
	 */
	public static Main plugin;
	
	// Config-Objekt
	public static File file = new File("plugins//ChatSystem", "config.yml");
	/**
	 * This is a separate object from getConfig(); saveDefaultConfig() and reloadConfig() in
	 * onEnable do not refresh it.
	 * Solange die Datei fehlt, wird die config.yml aus dem Plugin gelesen.
	 */
	public static FileConfiguration cfg = file.exists() ? YamlConfiguration.loadConfiguration(file)
			: YamlConfiguration.loadConfiguration(new InputStreamReader(Main.class.getResourceAsStream("/config.yml"), StandardCharsets.UTF_8));
	
	// Messages/Prefixs
	public static String prefix = Methodes.getOutConfig("Prefix.ChatSystem");
	/**
	 * Each of these strings is read once at class load with &-codes translated; no shown code
	 * re-reads them.
	 */
	public static String prefix_system = Methodes.getOutConfig("Prefix.System");
	public static String prefix_teamchat = Methodes.getOutConfig("Prefix.TeamChat");
	
	public static String noplayer = Methodes.getOutConfig("Messages.Console.NoPlayer");
	
	public static String nopermissions = Methodes.getOutConfig("Messages.Ingame.NoPermissions");
	public static String wrongargs = Methodes.getOutConfig("Messages.Ingame.WrongArgs");
	
	public static String header = Methodes.getOutConfig("Messages.Header");
	public static String footer = Methodes.getOutConfig("Messages.Footer");
	
	// OnEnable-Methode
	@Override
	public void onEnable() {
		// Stored first so anything run during enabling can reach the instance through Main.plugin.
		plugin = this;
		
		Bukkit.getConsoleSender().sendMessage(prefix+"§7Das §3Plugin §7wird §aaktiviert§8...");
		
		// Writes the bundled config.yml into the data folder only when no file exists there yet.
		saveDefaultConfig();
		reloadConfig();
		
		registerListener();
		registerCommands();
		
		Bukkit.getConsoleSender().sendMessage(prefix+"§7Das §3Plugin §7wurde §aaktiviert§8.");
	}
	
	// OnDisable-Methode
	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(prefix+"§7Das §3Plugin §7wird §cdeaktiviert§8...");
		
		Bukkit.getConsoleSender().sendMessage(prefix+"§7Das §3Plugin §7wurde §cdeaktiviert§8.");
	}
	
	// Registriert alle Listener
	public void registerListener() {
		
		Bukkit.getPluginManager().registerEvents(new AsyncPlayerChatListener(), this);
		Bukkit.getPluginManager().registerEvents(new PlayerJoinListener(), this);
		
		Bukkit.getConsoleSender().sendMessage(prefix+"§7Die §3Listener §7wurden §aregistriert§8.");
	}
	
	// Registriert alle Commands
	public void registerCommands() {
		// getCommand returns null for a name missing from the plugin description, so both commands
		// must be declared there.
		getCommand("chatsystem").setExecutor(new ChatSystemCommand());
		getCommand("teamchat").setExecutor(new TeamChatCommand());
		
		Bukkit.getConsoleSender().sendMessage(prefix+"§7Die §3Commands §7wurden §aregistriert§8.");
	}

}
