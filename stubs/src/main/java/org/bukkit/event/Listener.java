// Stand-in des Minecraft-Servers (Bukkit-API).
package org.bukkit.event;

public interface Listener {
}
