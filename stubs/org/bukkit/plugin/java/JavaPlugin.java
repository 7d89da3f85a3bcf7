// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {
	@lombok.Getter
	private final File dataFolder = new File("plugins", getServer().description.get("name").toString());
	public void onEnable(){}
	public void onDisable(){}
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args){ return false; }
	public Server getServer(){ return Bukkit.server; }
	/**
	 * Rereads the file on each call, whereas Bukkit caches the config.
	 */
	public FileConfiguration getConfig(){ return YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml")); }
	public void saveDefaultConfig(){ saveResource("config.yml", false); }
	@lombok.SneakyThrows
	public void saveResource(String name, boolean replace){
		File file = new File(dataFolder, name);
		dataFolder.mkdirs();
		if(!file.exists()) Files.copy(getClass().getResourceAsStream("/" + name), file.toPath());
	}
}
