// Stand-in des Minecraft-Servers (Bukkit-API).
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	
	/**
	 * Each Server overwrites it; Bukkit forbids redefining it.
	 */
	static Server server;
	
	public static CommandSender getConsoleSender() {
		return server.console;
	}
	
	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}
	
	public static Collection<Player> getOnlinePlayers() {
		return server.players.values();
	}

}
