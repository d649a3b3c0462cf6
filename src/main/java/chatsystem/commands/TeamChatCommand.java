/*
 * Sends a team chat message from a player to every online player holding the teamchat permission,
 * which includes the sender. The arguments are joined into the message text. TeamChat.Format gets
 * the sender's prefix, name and display name substituted, and Main.prefix_teamchat is put in
 * front.
 */
package chatsystem.commands;

import chatsystem.main.Main;
import chatsystem.main.Methodes;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TeamChatCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Spieler-Objekt
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("chatsystem.commands.teamchat")) {
				if(args.length > 0) {
					String msg = "";
					for(int i = 0; i < args.length; i++) {
						// Each word gets a leading space, so args {"hi","all"} become " hi all"
						// and the format needs no trailing space.
						msg += " "+args[i];
					}
					
					String format = Methodes.getOutConfig("TeamChat.Format");
						format = format.replace("%prefix%", Methodes.getPrefix(p));
						format = format.replace("%player%", p.getName());
						format = format.replace("%player_displayname%", p.getDisplayName());
					
					for(Player all:Bukkit.getOnlinePlayers()) {
						if(all.hasPermission("chatsystem.commands.teamchat")) {
							all.sendMessage(Main.prefix_teamchat+format+msg);
						}
					}
				} else {
					p.sendMessage(Main.prefix+Main.wrongargs+"§6/teamchat §8[§aNachricht§8]");
				}
			} else {
				// Fehlermeldung
				p.sendMessage(Main.prefix+Main.nopermissions);
			}
		} else {
			// Fehlermeldung
			sender.sendMessage(Main.prefix+Main.noplayer);
		}
		
		return true;
	}

}
