package org.bukkit.inventory;

import java.util.HashMap;

/** Stand-in for the Bukkit 1.12.2 API, not the real server. */
public interface Inventory {
	int getSize();

	String getTitle();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	int firstEmpty();
}
