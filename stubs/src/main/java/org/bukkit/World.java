package org.bukkit;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/** Stand-in for the Bukkit 1.12.2 API, not the real server. */
public interface World {
	Item dropItemNaturally(Location location, ItemStack item);
}
