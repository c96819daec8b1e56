/*
 * Declares only a few of Bukkit's many Server methods.
 */
package org.bukkit;

import java.util.Iterator;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/** Stand-in for the Bukkit 1.12.2 API, not the real server. */
public interface Server {
	Iterator<Recipe> recipeIterator();

	List<Recipe> getRecipesFor(ItemStack result);

	BukkitScheduler getScheduler();

	PluginManager getPluginManager();

	PluginCommand getPluginCommand(String name);

	boolean dispatchCommand(CommandSender sender, String commandLine);

	Inventory createInventory(InventoryHolder owner, int size, String title);
}
