// Bukkit API stand-in.
package org.bukkit;

public enum Material { TRIPWIRE_HOOK, DIAMOND, EMERALD, GOLD_INGOT, IRON_INGOT }
