// Stand-in des Minecraft-Servers (Bukkit-API).
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	
	private final String name;
	private final List<String> permissions;
	private String displayName;
	// Alle Nachrichten, die der Spieler erhalten hat
	public final List<String> received = new ArrayList<>();
	
	public Player(String name, List<String> permissions) {
		this.name = name;
		this.permissions = permissions;
		this.displayName = name;
	}
	
	public String getName() {
		return name;
	}
	
	public String getDisplayName() {
		return displayName;
	}
	
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	
	/**
	 * Exact listed nodes only; Bukkit also applies defaults, operator status, child permissions.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}
	
	@Override
	public void sendMessage(String message) {
		received.add(message);
		System.out.println("["+name+"] "+message);
	}

}
