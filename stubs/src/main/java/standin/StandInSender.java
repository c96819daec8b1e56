package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;

/**
 * Part of the stand-in server, not the real one: the console, or a player's name and operator flag. What it is
 * sent is printed and kept. An operator has every permission, anyone else none.
 */
public class StandInSender implements CommandSender {
	public final List<String> messages = new ArrayList<>();
	private final String name;
	private final String prefix;
	private boolean op;

	StandInSender(String name, String prefix, boolean op) {
		this.name = name;
		this.prefix = prefix;
		this.op = op;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(prefix + message);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean isOp() {
		return op;
	}

	public void setOp(boolean value) {
		op = value;
	}

	@Override
	public boolean hasPermission(String permission) {
		return op;
	}
}
