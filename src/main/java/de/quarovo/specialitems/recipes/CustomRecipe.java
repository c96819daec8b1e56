/*
 * Builds an in-memory catalogue of crafting recipes for a 3x3 grid whose slots are numbered 1 to 9
 * row by row, each entry pairing a slot-to-stack map with a result stack. loadMCRecipes reads the
 * server's recipes, expands each into the grid placements it allows through the shaped and
 * shapeless generators, and appends fixed armour recipes for every DragonSet. It then fills two
 * static indexes: byString by ingredient key and recipes by filled-slot count. All state is static
 * and shared, so loadMCRecipes has to run before getRecipeList or byString are read; until then
 * getRecipeList returns null.
 */
package de.quarovo.specialitems.recipes;

import de.quarovo.specialitems.SpecialItems;
import de.quarovo.specialitems.customitems.CustomItems;
import de.quarovo.specialitems.customitems.DragonSet;
import de.quarovo.specialitems.pets.PetMethods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

/**
 * Each instance is a mutable pair of result stack and ingredient map; the setters store the given
 * references and the getters return them as they are, so changing a returned map changes the
 * recipe.
 */
public class CustomRecipe {

	/**
	 * Every generated recipe lands here in generation order: expanded shaped server recipes, the
	 * placements the shapeless generators add directly, then four armour recipes per DragonSet.
	 */
	public static ArrayList<CustomRecipe> customRecipes = new ArrayList<CustomRecipe>();
	/**
	 * Buckets for recipes with exactly 1 to 9 filled slots; loadMCRecipes fills them and publishes
	 * each in recipes under its count.
	 */
	static ArrayList<CustomRecipe> customRecipe1 = new ArrayList<CustomRecipe>();
	static ArrayList<CustomRecipe> customRecipe2 = new ArrayList<CustomRecipe>();
	static ArrayList<CustomRecipe> customRecipe3 = new ArrayList<CustomRecipe>();
	static ArrayList<CustomRecipe> customRecipe4 = new ArrayList<CustomRecipe>();
	static ArrayList<CustomRecipe> customRecipe5 = new ArrayList<CustomRecipe>();
	static ArrayList<CustomRecipe> customRecipe6 = new ArrayList<CustomRecipe>();
	static ArrayList<CustomRecipe> customRecipe7 = new ArrayList<CustomRecipe>();
	static ArrayList<CustomRecipe> customRecipe8 = new ArrayList<CustomRecipe>();
	static ArrayList<CustomRecipe> customRecipe9 = new ArrayList<CustomRecipe>();
	/**
	 * Maps each recipe's ingredientsMapToString key to the recipe; when several recipes share a
	 * key the one added last to customRecipes wins, so this map can hold fewer entries than
	 * customRecipes.
	 */
	static HashMap<String, CustomRecipe> byString = new HashMap<>();

	public static HashMap<Integer, ArrayList<CustomRecipe>> recipes = new HashMap<>();

	private ItemStack result;
	/**
	 * Grid slot number to the stack required there; empty slots have no key.
	 */
	private HashMap<Integer, ItemStack> ingredients;

	/**
	 * Returns the bucket for recipes with exactly size filled slots; a size outside 1 to 9, or a
	 * call before loadMCRecipes, yields null.
	 */
	public static ArrayList<CustomRecipe> getRecipeList(int size) {
		return recipes.get(size);
	}

	public void setResult(ItemStack is) {
		this.result = is;
	}

	public void setIngredients(HashMap<Integer, ItemStack> ingredients) {
		this.ingredients = ingredients;
	}

	public ItemStack getResult() {
		return result;
	}

	public HashMap<Integer, ItemStack> getIngredients() {
		return ingredients;
	}

	public static void loadMCRecipes() {
		ArrayList<ItemStack> recipeResult = new ArrayList<ItemStack>();

		Iterator<Recipe> mcrecipes = SpecialItems.plugin.getServer().recipeIterator();

		// The iterator only supplies result stacks; the recipes themselves are fetched again per
		// result below.
		mcrecipes.forEachRemaining(r -> recipeResult.add(r.getResult()));
		
		ArrayList<MaterialData> alreadyAdded = new ArrayList<>();
		
		System.out.println("Loading recipes and checking for other possibilities...");

		for (ItemStack is : recipeResult) {
			for (Recipe recipe : SpecialItems.plugin.getServer().getRecipesFor(is)) {
				// Deduplicates by the result's MaterialData: once a result's data has been seen,
				// every further recipe for it, including the rest of this inner loop, is skipped,
				// so only the first recipe per result data is expanded.
				if (alreadyAdded.contains(is.getData()))
					continue;
				alreadyAdded.add(is.getData());
				if (recipe instanceof ShapedRecipe) {
					ShapedRecipe sr = (ShapedRecipe) recipe;

					HashMap<Integer, ItemStack> ingredients = new HashMap<>();
					for (Character character : sr.getIngredientMap().keySet()) {
						// Shape keys 'a' to 'i' map in order to slots 1 to 9; any other key leaves
						// slot at 0, which ingredientsMapToString ignores, and a second such key
						// overwrites the first.
						int slot = 0;
						switch (String.valueOf(character)) {
						case "a":
							slot = 1;
							break;
						case "b":
							slot = 2;
							break;
						case "c":
							slot = 3;
							break;
						case "d":
							slot = 4;
							break;
						case "e":
							slot = 5;
							break;
						case "f":
							slot = 6;
							break;
						case "g":
							slot = 7;
							break;
						case "h":
							slot = 8;
							break;
						case "i":
							slot = 9;
							break;
						}
						ingredients.put(slot, sr.getIngredientMap().get(character));
					}
					
					// Shaped recipes with 4 or 5 slots, and two-slot recipes that are not wool
					// plus wool, come back null and add nothing.
					ArrayList<CustomRecipe> possible = getPossibleShapedRecipes(ingredients, sr.getResult());
					if(possible != null)
						possible.forEach(rp -> customRecipes.add(rp));
				} else if (recipe instanceof ShapelessRecipe) {
					ShapelessRecipe sr = (ShapelessRecipe) recipe;
					// The shapeless generators add their placements to customRecipes themselves
					// and return an empty list, so the forEach below adds nothing further.
					ArrayList<CustomRecipe> r = getPossibleShapelessRecipes(new ArrayList<ItemStack>(sr.getIngredientList()), sr.getResult());
					r.forEach(rp -> customRecipes.add(rp));
				}

			}
		}
		
		// Armour recipes require the set's fragment in stacks of 10; setAmount changes the stack
		// returned by getFragment, and each slot then gets its own clone.
		for (DragonSet dr : CustomItems.dragonSets) {
			ItemStack frag = dr.getFragment();
			frag.setAmount(10);
			ItemStack boots = dr.getBoots();
			ItemStack leggings = dr.getLeggings();
			ItemStack chestplate = dr.getChestplate();
			ItemStack helmet = dr.getHelmet();
			
			// One scratch map serves all four pieces; each recipe receives a shallow clone before
			// the map is cleared, so clearing leaves the stored recipe intact.
			HashMap<Integer, ItemStack> ings = new HashMap<>();
			
			CustomRecipe br = new CustomRecipe();
			br.setResult(boots);
			// Boots: slots 4, 6, 7 and 9, the outer columns of the two lower rows.
			ings.put(4, frag.clone());
			ings.put(6, frag.clone());
			ings.put(7, frag.clone());
			ings.put(9, frag.clone());
			br.setIngredients((HashMap<Integer, ItemStack>) ings.clone());
			
			customRecipes.add(br);
			ings.clear();
			
			CustomRecipe lr = new CustomRecipe();
			lr.setResult(leggings);
			// Leggings: the whole top row plus both outer columns below it, seven fragments.
			ings.put(1, frag.clone());
			ings.put(2, frag.clone());
			ings.put(3, frag.clone());
			ings.put(4, frag.clone());
			ings.put(6, frag.clone());
			ings.put(7, frag.clone());
			ings.put(9, frag.clone());
			lr.setIngredients((HashMap<Integer, ItemStack>) ings.clone());
			
			customRecipes.add(lr);
			ings.clear();
			
			CustomRecipe cr = new CustomRecipe();
			cr.setResult(chestplate);
			// Chestplate: every slot except 2, eight fragments.
			ings.put(1, frag.clone());
			ings.put(3, frag.clone());
			ings.put(4, frag.clone());
			ings.put(5, frag.clone());
			ings.put(6, frag.clone());
			ings.put(7, frag.clone());
			ings.put(8, frag.clone());
			ings.put(9, frag.clone());
			cr.setIngredients((HashMap<Integer, ItemStack>) ings.clone());
			
			customRecipes.add(cr);
			ings.clear();
			
			CustomRecipe hr = new CustomRecipe();
			hr.setResult(helmet);
			// Helmet: the top row plus slots 4 and 6, five fragments.
			ings.put(1, frag.clone());
			ings.put(2, frag.clone());
			ings.put(3, frag.clone());
			ings.put(4, frag.clone());
			ings.put(6, frag.clone());
			hr.setIngredients((HashMap<Integer, ItemStack>) ings.clone());
			
			customRecipes.add(hr);
			ings.clear();
		}
		
		// Stack amounts are not part of the key, so a slot needing 10 fragments keys the same as
		// one needing a single fragment with equal type, data, name and lore.
		for(CustomRecipe r : customRecipes)
			byString.put(ingredientsMapToString(r.getIngredients()), r);
		
		for (CustomRecipe r : customRecipes) {
			// A recipe whose map size falls outside 1 to 9 goes into no bucket.
			if (r.ingredients.size() == 1)
				customRecipe1.add(r);
			if (r.ingredients.size() == 2)
				customRecipe2.add(r);
			if (r.ingredients.size() == 3)
				customRecipe3.add(r);
			if (r.ingredients.size() == 4)
				customRecipe4.add(r);
			if (r.ingredients.size() == 5)
				customRecipe5.add(r);
			if (r.ingredients.size() == 6)
				customRecipe6.add(r);
			if (r.ingredients.size() == 7)
				customRecipe7.add(r);
			if (r.ingredients.size() == 8)
				customRecipe8.add(r);
			if (r.ingredients.size() == 9)
				customRecipe9.add(r);

		}

		recipes.put(1, customRecipe1);
		recipes.put(2, customRecipe2);
		recipes.put(3, customRecipe3);
		recipes.put(4, customRecipe4);
		recipes.put(5, customRecipe5);
		recipes.put(6, customRecipe6);
		recipes.put(7, customRecipe7);
		recipes.put(8, customRecipe8);
		recipes.put(9, customRecipe9);
		
		// Counts distinct keys, not recipes, because equal keys collapse in byString.
		System.out.println("Found " + byString.size() + " possible combinations");
		
	}
	
	/**
	 * Walks slots 1 to 9 in order and writes one slot=[...]; entry each, so maps with matching
	 * stacks in the same slots give equal strings regardless of how the map was built. Keys
	 * outside 1 to 9 are ignored.
	 */
	public static String ingredientsMapToString(HashMap<Integer, ItemStack> ings) {
		StringBuilder key = new StringBuilder();
		for (int i = 1; i <= 9; i++) {
			ItemStack is = ings.get(i);
			// Example: a map holding only a stick at slot 1 with data byte 0 yields
			// 1=[t=STICK,d=0];2=[null]; and so on through 9=[null];.
			if (is == null)
				key.append(i + "=[null];");
			else if (is.hasItemMeta()) {
				// Stacks with meta add display name, lore lines and, for skulls, the texture, so
				// named or textured items key differently from plain items of the same type and
				// data.
				key.append(i + "=[t=" + is.getType().toString());
				key.append(",d=" + is.getData().getData());
				ItemMeta im = is.getItemMeta();
				if (im.hasDisplayName())
					key.append(",dm=" + im.getDisplayName());
				
				if (im.hasLore()) {
					key.append(",l=[");
					im.getLore().forEach(lore -> key.append(lore + ";"));
					key.append("]");
				}
				
				if (is.getType().equals(Material.SKULL_ITEM)) {
					String tex = null;
					// If reading the texture throws, the error is printed and the tx part is left
					// out, so the key falls back to type, data, name and lore.
					try {
						tex = PetMethods.getTexture(is);
					} catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e1) {
						System.out.println("Error while converting item to string");
						e1.printStackTrace();
					}
					if (tex != null)
						key.append(",tx=" + tex);
				}
				key.append("];");
			} else
				key.append(i + "=[t=" + is.getType().toString() + ",d=" + is.getData().getData() + "];");
		}
		// Each lore line is written with a trailing semicolon; this turns the final line;] into
		// line]. It also rewrites any ;] that appears inside a name or lore text.
		return key.toString().replace(";]", "]");
	}

	/**
	 * Dispatches on filled-slot count; counts 4 and 5, or anything outside 1 to 9, leave possible
	 * null.
	 */
	private static ArrayList<CustomRecipe> getPossibleShapedRecipes(HashMap<Integer, ItemStack> ings, ItemStack result) {
		ArrayList<CustomRecipe> possible = null;
		if (ings.size() == 1) {
			possible = getShapedRecipe1(ings , result);
		}
		if (ings.size() == 2) {
			possible = getShapedRecipe2(ings , result);
		}
		if (ings.size() == 3) {
			possible = getShapedRecipe3(ings , result);
		}
		if (ings.size() == 6) {
			possible = getShapedRecipe6(ings , result);
		}
		if (ings.size() == 7) {
			possible = getShapedRecipe7(ings , result);
		}
		if (ings.size() == 8) {
			possible = getShapedRecipe8(ings , result);
		}
		if (ings.size() == 9) {
			possible = getShapedRecipe9(ings , result);
		}
		return possible;
	}

	/**
	 * Shaped recipes with 6 or more slots keep only the layout the server gave; 9, 8 and 7 all end
	 * in getShapedRecipe6.
	 */
	private static ArrayList<CustomRecipe> getShapedRecipe9(HashMap<Integer, ItemStack> ings, ItemStack result) {
		return getShapedRecipe8(ings , result);
	}

	private static ArrayList<CustomRecipe> getShapedRecipe8(HashMap<Integer, ItemStack> ings, ItemStack result) {
		return getShapedRecipe7(ings , result);
	}

	private static ArrayList<CustomRecipe> getShapedRecipe7(HashMap<Integer, ItemStack> ings, ItemStack result) {
		return getShapedRecipe6(ings , result);
	}

	/**
	 * Wraps the given map itself, not a copy, in a single recipe.
	 */
	private static ArrayList<CustomRecipe> getShapedRecipe6(HashMap<Integer, ItemStack> ings, ItemStack result) {
		ArrayList<CustomRecipe> r = new ArrayList<>();

		CustomRecipe re = new CustomRecipe();
		re.setIngredients(ings);
		re.setResult(result);

		r.add(re);

		return r;
	}

	/**
	 * Reads slots 1, 2 and 3 for the stick test, so a map lacking any of those keys throws. The
	 * map passed in is rewritten in place, and each recipe stores a clone taken at that step.
	 */
	private static ArrayList<CustomRecipe> getShapedRecipe3(HashMap<Integer, ItemStack> ings, ItemStack result) {
		ArrayList<CustomRecipe> r = new ArrayList<>();

		// With a stick in any of the three slots, the items are laid out as a column and moved
		// across: first slots 1, 4, 7, then 2, 5, 8, then 3, 6, 9, keeping slot 1's item on top.
		if (ings.get(1).getType().equals(Material.STICK) || ings.get(2).getType().equals(Material.STICK)
				|| ings.get(3).getType().equals(Material.STICK)) {

			// Example: {1=A, 2=B, 3=C} becomes {1=A, 4=B, 7=C} after these two puts and the
			// removes below.
			ings.put(4, ings.get(2));
			ings.put(7, ings.get(3));

			ings.remove(2);
			ings.remove(3);

			CustomRecipe r1 = new CustomRecipe();
			r1.setIngredients((HashMap<Integer, ItemStack>) ings.clone());
			r1.setResult(result);
			r.add(r1);

			// Each shift copies the column one step right before removing the old one; removing
			// first would lose the values to copy.
			ings.put(2, ings.get(1));
			ings.put(5, ings.get(4));
			ings.put(8, ings.get(7));

			ings.remove(1);
			ings.remove(4);
			ings.remove(7);

			CustomRecipe r2 = new CustomRecipe();
			r2.setIngredients((HashMap<Integer, ItemStack>) ings.clone());
			r2.setResult(result);
			r.add(r2);

			ings.put(3, ings.get(2));
			ings.put(6, ings.get(5));
			ings.put(9, ings.get(8));

			ings.remove(2);
			ings.remove(5);
			ings.remove(8);

			CustomRecipe r3 = new CustomRecipe();
			r3.setIngredients((HashMap<Integer, ItemStack>) ings.clone());
			r3.setResult(result);
			r.add(r3);

			return r;
		}

		// Without a stick the items stay a row, stored first at 1, 2, 3, then 4, 5, 6, then 7, 8,
		// 9.
		CustomRecipe r1 = new CustomRecipe();
		r1.setIngredients((HashMap<Integer, ItemStack>) ings.clone());
		r1.setResult(result);
		r.add(r1);

		ings.put(4, ings.get(1));
		ings.put(5, ings.get(2));
		ings.put(6, ings.get(3));

		ings.remove(1);
		ings.remove(2);
		ings.remove(3);

		CustomRecipe r2 = new CustomRecipe();
		r2.setIngredients((HashMap<Integer, ItemStack>) ings.clone());
		r2.setResult(result);
		r.add(r2);

		ings.put(7, ings.get(4));
		ings.put(8, ings.get(5));
		ings.put(9, ings.get(6));

		ings.remove(4);
		ings.remove(5);
		ings.remove(6);

		CustomRecipe r3 = new CustomRecipe();
		r3.setIngredients((HashMap<Integer, ItemStack>) ings.clone());
		r3.setResult(result);
		r.add(r3);

		return r;
	}

	/**
	 * Takes the first two stacks in the map's key iteration order; only two wool stacks produce
	 * recipes, anything else returns null. Both stacks are shared by every produced recipe, not
	 * cloned.
	 */
	private static ArrayList<CustomRecipe> getShapedRecipe2(HashMap<Integer, ItemStack> ings, ItemStack result) {
		ArrayList<CustomRecipe> r = new ArrayList<>();

		ItemStack is1 = null;
		ItemStack is2 = null;

		for (int i : ings.keySet()) {
			if (is1 == null) {
				is1 = ings.get(i);
				continue;
			}
			if (is2 == null)
				is2 = ings.get(i);
		}

		if (is1.getType().equals(Material.WOOL) && is2.getType().equals(Material.WOOL)) {
			// Skipping a of 3 and 6 keeps each pair within one row: a runs 1, 2, 4, 5, 7, 8,
			// giving pairs (1,2), (2,3), (4,5), (5,6), (7,8), (8,9), six recipes.
			for (int a = 1; a <= 8; a++) {
				if (!(a == 3 || a == 6 || a == 9)) {
					CustomRecipe recipe = new CustomRecipe();
					HashMap<Integer, ItemStack> ingredients = new HashMap<>();

					ingredients.put(a, is1);
					ingredients.put(a + 1, is2);

					recipe.setResult(result);
					recipe.setIngredients(ingredients);
					r.add(recipe);
				}

			}
			return r;
		}
		return null;
	}

	/**
	 * Places the single stack at each of the nine slots, nine recipes; with more keys the last one
	 * iterated would win.
	 */
	private static ArrayList<CustomRecipe> getShapedRecipe1(HashMap<Integer, ItemStack> ings, ItemStack result) {
		ArrayList<CustomRecipe> r = new ArrayList<>();

		ItemStack is = null;

		for (int i : ings.keySet())
			is = ings.get(i);

		for (int a = 1; a <= 9; a++) {
			CustomRecipe recipe = new CustomRecipe();
			HashMap<Integer, ItemStack> ingredients = new HashMap<>();

			ingredients.put(a, is);

			recipe.setResult(result);
			recipe.setIngredients(ingredients);
			r.add(recipe);
		}

		return r;

	}

	/**
	 * Dispatches on ingredient count; outside 1 to 9 it returns null.
	 */
	public static ArrayList<CustomRecipe> getPossibleShapelessRecipes(ArrayList<ItemStack> ings, ItemStack result) {
		ArrayList<CustomRecipe> possible = null;

		if (ings.size() == 1) {
			possible = getShapelessRecipe1(ings , result);
		}
		if (ings.size() == 2) {
			possible = getShapelessRecipe2(ings , result);
		}
		if (ings.size() == 3) {
			possible = getShapelessRecipe3(ings , result);
		}
		if (ings.size() == 4) {
			possible = getShapelessRecipe4(ings , result);
		}
		if (ings.size() == 5) {
			possible = getShapelessRecipe5(ings , result);
		}
		if (ings.size() == 6) {
			possible = getShapelessRecipe6(ings , result);
		}
		if (ings.size() == 7) {
			possible = getShapelessRecipe7(ings , result);
		}
		if (ings.size() == 8) {
			possible = getShapelessRecipe8(ings , result);
		}
		if (ings.size() == 9) {
			possible = getShapelessRecipe9(ings , result);
		}

		return possible;
	}

	private static ArrayList<CustomRecipe> getShapelessRecipe9(ArrayList<ItemStack> ings, ItemStack result) {
		ArrayList<CustomRecipe> r = new ArrayList<>();
		// Tries every assignment of the nine stacks to slots, about 387 million loop passes; the
		// adjacent-inequality test drops most repeats and the size check the rest, leaving the 9!
		// = 362880 orderings.
		for (int a = 1; a <= 9; a++)
			for (int b = 1; b <= 9; b++)
				for (int c = 1; c <= 9; c++)
					for (int d = 1; d <= 9; d++)
						for (int e = 1; e <= 9; e++)
							for (int f = 1; f <= 9; f++)
								for (int g = 1; g <= 9; g++)
									for (int h = 1; h <= 9; h++)
										for (int i = 1; i <= 9; i++)
											if ((!(a == b || b == c || c == d || d == e || e == f || f == g || g == h
													|| h == i))) {
												CustomRecipe recipe = new CustomRecipe();
												HashMap<Integer, ItemStack> pos = new HashMap<>();
												pos.put(a, ings.get(0));
												pos.put(b, ings.get(1));
												pos.put(c, ings.get(2));
												pos.put(d, ings.get(3));
												pos.put(e, ings.get(4));
												pos.put(f, ings.get(5));
												pos.put(g, ings.get(6));
												pos.put(h, ings.get(7));
												pos.put(i, ings.get(8));

												recipe.setIngredients(pos);
												recipe.setResult(result);
												// Example: a=1, b=2, c=1 passes the adjacency test,
												// but c's put overwrites slot 1, so pos.size() is 8
												// and the placement is dropped.
												if (pos.size() == ings.size())
													customRecipes.add(recipe);
											}

		// r is never filled; the accepted placements were already added to customRecipes above.
		return r;
	}

	private static ArrayList<CustomRecipe> getShapelessRecipe8(ArrayList<ItemStack> ings, ItemStack result) {
		ArrayList<CustomRecipe> r = new ArrayList<>();
		// Same scheme for eight stacks: 9 × 8 × … × 2 = 362880 accepted placements, each added to
		// customRecipes directly.
		for (int a = 1; a <= 9; a++)
			for (int b = 1; b <= 9; b++)
				for (int c = 1; c <= 9; c++)
					for (int d = 1; d <= 9; d++)
						for (int e = 1; e <= 9; e++)
							for (int f = 1; f <= 9; f++)
								for (int g = 1; g <= 9; g++)
									for (int h = 1; h <= 9; h++)
										if ((!(a == b || b == c || c == d || d == e || e == f || f == g || g == h)))
											if ((a != b && b != c && c != d && d != e)) {
												CustomRecipe recipe = new CustomRecipe();
												HashMap<Integer, ItemStack> pos = new HashMap<>();
												pos.put(a, ings.get(0));
												pos.put(b, ings.get(1));
												pos.put(c, ings.get(2));
												pos.put(d, ings.get(3));
												pos.put(e, ings.get(4));
												pos.put(f, ings.get(5));
												pos.put(g, ings.get(6));
												pos.put(h, ings.get(7));

												recipe.setIngredients(pos);
												recipe.setResult(result);
												if (pos.size() == ings.size())
													customRecipes.add(recipe);
											}

		return r;
	}

	private static ArrayList<CustomRecipe> getShapelessRecipe7(ArrayList<ItemStack> ings, ItemStack result) {
		ArrayList<CustomRecipe> r = new ArrayList<>();
		// Seven stacks: 9!/2! = 181440 accepted placements.
		for (int a = 1; a <= 9; a++)
			for (int b = 1; b <= 9; b++)
				for (int c = 1; c <= 9; c++)
					for (int d = 1; d <= 9; d++)
						for (int e = 1; e <= 9; e++)
							for (int f = 1; f <= 9; f++)
								for (int g = 1; g <= 9; g++)
									if ((!(a == b || b == c || c == d || d == e || e == f || f == g)))
										if ((a != b && b != c && c != d && d != e)) {
											CustomRecipe recipe = new CustomRecipe();
											HashMap<Integer, ItemStack> pos = new HashMap<>();
											pos.put(a, ings.get(0));
											pos.put(b, ings.get(1));
											pos.put(c, ings.get(2));
											pos.put(d, ings.get(3));
											pos.put(e, ings.get(4));
											pos.put(f, ings.get(5));
											pos.put(g, ings.get(6));

											recipe.setIngredients(pos);
											recipe.setResult(result);
											if (pos.size() == ings.size())
												customRecipes.add(recipe);
										}
		return r;
	}

	private static ArrayList<CustomRecipe> getShapelessRecipe6(ArrayList<ItemStack> ings, ItemStack result) {
		ArrayList<CustomRecipe> r = new ArrayList<>();
		// Six stacks: 9 × 8 × 7 × 6 × 5 × 4 = 60480 accepted placements.
		for (int a = 1; a <= 9; a++)
			for (int b = 1; b <= 9; b++)
				for (int c = 1; c <= 9; c++)
					for (int d = 1; d <= 9; d++)
						for (int e = 1; e <= 9; e++)
							for (int f = 1; f <= 9; f++)
								if ((!(a == b || b == c || c == d || d == e || e == f)))
									if ((a != b && b != c && c != d && d != e)) {
										CustomRecipe recipe = new CustomRecipe();
										HashMap<Integer, ItemStack> pos = new HashMap<>();
										pos.put(a, ings.get(0));
										pos.put(b, ings.get(1));
										pos.put(c, ings.get(2));
										pos.put(d, ings.get(3));
										pos.put(e, ings.get(4));
										pos.put(f, ings.get(5));

										recipe.setIngredients(pos);
										recipe.setResult(result);
										if (pos.size() == ings.size())
											customRecipes.add(recipe);
									}

		return r;
	}

	private static ArrayList<CustomRecipe> getShapelessRecipe5(ArrayList<ItemStack> ings, ItemStack result) {
		ArrayList<CustomRecipe> r = new ArrayList<>();
		// Five stacks: 9 × 8 × 7 × 6 × 5 = 15120 accepted placements.
		for (int a = 1; a <= 9; a++)
			for (int b = 1; b <= 9; b++)
				for (int c = 1; c <= 9; c++)
					for (int d = 1; d <= 9; d++)
						for (int e = 1; e <= 9; e++)
							if ((!(a == b || b == c || c == d || d == e)))
								if ((a != b && b != c && c != d)) {
									CustomRecipe recipe = new CustomRecipe();
									HashMap<Integer, ItemStack> pos = new HashMap<>();
									pos.put(a, ings.get(0));
									pos.put(b, ings.get(1));
									pos.put(c, ings.get(2));
									pos.put(d, ings.get(3));
									pos.put(e, ings.get(4));

									recipe.setIngredients(pos);
									recipe.setResult(result);
									if (pos.size() == ings.size())
										customRecipes.add(recipe);
								}

		return r;
	}

	private static ArrayList<CustomRecipe> getShapelessRecipe4(ArrayList<ItemStack> ings, ItemStack result) {
		ArrayList<CustomRecipe> r = new ArrayList<>();
		// Four stacks: 9 × 8 × 7 × 6 = 3024 accepted placements; a repeat such as a equal to c is
		// caught only by the size check.
		for (int a = 1; a <= 9; a++)
			for (int b = 1; b <= 9; b++)
				for (int c = 1; c <= 9; c++)
					for (int d = 1; d <= 9; d++)
						if ((!(a == b || b == c || c == d)))
							if ((a != b && b != c)) {
								CustomRecipe recipe = new CustomRecipe();
								HashMap<Integer, ItemStack> pos = new HashMap<>();
								pos.put(a, ings.get(0));
								pos.put(b, ings.get(1));
								pos.put(c, ings.get(2));
								pos.put(d, ings.get(3));

								recipe.setIngredients(pos);
								recipe.setResult(result);

								if (pos.size() == ings.size())
									customRecipes.add(recipe);
							}

		return r;
	}

	private static ArrayList<CustomRecipe> getShapelessRecipe3(ArrayList<ItemStack> ings, ItemStack result) {
		ArrayList<CustomRecipe> r = new ArrayList<>();
		// Example: (a, b, c) = (1, 2, 1) is rejected by the size check because slot 1 is
		// overwritten; 504 distinct ordered triples remain.
		for (int a = 1; a <= 9; a++)
			for (int b = 1; b <= 9; b++)
				for (int c = 1; c <= 9; c++)
					if (!(a == b || b == c))
						if ((a != b)) {
							CustomRecipe recipe = new CustomRecipe();
							HashMap<Integer, ItemStack> pos = new HashMap<>();
							pos.put(a, ings.get(0));
							pos.put(b, ings.get(1));
							pos.put(c, ings.get(2));

							recipe.setIngredients(pos);
							recipe.setResult(result);

							if (pos.size() == ings.size())
								customRecipes.add(recipe);
						}

		return r;
	}

	private static ArrayList<CustomRecipe> getShapelessRecipe2(ArrayList<ItemStack> ings, ItemStack result) {
		ArrayList<CustomRecipe> r = new ArrayList<>();
		// Every ordered pair of different slots, 9 × 8 = 72 recipes; the size check always passes
		// here.
		for (int i = 1; i <= 9; i++)
			for (int t = 1; t <= 9; t++)
				if (t != i) {
					CustomRecipe recipe = new CustomRecipe();
					HashMap<Integer, ItemStack> pos = new HashMap<>();
					pos.put(i, ings.get(0));
					pos.put(t, ings.get(1));

					recipe.setIngredients(pos);
					recipe.setResult(result);

					if (pos.size() == ings.size())
						customRecipes.add(recipe);

				}
		return r;
	}

	private static ArrayList<CustomRecipe> getShapelessRecipe1(ArrayList<ItemStack> ings, ItemStack result) {
		ArrayList<CustomRecipe> r = new ArrayList<>();
		// One recipe per slot, nine in all.
		for (int s1 = 1; s1 <= 9; s1++) {
			CustomRecipe recipe = new CustomRecipe();
			HashMap<Integer, ItemStack> pos = new HashMap<>();
			pos.put(s1, ings.get(0));
			recipe.setIngredients(pos);
			recipe.setResult(result);

			if (pos.size() == ings.size())
				customRecipes.add(recipe);

		}
		return r;
	}

}
