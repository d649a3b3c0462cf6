// Stand-in des Minecraft-Servers (Bukkit-API).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;

import org.yaml.snakeyaml.Yaml;

/**
 * Malformed YAML throws in this stub, unlike Bukkit, which logs it and returns an empty
 * configuration.
 */
public class YamlConfiguration extends FileConfiguration {
	
	// Eine fehlende Datei ergibt eine leere Konfiguration
	public static YamlConfiguration loadConfiguration(File file) {
		try(Reader reader = Files.newBufferedReader(file.toPath())) {
			return loadConfiguration(reader);
		} catch(IOException e) {
			return new YamlConfiguration();
		}
	}
	
	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		config.root = new Yaml().load(reader);
		return config;
	}

}
