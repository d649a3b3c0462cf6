// Stand-in des Minecraft-Servers (Bukkit-API).
package org.bukkit.command;

public interface CommandSender {
	
	void sendMessage(String message);

}
