// Stand-in des Minecraft-Servers (Bukkit-API).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {
	
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration description;
	private FileConfiguration config;
	private File configFile;
	
	// Vom Server mit der plugin.yml aufgerufen, bevor onEnable läuft
	public final void init(FileConfiguration description) {
		this.description = description;
		this.configFile = new File("plugins/"+description.getString("name"), "config.yml");
	}
	
	public void onEnable() {
	}
	
	public void onDisable() {
	}
	
	// Nur in der plugin.yml eingetragene Commands, sonst null
	public PluginCommand getCommand(String name) {
		if(!(description.get("commands") instanceof Map<?, ?> declared) || !declared.containsKey(name)) {
			return null;
		}
		return commands.computeIfAbsent(name, key -> new PluginCommand());
	}
	
	public void saveDefaultConfig() {
		if(configFile.exists()) {
			return;
		}
		configFile.getParentFile().mkdirs();
		try {
			Files.copy(getClass().getClassLoader().getResourceAsStream("config.yml"), configFile.toPath());
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	public void reloadConfig() {
		// Unlike Bukkit, the jar's config.yml is not set as defaults, so keys missing from the
		// file stay unset.
		config = YamlConfiguration.loadConfiguration(configFile);
	}

}
