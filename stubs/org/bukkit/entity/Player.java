// Bukkit API stand-in.
package org.bukkit.entity;

public class Player extends HumanEntity {
	public Player(String name){ super(name); }
}
