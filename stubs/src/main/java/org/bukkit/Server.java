// Stand-in des Minecraft-Servers: lädt die Plugins aus ./plugins und liest Zeilen von der Konsole.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A class with test helpers here, whereas Bukkit's Server is an interface.
 */
public class Server {
	
	// Alle Nachrichten, die die Konsole erhalten hat
	public final List<String> consoleReceived = new ArrayList<>();
	final CommandSender console = message -> {
		consoleReceived.add(message);
		System.out.println(message);
	};
	final PluginManager pluginManager = new PluginManager();
	final Map<String, Player> players = new LinkedHashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	
	public Server() {
		Bukkit.server = this;
	}
	
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		Server server = new Server();
		File folder = new File("plugins");
		folder.mkdirs();
		for(File jar : folder.listFiles((dir, name) -> name.endsWith(".jar"))) {
			server.load(jar.toURI().toURL());
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for(String line; (line = in.readLine()) != null && !line.equals("stop");) {
			try {
				server.run(line);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		server.plugins.forEach(JavaPlugin::onDisable);
	}
	
	// Lädt ein Plugin mit eigenem ClassLoader, der zuerst im Plugin sucht, und aktiviert es
	public JavaPlugin load(URL url) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {url}, getClass().getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized(getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					try {
						return loaded != null ? loaded : findClass(name);
					} catch(ClassNotFoundException e) {
						return super.loadClass(name, resolve);
					}
				}
			}
		};
		FileConfiguration description;
		try(Reader reader = new InputStreamReader(loader.findResource("plugin.yml").openStream(), StandardCharsets.UTF_8)) {
			description = YamlConfiguration.loadConfiguration(reader);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getConstructor().newInstance();
		plugin.init(description);
		plugins.add(plugin);
		plugin.onEnable();
		return plugin;
	}
	
	// join <Name> [Permission ...], chat <Name> <Text>, sonst ein Command der Konsole
	public void run(String line) throws Exception {
		String[] words = line.split(" ");
		if(words[0].equals("join")) {
			join(words[1], Arrays.copyOfRange(words, 2, words.length));
		} else if(words[0].equals("chat")) {
			chat(players.get(words[1]), line.split(" ", 3)[2]);
		} else {
			command(console, line);
		}
	}
	
	public Player join(String name, String... permissions) throws Exception {
		Player player = new Player(name, List.of(permissions));
		players.put(name, player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}
	
	// Mit / ein Command, sonst eine Chatnachricht an alle Spieler und die Konsole
	public void chat(Player player, String text) throws Exception {
		if(text.startsWith("/")) {
			command(player, text.substring(1));
			return;
		}
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
		pluginManager.callEvent(event);
		// Unlike Bukkit, this always reaches every player and the console: there is no recipient
		// set or cancellation, and the event runs on the calling thread.
		String message = String.format(event.getFormat(), player.getDisplayName(), text);
		for(Player all : players.values()) {
			all.sendMessage(message);
		}
		console.sendMessage(message);
	}
	
	private void command(CommandSender sender, String line) {
		String[] words = line.split(" ");
		for(JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(words[0]);
			if(command != null) {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		sender.sendMessage("Unbekannter Befehl: "+words[0]);
	}

}
