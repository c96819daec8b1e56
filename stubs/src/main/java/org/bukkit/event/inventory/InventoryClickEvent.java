package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for the Bukkit 1.12.2 API, not the real server. The raw slot counts the top inventory first, then
 * the bottom one, and -999 is outside the window; the items are read from the view when asked for.
 */
public class InventoryClickEvent extends InventoryEvent {
	private final int rawSlot;
	private final InventoryAction action;
	private boolean cancelled;

	public InventoryClickEvent(InventoryView view, int rawSlot, InventoryAction action) {
		super(view);
		this.rawSlot = rawSlot;
		this.action = action;
	}

	private boolean inTop() {
		return rawSlot < transaction.getTopInventory().getSize();
	}

	public HumanEntity getWhoClicked() {
		return transaction.getPlayer();
	}

	public InventoryAction getAction() {
		return action;
	}

	public int getSlot() {
		return inTop() ? rawSlot : rawSlot - transaction.getTopInventory().getSize();
	}

	public Inventory getClickedInventory() {
		if (rawSlot < 0)
			return null;
		return inTop() ? transaction.getTopInventory() : transaction.getBottomInventory();
	}

	public ItemStack getCurrentItem() {
		return rawSlot < 0 ? null : transaction.getItem(rawSlot);
	}

	public ItemStack getCursor() {
		return transaction.getCursor();
	}

	public void setCursor(ItemStack stack) {
		transaction.setCursor(stack);
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
