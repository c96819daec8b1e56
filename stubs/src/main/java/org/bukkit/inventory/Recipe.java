package org.bukkit.inventory;

/** Stand-in for the Bukkit 1.12.2 API, not the real server. */
public interface Recipe {
	ItemStack getResult();
}
