// Bukkit API stand-in.
package org.bukkit.configuration;

import java.util.*;

@lombok.NoArgsConstructor @lombok.AllArgsConstructor @SuppressWarnings("unchecked")
public class ConfigurationSection {
	protected Map<String, Object> map;
	/**
	 * A missing key gives a section over null here, where Bukkit returns null.
	 */
	public ConfigurationSection getConfigurationSection(String key){ return new ConfigurationSection((Map<String, Object>) map.get(key)); }
	/**
	 * Ignores deep.
	 */
	public Set<String> getKeys(boolean deep){ return map.keySet(); }
	public String getString(String key){ return getString(key, null); }
	public String getString(String key, String def){ return Objects.toString(map.get(key), def); }
	public List<String> getStringList(String key){ return (List<String>) map.get(key); }
}
