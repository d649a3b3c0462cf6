/*
 * On join, builds the player's display name from their rank's DisplayName template in Main.cfg. It
 * fills in the name, the current display name and the colored rank prefix, and sets the result
 * only when the DisplayName flag is on. One specific player name also receives a notice naming the
 * plugin.
 */
package chatsystem.listener;

import chatsystem.main.Main;
import chatsystem.main.Methodes;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {
	
	/**
	 * Shared by every join handled by this listener instance and overwritten at the start of each
	 * one.
	 */
	private String displayname;
	
	@EventHandler
	public void on(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		displayname = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("Rank."+ Methodes.getRank(p) +".DisplayName"));
			displayname = displayname.replace("%player%", p.getName());
			// This is the display name as it stands before this join replaces it.
			displayname = displayname.replace("%player_displayname%", p.getDisplayName());
			displayname = displayname.replace("%prefix%", ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("Rank."+ Methodes.getRank(p) +".Prefix")));
		if(Main.cfg.getBoolean("DisplayName")) {
			p.setDisplayName(displayname);
		}
		
		if(p.getName().equalsIgnoreCase("examplemaker")) {
			p.sendMessage(Main.prefix_system+"§c§lDieser Server nutzt das §5§lChatSystem§8!");
		}
	}

}
