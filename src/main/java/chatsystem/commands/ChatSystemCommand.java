/*
 * Handles /chatsystem for players only. With no arguments it lists the commands the player holds
 * permissions for. With the single argument "status" it reports whether chat formatting, display
 * names and team chat are switched on in Main.cfg. All headers and error texts come from the
 * static strings in Main, and console senders get the noplayer message. Every branch returns true,
 * so Bukkit never adds the usage text from the plugin description.
 */
package chatsystem.commands;

import chatsystem.main.Main;
import chatsystem.main.Methodes;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatSystemCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Spieler-Objekt
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("chatsystem.commands.chatsystem")) {
				// Exactly one argument is the status subcommand, which needs its own permission on
				// top of the base one.
				if(args.length == 1) {
					// Without the status permission, any single argument only gets the plain
					// /chatsystem usage hint.
					if(p.hasPermission("chatsystem.commands.chatsystem.status")) {
						// Prüft nach ob das Argument "status" ist
						if(args[0].equalsIgnoreCase("status")) {
							// Header
								p.sendMessage(Main.header);
								p.sendMessage("");
							// Funktionen-Information
								p.sendMessage("§7Informationen zu den Funktionen§8:");
								// getBoolean yields false for a missing key, so an absent flag is
								// shown as disabled.
								if(Main.cfg.getBoolean("Format")) {
									p.sendMessage("§6Format§8: §aaktiviert§8.");
								} else {
									p.sendMessage("§6Format§8: §cdeaktiviert§8.");
								}
								if(Main.cfg.getBoolean("DisplayName")) {
									p.sendMessage("§6DisplayName§8: §aaktiviert§8.");
								} else {
									p.sendMessage("§6DisplayName§8: §cdeaktiviert§8.");
								}
								if(Main.cfg.getBoolean("TeamChat.Enable")) {
									// Fills the team chat format with the viewer's own prefix,
									// name and display name, the same placeholders TeamChatCommand
									// substitutes, and then appends a sample word as a preview.
									String format = Methodes.getOutConfig("TeamChat.Format");
										format = format.replace("%prefix%", Methodes.getPrefix(p));
										format = format.replace("%player%", p.getName());
										format = format.replace("%player_displayname%", p.getDisplayName());
									p.sendMessage("§6TeamChat§8: §aaktiviert§8.");
									p.sendMessage("§8➥ §6Format§8: §a"+format+" Nachricht§8.");
								} else {
									p.sendMessage("§6TeamChat§8: §cdeaktiviert§8.");
								}
							// Footer
								p.sendMessage("");
								p.sendMessage(Main.footer);
						} else {
							// Nutzt das Kommando
							p.sendMessage(Main.prefix+Main.wrongargs+"§6/chatsystem status");
						}
					} else {
						// Nutzt das Kommando
						p.sendMessage(Main.prefix+Main.wrongargs+"§6/chatsystem");
					}
				} else if(args.length == 0) {
					// Header
						p.sendMessage(Main.header);
						p.sendMessage("");
					// Übersicht seiner Kommandos
						if(p.hasPermission("chatsystem.commands.chatsystem")) {
							p.sendMessage("§6/chatsystem §8» §7Übersicht der Kommandos§8.");
						}
						if(p.hasPermission("chatsystem.commands.chatsystem.status")) {
							p.sendMessage("§6/chatsystem status §8» §7Informationen zu den Funktionen§8.");
						}
						if(p.hasPermission("chatsystem.commands.teamchat")) {
							p.sendMessage("§6/teamchat §8» §7Schreibe in den Teamchat§8.");
						}
					// Footer
						p.sendMessage("");
						p.sendMessage(Main.footer);
				} else {
					// Nutzt das Kommando
					p.sendMessage(Main.prefix+Main.wrongargs+"§6/chatsystem");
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
