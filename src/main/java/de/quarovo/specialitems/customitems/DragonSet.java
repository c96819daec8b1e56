package de.quarovo.specialitems.customitems;

import de.quarovo.specialitems.dragons.EnderDragonType;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The fragment (a player head) and the four leather armour pieces of one dragon type, named after it, e.g.
 * "Superior Dragon Fragment". The getters hand out clones, so callers may change what they get.
 */
public class DragonSet {
	private final ItemStack fragment;
	private final ItemStack helmet;
	private final ItemStack chestplate;
	private final ItemStack leggings;
	private final ItemStack boots;

	public DragonSet(EnderDragonType type) {
		String name = type.name().charAt(0) + type.name().substring(1).toLowerCase() + " Dragon ";
		fragment = named(new ItemStack(Material.SKULL_ITEM, 1, (short) 3), "&5" + name + "Fragment");
		helmet = named(new ItemStack(Material.LEATHER_HELMET), "&6" + name + "Helmet");
		chestplate = named(new ItemStack(Material.LEATHER_CHESTPLATE), "&6" + name + "Chestplate");
		leggings = named(new ItemStack(Material.LEATHER_LEGGINGS), "&6" + name + "Leggings");
		boots = named(new ItemStack(Material.LEATHER_BOOTS), "&6" + name + "Boots");
	}

	private static ItemStack named(ItemStack is, String name) {
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
		is.setItemMeta(im);
		return is;
	}

	public ItemStack getFragment() {
		return fragment.clone();
	}

	public ItemStack getHelmet() {
		return helmet.clone();
	}

	public ItemStack getChestplate() {
		return chestplate.clone();
	}

	public ItemStack getLeggings() {
		return leggings.clone();
	}

	public ItemStack getBoots() {
		return boots.clone();
	}
}
