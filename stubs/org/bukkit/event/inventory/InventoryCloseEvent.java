// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;

@lombok.Value
public class InventoryCloseEvent {
	HumanEntity player;
	public Inventory getInventory(){ return player.getOpenInventory(); }
}
