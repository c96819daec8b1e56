package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;

/** Stand-in for the Bukkit 1.12.2 API, not the real server: every character of the shape maps to its ingredient or to null. */
public class ShapedRecipe implements Recipe {
	private final ItemStack output;
	private final Map<Character, ItemStack> ingredients = new LinkedHashMap<>();

	public ShapedRecipe(ItemStack result) {
		this.output = result.clone();
	}

	public ShapedRecipe shape(String... shape) {
		ingredients.clear();
		for (String row : shape)
			for (char c : row.toCharArray())
				ingredients.put(c, null);
		return this;
	}

	public ShapedRecipe setIngredient(char key, Material ingredient) {
		ingredients.put(key, new ItemStack(ingredient));
		return this;
	}

	public Map<Character, ItemStack> getIngredientMap() {
		Map<Character, ItemStack> copy = new LinkedHashMap<>();
		ingredients.forEach((c, is) -> copy.put(c, is == null ? null : is.clone()));
		return copy;
	}

	@Override
	public ItemStack getResult() {
		return output.clone();
	}
}
