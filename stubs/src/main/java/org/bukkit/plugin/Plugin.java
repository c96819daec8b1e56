package org.bukkit.plugin;

import org.bukkit.Server;

/** Stand-in for the Bukkit 1.12.2 API, not the real server. */
public interface Plugin {
	Server getServer();
}
