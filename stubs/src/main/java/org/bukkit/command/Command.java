package org.bukkit.command;

/** Stand-in for the Bukkit 1.12.2 API, not the real server. */
public abstract class Command {
	protected String usageMessage;

	protected Command(String name) {
		this.usageMessage = "/" + name;
	}

	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

	public Command setUsage(String usage) {
		this.usageMessage = usage;
		return this;
	}
}
