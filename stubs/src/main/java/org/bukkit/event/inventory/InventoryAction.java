package org.bukkit.event.inventory;

/** Stand-in for the Bukkit 1.12.2 API, not the real server: only the actions the plug-in names. */
public enum InventoryAction {
	NOTHING, PICKUP_ALL, PICKUP_HALF, PLACE_ALL, PLACE_ONE, SWAP_WITH_CURSOR, DROP_ALL_CURSOR, DROP_ONE_CURSOR, HOTBAR_MOVE_AND_READD,
	HOTBAR_SWAP, MOVE_TO_OTHER_INVENTORY;
}
