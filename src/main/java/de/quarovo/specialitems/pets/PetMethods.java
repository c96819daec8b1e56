package de.quarovo.specialitems.pets;

import java.lang.reflect.Field;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

public class PetMethods {

	/**
	 * Reads the GameProfile from the head meta's private "profile" field and returns the value of its
	 * "textures" property, or null when the head has no profile or no texture.
	 */
	public static String getTexture(ItemStack is)
			throws NoSuchFieldException, SecurityException, IllegalArgumentException, IllegalAccessException {
		SkullMeta meta = (SkullMeta) is.getItemMeta();
		Field profileField = meta.getClass().getDeclaredField("profile");
		profileField.setAccessible(true);
		GameProfile profile = (GameProfile) profileField.get(meta);
		if (profile == null)
			return null;
		for (Property property : profile.getProperties().get("textures"))
			return property.getValue();
		return null;
	}
}
