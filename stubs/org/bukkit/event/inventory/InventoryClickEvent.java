// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;

@lombok.Value
public class InventoryClickEvent {
	HumanEntity whoClicked;
	int rawSlot;
	public Inventory getInventory(){ return whoClicked.getOpenInventory(); }
	/**
	 * Cancelling does nothing here, unlike Bukkit.
	 */
	public void setCancelled(boolean cancel){}
}
