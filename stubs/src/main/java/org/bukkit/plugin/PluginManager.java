package org.bukkit.plugin;

import org.bukkit.event.Listener;

/** Stand-in for the Bukkit 1.12.2 API, not the real server. */
public interface PluginManager {
	void registerEvents(Listener listener, Plugin plugin);
}
