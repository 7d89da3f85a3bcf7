// HolographicDisplays API stand-in.
package com.gmail.filoghost.holographicdisplays.api;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

public class HologramsAPI {
	static final List<Hologram> holograms = new ArrayList<>();
	/**
	 * Ignores plugin and location, unlike HolographicDisplays.
	 */
	public static Hologram createHologram(Plugin plugin, Location location){ return new Hologram(); }
	public static List<Hologram> getHolograms(Plugin plugin){ return new ArrayList<>(holograms); }
}
