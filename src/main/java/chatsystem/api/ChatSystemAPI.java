/*
 * Exposes rank, prefix and display-name lookups to other plugins by passing each static call
 * straight through to Methodes.
 */
package chatsystem.api;

import chatsystem.main.Methodes;

import org.bukkit.entity.Player;

public class ChatSystemAPI {
	
	// Methoden
	public static String getRank(Player p) {
		return Methodes.getRank(p);
	}
	
	public static String getPrefix(Player p) {
		return Methodes.getPrefix(p);
	}
	
	public static String getDisplayName(Player p) {
		return Methodes.getDisplayName(p);
	}
	
}
