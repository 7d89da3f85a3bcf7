// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	@lombok.SneakyThrows
	public static YamlConfiguration loadConfiguration(File file){
		// A missing file throws here, while Bukkit returns an empty config.
		@lombok.Cleanup Reader in = new FileReader(file);
		YamlConfiguration config = new YamlConfiguration();
		config.map = new Yaml().load(in);
		return config;
	}
}
