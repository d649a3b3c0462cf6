// Stand-in des Minecraft-Servers (Bukkit-API).
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
	
	protected Object root;
	
	// Liest einen Pfad wie "Rank.Spieler.Prefix" Abschnitt für Abschnitt
	public Object get(String path) {
		// No defaults fallback here, unlike Bukkit: missing keys give null.
		Object value = root;
		for(String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}
	
	public String getString(String path) {
		return getString(path, null);
	}
	
	public String getString(String path, String def) {
		Object value = get(path);
		return value == null ? def : value.toString();
	}
	
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

}
