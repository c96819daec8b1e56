package org.bukkit;

/** Stand-in for the Bukkit 1.12.2 API, not the real server: a point in a world. */
public class Location {
	private final World world;
	private final double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
