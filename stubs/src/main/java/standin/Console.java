package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * The stand-in server's console, not the real server's: loads the plug-in jar named by the first argument, then
 * plays the lines typed on standard input (see the README) and advances the ticks until no task is pending.
 */
public class Console {
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("plugins"));
		URL jar = new File(args[0]).toURI().toURL();
		server.load(new URLClassLoader(new URL[] { jar }, Console.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				if (!line.trim().isEmpty() && !play(server, line.trim()))
					System.out.println("Not understood: " + line);
			} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
				System.out.println("Not understood: " + line + " (" + e.getMessage() + ")");
			}
			// A real server ticks on its own, about twenty times a second. Here time moves only
			// after each input line, and every pending task runs before the next line is read.
			server.runTasks();
		}
	}

	private static boolean play(StandInServer server, String line) {
		String[] words = line.split(" +");
		if (words[0].equals("op") && words.length == 2) {
			server.player(words[1]).setOp(true);
			return true;
		}
		if (line.startsWith("/")) {
			server.dispatchCommand(server.console, line.substring(1));
			return true;
		}
		if (!words[0].endsWith(":") || words.length < 2)
			return false;
		StandInPlayer player = server.player(words[0].substring(0, words[0].length() - 1));
		if (words[1].startsWith("/")) {
			server.dispatchCommand(player, line.substring(line.indexOf('/') + 1));
		} else if (words[1].equals("give") && words.length >= 3) {
			player.getInventory().addItem(new ItemStack(Material.valueOf(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 1,
					words.length > 4 ? Short.parseShort(words[4]) : 0));
		} else if (words[1].equals("click") && words.length == 5 && player.getOpenInventory() != null) {
			server.click(player, words[2].equals("top"), Integer.parseInt(words[3]), InventoryAction.valueOf(words[4]));
		} else if (words[1].equals("close") && words.length == 2) {
			player.closeInventory();
		} else if (words[1].equals("inv") && words.length == 2) {
			print("inventory", player.getInventory());
			System.out.println("cursor: " + describe(player.cursor));
			if (player.getOpenInventory() != null)
				print("top", player.getOpenInventory().getTopInventory());
			for (ItemStack item : server.world.ground)
				System.out.println("ground: " + describe(item));
		} else
			return false;
		return true;
	}

	private static void print(String name, Inventory inventory) {
		for (int slot = 0; slot < inventory.getSize(); slot++)
			if (inventory.getItem(slot) != null)
				System.out.println(name + " " + slot + ": " + describe(inventory.getItem(slot)));
	}

	/** Type, data, amount and display name. */
	private static String describe(ItemStack item) {
		if (item == null)
			return "empty";
		String name = item.getItemMeta().hasDisplayName() ? " \"" + item.getItemMeta().getDisplayName() + "\"" : "";
		return item.getType() + " " + item.getData().getData() + " x" + item.getAmount() + name;
	}
}
