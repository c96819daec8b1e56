/*
 * Runs the plug-in end to end on a StandInServer that is loaded once for the whole class, with the
 * console output of enabling captured for a later check. Each test makes fresh players from the
 * shared counter, so no two tests share a player. The player, workbench and place helpers drive
 * the plug-in only through commands and clicks. Between clicks the tests call server.runTasks or
 * server.tick, because a click made straight after the menu opens or after another click is
 * cancelled until tasks have run. The last two tests call CustomRecipe and CraftingTableClick
 * directly.
 */
package de.quarovo.specialitems.recipes;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.quarovo.specialitems.SpecialItems;
import de.quarovo.specialitems.customitems.CustomItems;
import de.quarovo.specialitems.dragons.EnderDragonType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;
import java.util.UUID;
import java.util.stream.Collectors;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import standin.StandInPlayer;
import standin.StandInServer;

/** Starts the plug-in once, as the stand-in server does, and plays its jobs as players would. */
class SpecialItemsTest {
	/**
	 * Shared by every test and never reset, so items dropped in one test stay in
	 * server.world.ground for the rest.
	 */
	static StandInServer server;
	/**
	 * Everything printed to System.out while the plug-in loaded; the recipe test looks for the
	 * combination count in it.
	 */
	static String enableOutput;
	/**
	 * Counts the players made so far; player numbers them from 1.
	 */
	static int players;

	@BeforeAll
	static void start() throws Exception {
		// System.out is swapped for a buffer while loading and put back in finally, so standard
		// output still works after a failing load.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			server = new StandInServer(new File("target/plugins"));
			server.load(SpecialItemsTest.class.getClassLoader());
		} finally {
			System.setOut(out);
		}
		enableOutput = printed.toString();
	}

	/**
	 * Each call makes a new player, Player1, Player2 and so on; the non-operator checks in the
	 * dragfrag and workbench tests show that op decides whether those commands do anything.
	 */
	static StandInPlayer player(boolean op) {
		StandInPlayer p = server.player("Player" + ++players);
		p.setOp(op);
		return p;
	}

	/**
	 * An operator is used because the workbench command opens no menu for others.
	 */
	static StandInPlayer workbench() {
		StandInPlayer p = player(true);
		server.dispatchCommand(p, "workbench");
		return p;
	}

	/** Picks the stack up from the last inventory slot and puts it all into a slot of the menu. */
	static void place(StandInPlayer p, ItemStack stack, int slot) {
		// The stack goes through slot 35, the last of the 36 main slots, away from slot 0, where
		// the tests look for items given back.
		p.getInventory().setItem(35, stack);
		// false clicks the player's own inventory, which puts the stack on the cursor; runTasks
		// comes next so that the placing click is not cancelled.
		server.click(p, false, 35, InventoryAction.PICKUP_ALL);
		server.runTasks();
		server.click(p, true, slot, InventoryAction.PLACE_ALL);
	}

	/**
	 * Reads a message from the plug-in's config and turns its & codes into colours, so that it
	 * equals what the plug-in sends.
	 */
	static String text(String key) {
		return ChatColor.translateAlternateColorCodes('&', SpecialItems.cfg.getString(key));
	}

	/**
	 * Operators get one of each of the seven fragments, in slots 0 to 6 and in the order listed,
	 * and slot 7 stays empty; a non-operator gets only no_permission.
	 */
	@Test
	void dragfragGivesOperatorsTheSevenFragments() {
		StandInPlayer op = player(true);
		StandInPlayer other = player(false);
		server.dispatchCommand(op, "dragfrag");
		server.dispatchCommand(other, "dragfrag");
		ItemStack[] given = new ItemStack[8];
		for (int slot = 0; slot < 8; slot++)
			given[slot] = op.getInventory().getItem(slot);
		assertArrayEquals(new ItemStack[] { SpecialItems.old_drag_frag, SpecialItems.protector_drag_frag, SpecialItems.strong_drag_frag,
				SpecialItems.superior_drag_frag, SpecialItems.unstable_drag_frag, SpecialItems.wise_drag_frag, SpecialItems.young_drag_frag,
				null }, given);
		assertEquals(1, given[0].getAmount());
		assertEquals(Arrays.asList(text("commands.dragfrag.dragfrag")), op.messages);
		assertEquals(Arrays.asList(text("no_permission")), other.messages);
		// firstEmpty 0 means slot 0 is still empty, so the non-operator was given nothing.
		assertEquals(0, other.getInventory().firstEmpty());
		// From the console the executor returns false, so PluginCommand.execute sends the usage
		// line after the no_player message.
		assertFalse(server.getPluginCommand("dragfrag").execute(server.console, "dragfrag", new String[0]));
		assertEquals(Arrays.asList(text("no_player"), "/dragfrag"), server.console.messages);
	}

	/**
	 * The menu has five rows of nine; only the 3 by 3 grid and the result slot are open, and every
	 * other slot holds a glass pane.
	 */
	@Test
	void workbenchOpensTheMenuWithAnEmptyGrid() {
		StandInPlayer p = workbench();
		Inventory top = p.getOpenInventory().getTopInventory();
		assertEquals("Workbench", p.getOpenInventory().getTitle());
		assertEquals(45, top.getSize());
		// Slot = row × 9 + column, so the grid is columns 1 to 3 of rows 1 to 3 (e.g. 20 = 2 × 9 +
		// 2) and the result slot is 24 = 2 × 9 + 6.
		List<Integer> open = Arrays.asList(10, 11, 12, 19, 20, 21, 24, 28, 29, 30);
		for (int slot = 0; slot < 45; slot++)
			assertEquals(open.contains(slot) ? null : Material.STAINED_GLASS_PANE, top.getItem(slot) == null ? null : top.getItem(slot).getType());
		assertTrue(p.messages.isEmpty());
		StandInPlayer other = player(false);
		server.dispatchCommand(other, "workbench");
		assertNull(other.getOpenInventory());
	}

	/**
	 * Two wool side by side make three carpet; the result appears only after the second tick, and
	 * taking it empties both grid slots and the result slot.
	 */
	@Test
	void vanillaRecipeShowsItsResultAndTakingItUsesTheIngredients() {
		StandInPlayer p = workbench();
		Inventory top = p.getOpenInventory().getTopInventory();
		place(p, new ItemStack(Material.WOOL), 10);
		server.runTasks();
		place(p, new ItemStack(Material.WOOL), 11);
		server.tick();
		assertNull(top.getItem(24));
		server.tick();
		assertEquals(new ItemStack(Material.CARPET, 3), top.getItem(24));
		// Pending tasks run first so that the click on the result is not cancelled.
		server.runTasks();
		server.click(p, true, 24, InventoryAction.PICKUP_ALL);
		server.runTasks();
		// The picked-up result ends up in inventory slot 0.
		assertEquals(new ItemStack(Material.CARPET, 3), p.getInventory().getItem(0));
		assertNull(top.getItem(10));
		assertNull(top.getItem(11));
		assertNull(top.getItem(24));
	}

	/**
	 * Four fragments at the corners of the grid's lower two rows make the boots only with ten in
	 * each slot: nine each give no result, and taking the boots empties all four slots.
	 */
	@Test
	void dragonBootsNeedTenFragmentsInEachSlot() {
		StandInPlayer p = workbench();
		Inventory top = p.getOpenInventory().getTopInventory();
		int[] pattern = { 19, 21, 28, 30 };
		ItemStack fragments = SpecialItems.superior_drag_frag.clone();
		fragments.setAmount(9);
		for (int slot : pattern) {
			place(p, fragments, slot);
			server.runTasks();
		}
		assertNull(top.getItem(24));
		for (int slot : pattern) {
			// Places one more fragment on top of the nine in each slot, making ten.
			place(p, SpecialItems.superior_drag_frag, slot);
			server.runTasks();
		}
		ItemStack boots = CustomItems.dragonSets.get(EnderDragonType.SUPERIOR.ordinal()).getBoots();
		assertEquals(boots, top.getItem(24));
		server.click(p, true, 24, InventoryAction.PICKUP_ALL);
		server.runTasks();
		assertEquals(boots, p.getInventory().getItem(0));
		for (int slot : pattern)
			assertNull(top.getItem(slot));
	}

	/**
	 * Closing the menu gives the grid's items back, into the inventory when there is room and
	 * otherwise onto the ground of the server's world.
	 */
	@Test
	void closingTheWorkbenchGivesTheGridBack() {
		StandInPlayer p = workbench();
		place(p, new ItemStack(Material.STONE, 5), 20);
		server.runTasks();
		p.closeInventory();
		assertEquals(new ItemStack(Material.STONE, 5), p.getInventory().getItem(0));
		StandInPlayer full = workbench();
		place(full, new ItemStack(Material.STONE, 7), 20);
		server.runTasks();
		// Full stacks of wool in all 36 slots leave no room, so the stone has to be dropped.
		for (int slot = 0; slot < 36; slot++)
			full.getInventory().setItem(slot, new ItemStack(Material.WOOL, 64));
		full.closeInventory();
		assertTrue(server.world.ground.contains(new ItemStack(Material.STONE, 7)), server.world.ground.toString());
	}

	/**
	 * For each CustomRecipe with this result type, gives the grid positions it uses as one string,
	 * sorted by TreeSet so the order of the ingredient map does not matter.
	 */
	static List<String> placements(Material result) {
		return CustomRecipe.customRecipes.stream().filter(r -> r.getResult().getType() == result)
				.map(r -> new TreeSet<>(r.getIngredients().keySet()).toString()).collect(Collectors.toList());
	}

	/**
	 * Enabling turns each server recipe into one CustomRecipe per grid placement.
	 */
	@Test
	void enableExpandsTheServerRecipesPerBranch() {
		assertEquals(9, placements(Material.WOOD).size());
		// Carpet's row of two wool fits three rows times two starting columns, giving six
		// placements.
		assertEquals(Arrays.asList("[1, 2]", "[2, 3]", "[4, 5]", "[5, 6]", "[7, 8]", "[8, 9]"), placements(Material.CARPET));
		// A three-high sword fits only the three columns; in the first placement the lowest
		// position, 7, holds the stick.
		assertEquals(Arrays.asList("[1, 4, 7]", "[2, 5, 8]", "[3, 6, 9]"), placements(Material.IRON_SWORD));
		assertEquals(Material.STICK, CustomRecipe.customRecipes.stream().filter(r -> r.getResult().getType() == Material.IRON_SWORD)
				.findFirst().get().getIngredients().get(7).getType());
		assertEquals(Arrays.asList("[1, 2, 3]", "[4, 5, 6]", "[7, 8, 9]"), placements(Material.STEP));
		assertEquals(0, placements(Material.WORKBENCH).size());
		assertEquals(72, placements(Material.FLINT_AND_STEEL).size());
		assertTrue(enableOutput.contains("Found 122 possible combinations"), enableOutput);
	}

	/**
	 * Checks which clicks the plug-in cancels, and that a drop outside the window is handled
	 * without an error.
	 */
	@Test
	void clicksOnPanesOnTheResultSlotAndWithinTwoTicksAreCancelled() {
		StandInPlayer p = workbench();
		assertTrue(server.click(p, true, 0, InventoryAction.PICKUP_ALL).isCancelled());
		// Cancelled although 10 is a grid slot, because no tasks have run since the menu opened
		// and the last click.
		assertTrue(server.click(p, true, 10, InventoryAction.PICKUP_ALL).isCancelled());
		server.runTasks();
		assertFalse(server.click(p, true, 10, InventoryAction.PICKUP_ALL).isCancelled());
		server.runTasks();
		assertTrue(server.click(p, true, 24, InventoryAction.PLACE_ALL).isCancelled());
		server.runTasks();
		p.setItemOnCursor(new ItemStack(Material.FLINT, 2));
		// System.err is captured around the click, so anything printed while handling it, such as
		// a stack trace, fails the test.
		PrintStream err = System.err;
		ByteArrayOutputStream logged = new ByteArrayOutputStream();
		System.setErr(new PrintStream(logged, true));
		try {
			// -999 lies outside the window, so the event has no clicked inventory and no current
			// item.
			server.click(p, true, -999, InventoryAction.DROP_ONE_CURSOR);
		} finally {
			System.setErr(err);
		}
		assertEquals("", logged.toString());
		assertEquals(new ItemStack(Material.FLINT), p.getItemOnCursor());
	}

	/**
	 * Wraps one item as the ingredient at position 5 and returns CustomRecipe's string key for
	 * that map, so that the keys of single items can be compared.
	 */
	static String key(ItemStack is) {
		HashMap<Integer, ItemStack> ings = new HashMap<>();
		ings.put(5, is);
		return CustomRecipe.ingredientsMapToString(ings);
	}

	/**
	 * Keys ignore the amount but tell apart type, damage, display name, lore and head texture.
	 */
	@Test
	void recipeKeysTellTypeDataNameLoreAndTextureButNotAmount() throws Exception {
		ItemStack head = SpecialItems.superior_drag_frag.clone();
		String plain = key(head);
		head.setAmount(5);
		assertEquals(plain, key(head));
		// A bare player head has the fragment's type and damage but no name, so its key differs.
		assertNotEquals(plain, key(new ItemStack(Material.SKULL_ITEM, 1, (short) 3)));
		assertNotEquals(key(new ItemStack(Material.STONE)), key(new ItemStack(Material.STONE, 1, (short) 1)));
		ItemMeta meta = head.getItemMeta();
		meta.setLore(Arrays.asList("a", "b"));
		head.setItemMeta(meta);
		// Lore lines appear in the key joined by semicolons.
		assertTrue(key(head).contains(",l=[a;b]"), key(head));
		// The texture goes into the head meta's private profile field, the same field that
		// PetMethods.getTexture reads.
		GameProfile profile = new GameProfile(UUID.randomUUID(), null);
		profile.getProperties().put("textures", new Property("textures", "abc"));
		SkullMeta skull = (SkullMeta) head.getItemMeta();
		Field field = skull.getClass().getDeclaredField("profile");
		field.setAccessible(true);
		field.set(skull, profile);
		head.setItemMeta(skull);
		assertTrue(key(head).contains(",tx=abc"), key(head));
	}

	@Test
	void checkAmountNeedsAtLeastTheRecipeAmountInEachPosition() {
		HashMap<Integer, ItemStack> need = new HashMap<>();
		need.put(1, new ItemStack(Material.STONE, 3));
		// A position that needs null still passes although have has no entry for it.
		need.put(5, null);
		HashMap<Integer, ItemStack> have = new HashMap<>();
		have.put(1, new ItemStack(Material.STONE, 3));
		CraftingTableClick click = new CraftingTableClick();
		// 3 stone where 3 are needed passes; after dropping to 2 it fails.
		assertTrue(click.checkAmount(need, have));
		have.get(1).setAmount(2);
		assertFalse(click.checkAmount(need, have));
	}
}
