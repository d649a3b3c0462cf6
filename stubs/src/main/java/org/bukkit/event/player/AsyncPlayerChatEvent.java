// Stand-in des Minecraft-Servers (Bukkit-API).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent {
	
	private final Player player;
	private final String message;
	// %1$s ist der DisplayName, %2$s die Nachricht
	private String format = "<%1$s> %2$s";
	
	public AsyncPlayerChatEvent(Player player, String message) {
		this.player = player;
		this.message = message;
	}
	
	public Player getPlayer() {
		return player;
	}
	
	public String getMessage() {
		return message;
	}
	
	public String getFormat() {
		return format;
	}
	
	/**
	 * Unchecked here; Bukkit test-formats it and throws on bad formats.
	 */
	public void setFormat(String format) {
		this.format = format;
	}

}
