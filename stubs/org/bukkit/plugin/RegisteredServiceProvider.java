// Bukkit API stand-in.
package org.bukkit.plugin;

@lombok.Value
public class RegisteredServiceProvider<T> {
	T provider;
}
