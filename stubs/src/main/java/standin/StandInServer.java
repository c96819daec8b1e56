package standin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

import static org.bukkit.Material.*;

/**
 * The stand-in server, not the real Minecraft server: it loads one plug-in, holds a few vanilla 1.12 recipes,
 * runs commands, fires events to the listeners and runs scheduled tasks when its ticks advance.
 */
public class StandInServer implements Server, BukkitScheduler, PluginManager {
	public final StandInSender console = new StandInSender("CONSOLE", "", true);
	public final StandInWorld world = new StandInWorld();
	private final File pluginsFolder;
	private final Map<String, StandInPlayer> players = new HashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Recipe> recipes = new ArrayList<>();
	private final List<Consumer<Object>> handlers = new ArrayList<>();
	private final TreeMap<Long, List<Runnable>> tasks = new TreeMap<>();
	private long tick;
	private int taskIds;

	public StandInServer(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		Bukkit.setServer(this);
		shaped(new ItemStack(WOOD, 4), 1, LOG);
		shaped(new ItemStack(CARPET, 3), 2, WOOL, WOOL);
		shaped(new ItemStack(IRON_SWORD), 1, IRON_INGOT, IRON_INGOT, STICK);
		shaped(new ItemStack(STEP, 6), 3, STONE, STONE, STONE);
		shaped(new ItemStack(WORKBENCH), 2, WOOD, WOOD, WOOD, WOOD);
		shaped(new ItemStack(CHEST), 3, WOOD, WOOD, WOOD, WOOD, null, WOOD, WOOD, WOOD, WOOD);
		recipes.add(new ShapelessRecipe(new ItemStack(FLINT_AND_STEEL)).addIngredient(IRON_INGOT).addIngredient(FLINT));
	}

	/** A shaped recipe whose cells, row by row, are the characters 'a', 'b', 'c', ...; null leaves a cell empty. */
	private void shaped(ItemStack result, int width, Material... cells) {
		String chars = "abcdefghi".substring(0, cells.length);
		String[] rows = new String[cells.length / width];
		for (int row = 0; row < rows.length; row++)
			rows[row] = chars.substring(row * width, row * width + width);
		ShapedRecipe recipe = new ShapedRecipe(result).shape(rows);
		for (int i = 0; i < cells.length; i++)
			if (cells[i] != null)
				recipe.setIngredient(chars.charAt(i), cells[i]);
		recipes.add(recipe);
	}

	/** Does what a server does at start: reads plugin.yml, creates the main class, registers its commands, enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).newInstance();
		plugin.init(this, loader, new File(pluginsFolder, name));
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		if (declared != null)
			declared.forEach((command, keys) -> {
				PluginCommand pluginCommand = new PluginCommand(command);
				if (keys != null && keys.get("usage") != null)
					pluginCommand.setUsage(keys.get("usage").toString());
				commands.put(command, pluginCommand);
			});
		plugin.onEnable();
		return plugin;
	}

	/** The player of that name, who joins at first mention with an empty inventory. */
	public StandInPlayer player(String name) {
		return players.computeIfAbsent(name, n -> new StandInPlayer(this, n));
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		PluginCommand command = commands.get(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}

	@Override
	public Iterator<Recipe> recipeIterator() {
		return new ArrayList<>(recipes).iterator();
	}

	/** The recipes whose result has the type and data of the given stack. */
	@Override
	public List<Recipe> getRecipesFor(ItemStack result) {
		return recipes.stream().filter(r -> r.getResult().getData().equals(result.getData())).collect(Collectors.toList());
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new StandInInventory(size, title);
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	/** Each @EventHandler method of the listener is called with the events that its parameter takes. */
	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1)
				handlers.add(event -> {
					if (method.getParameterTypes()[0].isInstance(event))
						try {
							method.invoke(listener, event);
						} catch (InvocationTargetException | IllegalAccessException e) {
							new RuntimeException("Could not pass " + event.getClass().getSimpleName(), e).printStackTrace();
						}
				});
	}

	/** Calls the handlers; what one throws is printed, as a server logs it. */
	public void fire(Object event) {
		handlers.forEach(handler -> handler.accept(event));
	}

	@Override
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.computeIfAbsent(tick + Math.max(1, delay), t -> new ArrayList<>()).add(task);
		return ++taskIds;
	}

	/** Advances one tick and runs the tasks due then, in the order they were scheduled. */
	public void tick() {
		List<Runnable> due = tasks.remove(++tick);
		if (due != null)
			for (Runnable task : due)
				try {
					task.run();
				} catch (RuntimeException e) {
					new RuntimeException("Task threw", e).printStackTrace();
				}
	}

	/** Advances the ticks until no task is pending. */
	public void runTasks() {
		while (!tasks.isEmpty())
			tick();
	}

	/**
	 * One click in the player's open view: fires the event, then, unless it was cancelled, applies PICKUP_ALL
	 * (slot to cursor), PLACE_ALL and PLACE_ONE (cursor to slot) or SWAP_WITH_CURSOR, or outside the window (top
	 * slot -999) DROP_ALL_CURSOR and DROP_ONE_CURSOR (cursor to the ground).
	 */
	public InventoryClickEvent click(StandInPlayer player, boolean top, int slot, InventoryAction action) {
		Inventory topInventory = player.getOpenInventory().getTopInventory();
		InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory(), top ? slot : topInventory.getSize() + slot, action);
		fire(event);
		if (event.isCancelled())
			return event;
		Inventory clicked = event.getClickedInventory();
		ItemStack cursor = player.cursor;
		if (clicked == null) {
			if (cursor != null && (action == InventoryAction.DROP_ALL_CURSOR || action == InventoryAction.DROP_ONE_CURSOR)) {
				ItemStack dropped = cursor.clone();
				dropped.setAmount(action == InventoryAction.DROP_ONE_CURSOR ? 1 : cursor.getAmount());
				world.dropItemNaturally(player.getLocation(), dropped);
				cursor.setAmount(cursor.getAmount() - dropped.getAmount());
				if (cursor.getAmount() < 1)
					player.cursor = null;
			}
			return event;
		}
		ItemStack item = clicked.getItem(slot);
		if (action == InventoryAction.PICKUP_ALL && cursor == null) {
			player.cursor = item;
			clicked.setItem(slot, null);
		} else if (action == InventoryAction.SWAP_WITH_CURSOR) {
			clicked.setItem(slot, cursor);
			player.cursor = item;
		} else if ((action == InventoryAction.PLACE_ALL || action == InventoryAction.PLACE_ONE) && cursor != null
				&& (item == null || item.isSimilar(cursor))) {
			int placed = Math.min(action == InventoryAction.PLACE_ONE ? 1 : cursor.getAmount(), 64 - (item == null ? 0 : item.getAmount()));
			ItemStack stack = cursor.clone();
			stack.setAmount(placed + (item == null ? 0 : item.getAmount()));
			clicked.setItem(slot, stack);
			cursor.setAmount(cursor.getAmount() - placed);
			if (cursor.getAmount() < 1)
				player.cursor = null;
		}
		return event;
	}
}
