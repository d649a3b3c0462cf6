/*
 * Maps a player to a rank name by permission and reads rank entries and other strings from
 * Main.cfg with &-color codes translated. Rank names double as config keys, so each possible
 * result needs a matching Rank.<name> section.
 */
package chatsystem.main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Methodes {
	
	public static String getRank(Player p) {
		String rank;
		
		// Checks run from the highest rank down and the first held permission wins. A player with
		// both the moderator and premium nodes becomes Moderator, and one with none falls back to
		// Spieler.
		if(p.hasPermission("chatsystem.rank.administrator")) {
			rank = "Administrator";
		} else if(p.hasPermission("chatsystem.rank.headdeveloper")) {
			rank = "HeadDeveloper";
		} else if(p.hasPermission("chatsystem.rank.developer")) {
			rank = "Developer";
		} else if(p.hasPermission("chatsystem.rank.content")) {
			rank = "Content";
		} else if(p.hasPermission("chatsystem.rank.srmoderator")) {
			rank = "SrModerator";
		} else if(p.hasPermission("chatsystem.rank.moderator")) {
			rank = "Moderator";
		} else if(p.hasPermission("chatsystem.rank.supporter")) {
			rank = "Supporter";
		} else if(p.hasPermission("chatsystem.rank.headbuilder")) {
			rank = "HeadBuilder";
		} else if(p.hasPermission("chatsystem.rank.builder")) {
			rank = "Builder";
		} else if(p.hasPermission("chatsystem.rank.youtuber")) {
			rank = "YouTuber";
		} else if(p.hasPermission("chatsystem.rank.premiumplus")) {
			rank = "PremiumPlus";
		} else if(p.hasPermission("chatsystem.rank.premium")) {
			rank = "Premium";
		} else {
			rank = "Spieler";
		}
		
		return rank;
	}
	
	// Outgoing Config
	public static String getPrefix(Player p) {
		return ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("Rank."+ getRank(p) +".Prefix"));
	}
	
	public static String getDisplayName(Player p) {
		return ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("Rank."+ getRank(p) +".DisplayName"));
	}
	
	public static String getOutConfig(String path) {
		// getString yields null for a missing path and the color translation then fails, so each
		// requested path must exist in the config.
		return ChatColor.translateAlternateColorCodes('&', Main.cfg.getString(path));
	}

}
