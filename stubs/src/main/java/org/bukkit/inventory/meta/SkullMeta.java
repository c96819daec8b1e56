package org.bukkit.inventory.meta;

/** Stand-in for the Bukkit 1.12.2 API, not the real server: the meta of a head (SKULL_ITEM). */
public interface SkullMeta extends ItemMeta {
}
