/*
 * Runs a 3x3 crafting screen inside the inventory view titled "Workbench". Click handling lets
 * players use only the nine grid slots and result slot 24. After a click, delayed tasks read the
 * grid, look up a CustomRecipe by its ingredient string and show its result in slot 24. Taking
 * that result uses up grid amounts, and closing the view hands grid items back. The delays matter
 * because a click event fires before the inventory changes.
 */
package de.quarovo.specialitems.recipes;

import de.quarovo.specialitems.SpecialItems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.ItemStack;

public class CraftingTableClick implements Listener{
	
	@EventHandler
	public void onInvClose(InventoryCloseEvent e) {
		// Only grid slots 10-12, 19-21 and 28-30 are returned; slot 24 holds just the preview set
		// by checkIfRecipeMatch and is not given back.
		if(e.getView().getTitle().equals("Workbench")) {
			if(e.getInventory().getItem(10) != null) {
				giveBack(e.getPlayer(), e.getInventory().getItem(10));
			}
			if(e.getInventory().getItem(11) != null) {
				giveBack(e.getPlayer(), e.getInventory().getItem(11));
			}
			if(e.getInventory().getItem(12) != null) {
				giveBack(e.getPlayer(), e.getInventory().getItem(12));
			}
			if(e.getInventory().getItem(19) != null) {
				giveBack(e.getPlayer(), e.getInventory().getItem(19));
			}
			if(e.getInventory().getItem(20) != null) {
				giveBack(e.getPlayer(), e.getInventory().getItem(20));
			}
			if(e.getInventory().getItem(21) != null) {
				giveBack(e.getPlayer(), e.getInventory().getItem(21));
			}
			if(e.getInventory().getItem(28) != null) {
				giveBack(e.getPlayer(), e.getInventory().getItem(28));
			}
			if(e.getInventory().getItem(29) != null) {
				giveBack(e.getPlayer(), e.getInventory().getItem(29));
			}
			if(e.getInventory().getItem(30) != null) {
				giveBack(e.getPlayer(), e.getInventory().getItem(30));
			}
		}
	}
	
	/**
	 * Puts the item into the player's inventory and drops what does not fit at the player's feet.
	 */
	private void giveBack(HumanEntity p, ItemStack item) {
		// addItem returns the stacks it could not place, so each leftover is dropped at the
		// player's feet instead of vanishing.
		for(ItemStack left : p.getInventory().addItem(item).values()) {
			p.getWorld().dropItemNaturally(p.getLocation(), left);
		}
	}
	
	/**
	 * Holds UUIDs of players who clicked in a Workbench within the last two ticks; being static,
	 * it is shared by every listener instance.
	 */
	static ArrayList<UUID> recentlyClicked = new ArrayList<>();
	
	@EventHandler
	public void onInvInteract(InventoryClickEvent e){
		if(!(e.getWhoClicked() instanceof Player)) return;
		Player p = (Player) e.getWhoClicked();
		if(e.getView().getTitle().equals("Workbench")){
			// A repeat click from the same player within two ticks is cancelled; the task below
			// removes the UUID after 2 ticks, which allows clicks again.
			if(recentlyClicked.contains(p.getUniqueId())){
				e.setCancelled(true);
				return;
			}else{
				recentlyClicked.add(p.getUniqueId());
					Bukkit.getScheduler().scheduleSyncDelayedTask(SpecialItems.getInstance(), new Runnable() {
						
						@Override
						public void run() {
							recentlyClicked.remove(p.getUniqueId());
						}
					}, 2L);
			}
			// Dropping the cursor stack or a no-op action is blocked, but the preview is still
			// refreshed.
			if(e.getAction().equals(InventoryAction.DROP_ALL_CURSOR) || e.getAction().equals(InventoryAction.NOTHING)) {
				e.setCancelled(true);
				check(e);
				return;
			}
			if(e.getAction().equals(InventoryAction.PLACE_ALL) 
					|| e.getAction().equals(InventoryAction.PLACE_ONE)
					|| e.getAction().equals(InventoryAction.SWAP_WITH_CURSOR)
					|| e.getAction().equals(InventoryAction.HOTBAR_MOVE_AND_READD)
					|| e.getAction().equals(InventoryAction.HOTBAR_SWAP)
					|| e.getAction().equals(InventoryAction.MOVE_TO_OTHER_INVENTORY)
					|| e.getAction().equals(InventoryAction.PICKUP_HALF)) {
				// Stops placing, swapping or shift-moving items into slot 24 of the top inventory.
				if(e.getSlot() == 24) {
					if(e.getInventory().equals(e.getClickedInventory())) {
						e.setCancelled(true);
						check(e);
						return;
					}
				}
			}
			if(!e.getInventory().equals(e.getClickedInventory())) {
				e.setCancelled(false);
			}
			// getSlot is the index within the clicked inventory, so these numbers also match slots
			// in the player's own inventory; the pickup test below checks which inventory was
			// clicked.
			if(e.getSlot() == 10 
					|| e.getSlot() == 11
					|| e.getSlot() == 12
					|| e.getSlot() == 19
					|| e.getSlot() == 20
					|| e.getSlot() == 21
					|| e.getSlot() == 24
					|| e.getSlot() == 28
					|| e.getSlot() == 29
					|| e.getSlot() == 30) {
				e.setCancelled(false);
				// One tick later the pickup has moved the result onto the cursor; only a
				// PICKUP_ALL in the top inventory with a stack present then goes on to crafting.
				if(e.getSlot() == 24) {
					Bukkit.getScheduler().scheduleSyncDelayedTask(SpecialItems.plugin, new Runnable() {
						
						@Override
						public void run() {
							if(e.getAction().equals(InventoryAction.PICKUP_ALL)
									&& e.getCurrentItem() != null
									&& e.getClickedInventory().equals(e.getInventory()))
								crafting(e);
							check(e);
						}
					}, 1L);
				}
			}else {
				// Elsewhere, clicking a stained glass pane is cancelled so the filler panes stay
				// put; this test also catches panes in the player's own inventory.
				if(e.getCurrentItem() != null && e.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE))
					e.setCancelled(true);
			}
			check(e);
		}
	}
	
	/**
	 * Maps grid slots row by row to keys 1-9 (10→1, 12→3, 19→4, 30→9) and removes empty ones, so
	 * an empty grid yields an empty map; the same keys index recipe.getIngredients().
	 */
	private HashMap<Integer, ItemStack> getIngredientsFromInv(InventoryClickEvent e){
		ItemStack inv_10 = e.getInventory().getItem(10);
		ItemStack inv_11 = e.getInventory().getItem(11);
		ItemStack inv_12 = e.getInventory().getItem(12);
		
		ItemStack inv_19 = e.getInventory().getItem(19);
		ItemStack inv_20 = e.getInventory().getItem(20);
		ItemStack inv_21 = e.getInventory().getItem(21);
		
		ItemStack inv_28 = e.getInventory().getItem(28);
		ItemStack inv_29 = e.getInventory().getItem(29);
		ItemStack inv_30 = e.getInventory().getItem(30);
		HashMap<Integer, ItemStack> ingredients = new HashMap<>();
		ingredients.put(1, inv_10);
		ingredients.put(2, inv_11);
		ingredients.put(3, inv_12);
		ingredients.put(4, inv_19);
		ingredients.put(5, inv_20);
		ingredients.put(6, inv_21);
		ingredients.put(7, inv_28);
		ingredients.put(8, inv_29);
		ingredients.put(9, inv_30);
		for(int i = 1; i < 10; i++) {
			if(ingredients.get(i) == null) {
				ingredients.remove(i);
			}
		}
		return ingredients;
	}
	
	private void crafting(InventoryClickEvent e) {
		e.setCancelled(true);
		// The result is taken off the cursor here and added to the player's inventory at the end,
		// but only when a free slot exists.
		ItemStack result = e.getCursor();
		e.setCursor(null);
		if(e.getWhoClicked().getInventory().firstEmpty() != -1) {
			HashMap<Integer, ItemStack> ingredients = getIngredientsFromInv(e);
			CustomRecipe recipe = CustomRecipe.byString.get(CustomRecipe.ingredientsMapToString(ingredients));
			// Each grid stack loses the recipe's amount for its key and goes back to its slot: a
			// recipe needing 2 at key 1 turns 5 in slot 10 into 3.
			if(recipe.getResult().equals(result)) {
				for(int slot : ingredients.keySet()) {
					ItemStack gridItem = ingredients.get(slot);
					ItemStack recipeItem = recipe.getIngredients().get(slot);
					if(gridItem == null && recipeItem == null)
						continue;
					if(gridItem != null && gridItem.getData().toString().contains("(-1)")) {
						gridItem.setAmount(gridItem.getAmount() - 1);
					}
					if(gridItem != null&& recipeItem != null) {
						gridItem.setAmount(gridItem.getAmount() - recipeItem.getAmount());
					}
					switch (slot) {
					case 1:
						e.getInventory().setItem(10, gridItem);
						break;
					case 2:
						e.getInventory().setItem(11, gridItem);
						break;
					case 3:
						e.getInventory().setItem(12, gridItem);
						break;
					case 4:
						e.getInventory().setItem(19, gridItem);
						break;
					case 5:
						e.getInventory().setItem(20, gridItem);
						break;
					case 6:
						e.getInventory().setItem(21, gridItem);
						break;
					case 7:
						e.getInventory().setItem(28, gridItem);
						break;
					case 8:
						e.getInventory().setItem(29, gridItem);
						break;
					case 9:
						e.getInventory().setItem(30, gridItem);
						break;

					default:
						break;
					}
				}
			}
			e.getWhoClicked().getInventory().addItem(result);
			check(e);
		}
	}
	
	/**
	 * Reads the grid one tick later, and checkIfRecipeMatch waits one more tick, so the preview
	 * updates two ticks after the call, once the click has been applied.
	 */
	private void check(InventoryClickEvent e) {
		Bukkit.getScheduler().scheduleSyncDelayedTask(SpecialItems.plugin, new Runnable() {
			
			@Override
			public void run() {
				HashMap<Integer, ItemStack> ingredients = getIngredientsFromInv(e);
				checkIfRecipeMatch(e, ingredients);
			}
		}, 1L);

	}
	
	private void checkIfRecipeMatch(InventoryClickEvent e, HashMap<Integer, ItemStack> ings) {
		Bukkit.getScheduler().scheduleSyncDelayedTask(SpecialItems.plugin, new Runnable() {
			
			@Override
			public void run() {
				String recipeString = CustomRecipe.ingredientsMapToString(ings);
				CustomRecipe recipe = CustomRecipe.byString.get(recipeString);
				// Clearing the result slot first means a grid that no longer matches leaves it
				// empty.
				e.getInventory().setItem(24, null);
				if(ings == null) return;

				if(recipe != null && checkAmount(recipe.getIngredients(), ings)) {
					e.getInventory().setItem(24, recipe.getResult());
				}
			}
		}, 1L);
	}
	
	/**
	 * True when every recipe key has a grid stack at least as large; e.g. recipe 3 at key 5
	 * against 2 in slot 20 gives false.
	 */
	protected boolean checkAmount(HashMap<Integer, ItemStack> recipeIngs, HashMap<Integer, ItemStack> ings) {
		for(int i : recipeIngs.keySet()) {
			ItemStack recipeItem = recipeIngs.get(i);
			ItemStack gridItem = ings.get(i);
			if(recipeItem == null && gridItem == null) {
				continue;
			}
			if(recipeItem.getAmount() > gridItem.getAmount()) {
				return false;
			}
		}
		return true;
	}

}
