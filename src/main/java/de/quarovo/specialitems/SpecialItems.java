package de.quarovo.specialitems;

import de.quarovo.specialitems.commands.DragFragCMD;
import de.quarovo.specialitems.customitems.CustomItems;
import de.quarovo.specialitems.customitems.DragonSet;
import de.quarovo.specialitems.dragons.EnderDragonType;
import de.quarovo.specialitems.recipes.CraftingTableClick;
import de.quarovo.specialitems.recipes.CustomRecipe;
import de.quarovo.specialitems.recipes.OpenCraftingTable;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class. onEnable builds one dragon set per EnderDragonType, registers the commands and the
 * Workbench listener, and loads the recipes last, since they read the dragon sets.
 */
public class SpecialItems extends JavaPlugin {

	public static SpecialItems plugin;
	public static FileConfiguration cfg;

	public static ItemStack old_drag_frag;
	public static ItemStack protector_drag_frag;
	public static ItemStack strong_drag_frag;
	public static ItemStack superior_drag_frag;
	public static ItemStack unstable_drag_frag;
	public static ItemStack wise_drag_frag;
	public static ItemStack young_drag_frag;

	public static SpecialItems getInstance() {
		return plugin;
	}

	@Override
	public void onEnable() {
		plugin = this;
		saveDefaultConfig();
		cfg = getConfig();
		for (EnderDragonType type : EnderDragonType.values())
			CustomItems.dragonSets.add(new DragonSet(type));
		old_drag_frag = getFragment(EnderDragonType.OLD);
		protector_drag_frag = getFragment(EnderDragonType.PROTECTOR);
		strong_drag_frag = getFragment(EnderDragonType.STRONG);
		superior_drag_frag = getFragment(EnderDragonType.SUPERIOR);
		unstable_drag_frag = getFragment(EnderDragonType.UNSTABLE);
		wise_drag_frag = getFragment(EnderDragonType.WISE);
		young_drag_frag = getFragment(EnderDragonType.YOUNG);
		getCommand("dragfrag").setExecutor(new DragFragCMD());
		getCommand("workbench").setExecutor(new OpenCraftingTable());
		getServer().getPluginManager().registerEvents(new CraftingTableClick(), this);
		CustomRecipe.loadMCRecipes();
	}

	/**
	 * The sets are added in values() order, so a type's ordinal is its index in dragonSets.
	 */
	private static ItemStack getFragment(EnderDragonType type) {
		return CustomItems.dragonSets.get(type.ordinal()).getFragment();
	}
}
