/*
 * Runs the Bukkit plugin that hooks a Vault economy, opens the MySQL store and sends case commands
 * and player events on to Roulette. On enable it writes the default config and message file, then
 * checks for an economy provider. If none is found, enabling stops before the listener, Roulette
 * or the database are set up. Otherwise it stores the shared statics, registers itself for events
 * and builds Roulette and then sql. On disable, holograms and Roulette are cleaned up only when an
 * economy was found, while the database is always closed.
 */
package dallara.cubecases;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;

import java.io.File;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
	/**
	 * msg is loaded before the Vault check, so it is set even when enabling stops early.
	 */
	public static YamlConfiguration msg;
	public static FileConfiguration config;
	
	public static Plugin plugin;
	public static Economy economy;
	
	@Override
    public void onEnable(){
		saveDefaultConfig();
		saveResource("message.yml", false);
		msg = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "message.yml"));
		
		// On this early return, plugin, config, listeners and the database stay unset; onDisable
		// copes because MySQL.close null-checks each field.
		if(!setupEconomy()){
			Bukkit.getConsoleSender().sendMessage(Utils.getMsg("vault.existnot"));
			return;
		}else Bukkit.getConsoleSender().sendMessage(Utils.getMsg("vault.enable"));

		plugin = this;
    	Bukkit.getPluginManager().registerEvents(this, this);
    	// Must be set before new sql(), whose constructor reads Main.config.
    	config = getConfig();
    	new Roulette();
    	new sql();

	}

	@Override
    public void onDisable(){
		// economy is non-null only after a successful setupEconomy, so holograms and Roulette are
		// left alone when enabling stopped early.
		if(economy != null){
			for (Hologram hologram : HologramsAPI.getHolograms(this))
				hologram.delete();
			Roulette.disableRoulette();
		}
		sql.disable();
	}
	
	public boolean setupEconomy(){
        RegisteredServiceProvider<Economy> EconomyProvider = getServer().getServicesManager().getRegistration(Economy.class);
        if (EconomyProvider != null) economy = EconomyProvider.getProvider();
        return (economy != null);
    }
	
	@Override
    public boolean onCommand(CommandSender s, Command cmd, String label, String[] args){ 
		if(cmd.getName().equalsIgnoreCase("case"))
			Roulette.command(s, args);
        // Returning true for every command means Bukkit never prints a usage message.
        return true; 
    }
	
	/**
	 * LOWEST priority runs this before other handlers; only right-clicks on a block reach
	 * Roulette.
	 */
	@EventHandler(priority=EventPriority.LOWEST)
	public void openCase(PlayerInteractEvent e){
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK)
			Roulette.openCase(e);
	}
	
	@EventHandler
	public void clickCase(InventoryClickEvent e){
		Roulette.clickMenu(e);
	}
	
	@EventHandler
	public void closeCase(InventoryCloseEvent e){
		Roulette.closeMenu(e);
	}
}
