package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

/** Stand-in for the Bukkit 1.12.2 API, not the real server. */
public class ShapelessRecipe implements Recipe {
	private final ItemStack output;
	private final List<ItemStack> ingredients = new ArrayList<>();

	public ShapelessRecipe(ItemStack result) {
		this.output = result.clone();
	}

	/**
	 * This stub has no nine-ingredient limit; Bukkit throws past nine.
	 */
	public ShapelessRecipe addIngredient(Material ingredient) {
		ingredients.add(new ItemStack(ingredient));
		return this;
	}

	public List<ItemStack> getIngredientList() {
		List<ItemStack> copy = new ArrayList<>();
		ingredients.forEach(is -> copy.add(is.clone()));
		return copy;
	}

	@Override
	public ItemStack getResult() {
		return output.clone();
	}
}
