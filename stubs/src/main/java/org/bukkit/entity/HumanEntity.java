/*
 * Only these members; Bukkit's HumanEntity inherits many more.
 */
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** Stand-in for the Bukkit 1.12.2 API, not the real server. */
public interface HumanEntity extends CommandSender {
	UUID getUniqueId();

	World getWorld();

	Location getLocation();

	PlayerInventory getInventory();

	InventoryView openInventory(Inventory inventory);

	InventoryView getOpenInventory();

	void closeInventory();

	ItemStack getItemOnCursor();

	void setItemOnCursor(ItemStack item);
}
