// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

@lombok.Getter
public class HumanEntity extends CommandSender {
	private final Inventory inventory = new Inventory(36, "inventory");
	/**
	 * Null when nothing is open, whereas Bukkit always returns an InventoryView.
	 */
	private Inventory openInventory;
	public HumanEntity(String name){ super(name); }
	public void openInventory(Inventory inv){ closeInventory(); (openInventory = inv).getViewers().add(this); }
	public void closeInventory(){
		if(openInventory == null) return;
		Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this));
		openInventory.getViewers().remove(this);
		openInventory = null;
	}
}
