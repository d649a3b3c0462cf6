// Stand-in des Minecraft-Servers (Bukkit-API).
package org.bukkit.command;

public class Command {
}
