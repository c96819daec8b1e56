package org.bukkit.inventory;

/** Stand-in for the Bukkit 1.12.2 API, not the real server: only the flag the plug-in names. */
public enum ItemFlag {
	HIDE_ATTRIBUTES;
}
