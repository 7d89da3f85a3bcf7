// HolographicDisplays API stand-in: prints what it shows.
package com.gmail.filoghost.holographicdisplays.api;

public class Hologram {
	Hologram(){ HologramsAPI.holograms.add(this); }
	/**
	 * Returns nothing here, unlike HolographicDisplays, which returns the added line.
	 */
	public void appendTextLine(String text){ System.out.println("Hologram: " + text); }
	public void delete(){ HologramsAPI.holograms.remove(this); }
}
