// Bukkit API stand-in.
package org.bukkit;

@lombok.Value
public class World {
	String name;
}
