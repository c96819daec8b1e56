package org.bukkit.command;

/** Stand-in for the Bukkit 1.12.2 API, not the real server. */
public interface CommandSender {
	void sendMessage(String message);

	String getName();

	boolean isOp();

	boolean hasPermission(String name);
}
