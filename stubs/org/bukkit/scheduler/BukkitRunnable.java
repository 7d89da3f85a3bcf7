// Bukkit API stand-in.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	long wait, period;
	public void runTaskTimer(Plugin plugin, long delay, long period){ wait = delay; this.period = period; Bukkit.server.tasks.add(this); }
	/**
	 * Silent when unscheduled, whereas Bukkit throws IllegalStateException.
	 */
	public void cancel(){ Bukkit.server.tasks.remove(this); }
	public void tick(){ if(--wait <= 0){ wait = period; run(); } }
}
