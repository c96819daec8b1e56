/*
 * Opens a 45-slot inventory titled "Workbench", the title CraftingTableClick checks, for players
 * holding permission customcrafting.open. Non-players and players without the permission get
 * false, which Bukkit answers with the command's usage text. Every slot starts as a filler pane,
 * then the grid and result slots are emptied.
 */
package de.quarovo.specialitems.recipes;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class OpenCraftingTable implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player))
			return false;
		Player p = (Player) sender;
		if (!p.hasPermission("customcrafting.open"))
			return false;
		Inventory crafting_table = Bukkit.createInventory(null, 45, "Workbench");
		// The pane uses data value 7 and gets a one-space name and hidden attributes, so hovering
		// shows nothing useful.
		ItemStack glass = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
		ItemMeta gm = glass.getItemMeta();
		gm.setDisplayName(" ");
		gm.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		glass.setItemMeta(gm);
		for (int slot = 0; slot < 45; slot++) {
			crafting_table.setItem(slot, glass);
		}
		// In 9-wide rows, slots 10-12, 19-21 and 28-30 form a 3x3 block in rows 2-4, columns 2-4.
		// Slot 24 is row 3, column 7. These are the slots CraftingTableClick reads and fills.
		crafting_table.setItem(10, new ItemStack(Material.AIR));
		crafting_table.setItem(11, new ItemStack(Material.AIR));
		crafting_table.setItem(12, new ItemStack(Material.AIR));

		crafting_table.setItem(19, new ItemStack(Material.AIR));
		crafting_table.setItem(20, new ItemStack(Material.AIR));
		crafting_table.setItem(21, new ItemStack(Material.AIR));

		crafting_table.setItem(28, new ItemStack(Material.AIR));
		crafting_table.setItem(29, new ItemStack(Material.AIR));
		crafting_table.setItem(30, new ItemStack(Material.AIR));

		crafting_table.setItem(24, new ItemStack(Material.AIR));
		p.openInventory(crafting_table);
		return true;
	}

}
