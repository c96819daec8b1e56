package org.bukkit.event;

/** Stand-in for the Bukkit 1.12.2 API, not the real server. */
public interface Listener {
}
