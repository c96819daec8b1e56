package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;

/**
 * Stand-in for the Bukkit 1.12.2 API, not the real server. Raw slots count the top inventory first, then the
 * bottom one; an empty slot reads as AIR.
 */
public abstract class InventoryView {
	public abstract Inventory getTopInventory();

	public abstract Inventory getBottomInventory();

	public abstract HumanEntity getPlayer();

	public String getTitle() {
		return getTopInventory().getTitle();
	}

	public ItemStack getItem(int rawSlot) {
		int top = getTopInventory().getSize();
		ItemStack item = rawSlot < top ? getTopInventory().getItem(rawSlot) : getBottomInventory().getItem(rawSlot - top);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public ItemStack getCursor() {
		return getPlayer().getItemOnCursor();
	}

	public void setCursor(ItemStack item) {
		getPlayer().setItemOnCursor(item);
	}
}
