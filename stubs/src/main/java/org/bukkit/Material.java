package org.bukkit;

/** Stand-in for the Bukkit 1.12.2 API, not the real server: only the materials the plug-in and the stand-in's recipes name. */
public enum Material {
	AIR, STONE, LOG, WOOD, WOOL, CARPET, STICK, IRON_INGOT, IRON_SWORD, STEP, WORKBENCH, CHEST, FLINT, FLINT_AND_STEEL,
	STAINED_GLASS_PANE, SKULL_ITEM, LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS;
}
