// Bukkit API stand-in.
package org.bukkit.command;

@lombok.Getter @lombok.AllArgsConstructor
public class CommandSender {
	final String name;
	/**
	 * Prints to stdout, prefixed with the name.
	 */
	public void sendMessage(String text){ System.out.println(name + ": " + text); }
}
