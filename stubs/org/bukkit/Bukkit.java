// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Bukkit {
	public static Server server;
	public static Server getPluginManager(){ return server; }
	public static CommandSender getConsoleSender(){ return new CommandSender("CONSOLE"); }
	/**
	 * Never null, unlike Bukkit for unknown worlds.
	 */
	public static World getWorld(String name){ return new World(name); }
	public static Inventory createInventory(Object holder, int size, String title){ return new Inventory(size, title); }
}
