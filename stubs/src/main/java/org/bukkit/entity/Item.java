package org.bukkit.entity;

/** Stand-in for the Bukkit 1.12.2 API, not the real server: an item lying in the world. */
public interface Item {
}
