// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

@lombok.Value
public class PlayerInteractEvent {
	Player player;
	Action action;
	Block clickedBlock;
	/**
	 * Cancelling does nothing here.
	 */
	public void setCancelled(boolean cancel){}
}
