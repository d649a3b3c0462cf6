// Stand-in des Minecraft-Servers (Bukkit-API).
package org.bukkit;

public final class ChatColor {
	
	// Das Zeichen vor einem Farb- oder Formatcode wird zu §; null wird abgewiesen.
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] chars = textToTranslate.toCharArray();
		for(int i = 0; i < chars.length - 1; i++) {
			if(chars[i] == altColorChar && "0123456789abcdefklmnorABCDEFKLMNOR".indexOf(chars[i + 1]) >= 0) {
				chars[i] = '§';
			}
		}
		return new String(chars);
	}

}
