/*
 * Replaces each chat message's format with the sender's rank template from Main.cfg. The template
 * is filled with the name, display name, message and colored rank prefix. It is only applied when
 * the Format flag is on.
 */
package chatsystem.listener;

import chatsystem.main.Main;
import chatsystem.main.Methodes;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class AsyncPlayerChatListener implements Listener {
	
	@EventHandler
	public void on(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		// Bukkit passes the event format through String.format, so doubling % keeps player text
		// from being read as a format specifier.
		String msg = e.getMessage().replaceAll("%", "%%");
		
		// Colorcodes
		if(p.hasPermission("chatsystem.colorcodes")) {
			// Only permitted players have &-codes turned into colors; for everyone else the &
			// stays literal.
			msg = ChatColor.translateAlternateColorCodes('&', msg);
		}
		
		String format = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("Rank."+ Methodes.getRank(p) +".Format"));
			format = format.replace("%player%", p.getName());
			format = format.replace("%player_displayname%", p.getDisplayName());
			format = format.replace("%msg%", msg);
			format = format.replace("%prefix%", ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("Rank."+ Methodes.getRank(p) +".Prefix", "")));
		if(Main.cfg.getBoolean("Format")) {
			e.setFormat(format);
		}
	}

}
