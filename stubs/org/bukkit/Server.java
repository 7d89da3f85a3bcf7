// Minecraft server stand-in, not the real one: runs the plug-in that plugin.yml names (README).
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final List<BukkitRunnable> tasks = new ArrayList<>();
	public final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
	final List<Listener> listeners = new ArrayList<>();
	final Map<String, Player> players = new HashMap<>();
	final Economy economy;
	final JavaPlugin plugin;

	@lombok.SneakyThrows
	public Server(Economy economy){
		this.economy = economy;
		Bukkit.server = this;
		plugin = (JavaPlugin) Class.forName(description.get("main").toString()).newInstance();
		plugin.onEnable();
	}

	public static void main(String[] args){
		Server server = new Server(new Economy());
		Scanner in = new Scanner(System.in);
		for(String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");)
			server.play(line);
		server.disable();
	}

	/**
	 * Only calls onDisable, whereas Bukkit disabling a plugin also cancels its tasks and
	 * unregisters its listeners.
	 */
	public void disable(){ plugin.onDisable(); }
	/**
	 * Returns the server itself, whereas Bukkit returns a separate ServicesManager.
	 */
	public Server getServicesManager(){ return this; }
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> type){ return economy == null ? null : new RegisteredServiceProvider<>(type.cast(economy)); }
	public void registerEvents(Listener listener, Plugin plugin){ listeners.add(listener); }

	@lombok.SneakyThrows
	public void callEvent(Object event){
		// Calls matching handlers in listener order and ignores priority, unlike Bukkit, which
		// orders handlers by EventPriority.
		for(Listener listener : listeners)
			for(Method m : listener.getClass().getMethods())
				if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event))
					m.invoke(listener, event);
	}

	public void play(String line){
		String[] w = line.split(" ");
		if(w[0].startsWith("/"))
			plugin.onCommand(Bukkit.getConsoleSender(), new Command(w[0].substring(1)), w[0].substring(1), Arrays.copyOfRange(w, 1, w.length));
		else if(w[0].equals("tick"))
			for(int i = Integer.parseInt(w[1]); i > 0; i--)
				new ArrayList<>(tasks).forEach(BukkitRunnable::tick);
		else{
			Player p = players.computeIfAbsent(w[0], Player::new);
			if(w[1].equals("click"))
				callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, new Block(new World(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]), Integer.parseInt(w[5]))));
			if(w[1].equals("slot"))
				callEvent(new InventoryClickEvent(p, Integer.parseInt(w[2])));
			if(w[1].equals("close"))
				p.closeInventory();
			if(w[1].equals("money"))
				economy.balances.put(w[0], Double.parseDouble(w[2]));
			System.out.println(w[0] + " has open " + p.getOpenInventory() + ", holds " + p.getInventory());
		}
	}
}
