// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.entity.HumanEntity;

public class Inventory {
	final ItemStack[] items;
	final String title;
	@lombok.Getter
	final List<HumanEntity> viewers = new ArrayList<>();
	public Inventory(int size, String title){ items = new ItemStack[size]; this.title = title; }
	public ItemStack getItem(int slot){ return items[slot]; }
	public void setItem(int slot, ItemStack item){ items[slot] = item; }
	/**
	 * Fills the first empty slot and throws when full, whereas Bukkit stacks items and returns
	 * leftovers.
	 */
	public void addItem(ItemStack item){ items[Arrays.asList(items).indexOf(null)] = item; }
	@Override
	public String toString(){
		String s = title;
		for(int i = 0; i < items.length; i++)
			if(items[i] != null) s += " " + i + "=" + items[i].getType();
		return s;
	}
}
