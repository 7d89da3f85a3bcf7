/*
 * Runs case roulettes. Clicking a configured case block opens a 27-slot menu with a row of random
 * prizes and a hook that acts as the spin button. Clicking the hook spends a stored key, or buys
 * one at the case price. A timer then scrolls the row left and closes the menu after 20 shifts.
 * Closing a spun menu gives the middle item and logs it; the static menus map links these handlers
 * and the timer, and closing removes the entry.
 */
package dallara.cubecases;

import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;

import dallara.cubecases.history.LogHistory;

import java.util.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;
import org.bukkit.scheduler.BukkitRunnable;

public class Roulette {

	/**
	 * Set by the constructor and read by every static method, so a Roulette must be built first.
	 */
	private static ConfigurationSection cases;
	// Open case menus with their case's name; a menu whose key item is gone has been spun.
	private static Map<Inventory, String> menus = new HashMap<>();

	public Roulette(){
		cases = Main.config.getConfigurationSection("cases");
		for(String name : cases.getKeys(false)){
			// Locations are "world,x,y,z"; 0,64,0 centres the hologram at 0.5, 66, 0.5.
			String[] at = get(name, "location").split(",");
			HologramsAPI.createHologram(Main.plugin, new Location(Bukkit.getWorld(at[0]), Integer.parseInt(at[1]) + 0.5, Integer.parseInt(at[2]) + 2, Integer.parseInt(at[3]) + 0.5)).appendTextLine(get(name, "name"));
		}
	}

	private static String get(String name, String key){
		// Turns & colour codes into section signs; a missing key throws here.
		return cases.getConfigurationSection(name).getString(key).replace('&', '\u00a7');
	}

	private static ItemStack prize(String name){
		List<String> prizes = cases.getConfigurationSection(name).getStringList("prizes");
		// Uniform pick: random times size, floored, gives an index from 0 to size minus 1.
		return new ItemStack(Material.valueOf(prizes.get((int) (Math.random() * prizes.size()))));
	}

	public static void command(CommandSender s, String[] args){
		// Only "give <player> <case> <number>" with a configured case passes; negative numbers are
		// allowed.
		if(args.length == 4 && args[0].equals("give") && cases.getKeys(false).contains(args[2]) && args[3].matches("-?\\d+")){
			sql.giveKeys(args[1], args[2], Integer.parseInt(args[3]));
			s.sendMessage(Utils.getMsg("command.give", args[3], args[2], args[1]));
		}else s.sendMessage(Utils.getMsg("command.usage"));
	}

	public static void openCase(PlayerInteractEvent e){
		Block b = e.getClickedBlock();
		for(String name : cases.getKeys(false))
			if(get(name, "location").equals(b.getWorld().getName() + "," + b.getX() + "," + b.getY() + "," + b.getZ())){
				e.setCancelled(true);
				Player p = e.getPlayer();
				int[] data = sql.getCase(p.getName(), name);
				p.sendMessage(Utils.getMsg("roulette.info", data[0], data[1], get(name, "price")));
				LogHistory.get(name).forEach(log -> p.sendMessage(Utils.getMsg("roulette.history", log.getPlayer(), log.getPrize())));
				Inventory menu = Bukkit.createInventory(null, 27, get(name, "name"));
				// Slots 9 to 17 scroll; slot 13, their middle, is what wins.
				for(int i = 9; i < 18; i++)
					menu.setItem(i, prize(name));
				menu.setItem(22, new ItemStack(Material.TRIPWIRE_HOOK));
				p.openInventory(menu);
				menus.put(menu, name);
			}
	}

	public static void clickMenu(InventoryClickEvent e){
		Inventory menu = e.getInventory();
		String name = menus.get(menu);
		if(name == null) return;
		e.setCancelled(true);
		// Every click in a case menu is cancelled; only slot 22 while the hook is still there
		// spins, so repeat clicks do nothing.
		if(e.getRawSlot() != 22 || menu.getItem(22) == null) return;
		Player p = (Player) e.getWhoClicked();
		// With no stored key the price buys one, so the decrement below covers both cases.
		if(sql.getCase(p.getName(), name)[0] < 1){
			if(!Main.economy.withdrawPlayer(p.getName(), Double.parseDouble(get(name, "price"))).transactionSuccess()){
				p.sendMessage(Utils.getMsg("roulette.nomoney"));
				return;
			}
			sql.giveKeys(p.getName(), name, 1);
		}
		sql.decKey(p.getName(), name);
		menu.setItem(22, null);
		new BukkitRunnable(){
			int shifts;
			@Override
			public void run(){
				// Closing removes the menu from the map, so the task cancels on its next run.
				if(!menus.containsKey(menu)) cancel();
				else{
					for(int i = 9; i < 17; i++)
						menu.setItem(i, menu.getItem(i + 1));
					menu.setItem(17, prize(name));
					// One shift every 2 ticks after a 2-tick delay, so the 20th falls on tick 40.
					if(++shifts == 20) p.closeInventory();
				}
			}
		}.runTaskTimer(Main.plugin, 2, 2);
	}

	public static void closeMenu(InventoryCloseEvent e){
		Inventory menu = e.getInventory();
		// Menus closed unspun are dropped too, with no prize and the key kept.
		String name = menus.remove(menu);
		if(name == null || menu.getItem(22) != null) return;
		ItemStack prize = menu.getItem(13);
		Player p = (Player) e.getPlayer();
		p.getInventory().addItem(prize);
		LogHistory.add(name, p.getName(), prize.getType().name());
		p.sendMessage(Utils.getMsg("roulette.win", prize.getType().name()));
	}

	public static void disableRoulette(){
		// Iterates a copy because closing runs closeMenu, which removes from the map.
		for(Inventory menu : new ArrayList<>(menus.keySet()))
			menu.getViewers().get(0).closeInventory();
	}
}
