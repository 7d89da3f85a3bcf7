// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.World;

@lombok.Value
public class Block {
	World world;
	int x, y, z;
}
