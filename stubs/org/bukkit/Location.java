// Bukkit API stand-in.
package org.bukkit;

@lombok.Value
public class Location {
	World world;
	double x, y, z;
}
