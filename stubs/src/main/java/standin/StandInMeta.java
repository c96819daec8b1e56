package standin;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

import com.mojang.authlib.GameProfile;

/** Part of the stand-in server, not the real one: the item meta with display name, lore and flags. */
public class StandInMeta implements ItemMeta {
	private String displayName;
	private List<String> lore;
	private EnumSet<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

	/** A new meta for the type: none for AIR, a SkullMeta for a head. */
	public static ItemMeta create(Material type) {
		return type == Material.AIR ? null : type == Material.SKULL_ITEM ? new Skull() : new StandInMeta();
	}

	@Override
	public boolean hasDisplayName() {
		return displayName != null;
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public boolean hasLore() {
		return lore != null;
	}

	@Override
	public List<String> getLore() {
		return lore == null ? null : new ArrayList<>(lore);
	}

	@Override
	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	@Override
	public void addItemFlags(ItemFlag... itemFlags) {
		for (ItemFlag flag : itemFlags)
			flags.add(flag);
	}

	@Override
	public StandInMeta clone() {
		try {
			StandInMeta copy = (StandInMeta) super.clone();
			copy.setLore(lore);
			copy.flags = EnumSet.copyOf(flags);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new Error(e);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null || obj.getClass() != getClass())
			return false;
		StandInMeta other = (StandInMeta) obj;
		return Objects.equals(displayName, other.displayName) && Objects.equals(lore, other.lore) && flags.equals(other.flags);
	}

	@Override
	public int hashCode() {
		return Objects.hash(displayName, lore, flags);
	}

	/** A head's meta; like the server's, it keeps the head's profile in a private field named profile. */
	static class Skull extends StandInMeta implements SkullMeta {
		private GameProfile profile;

		@Override
		public boolean equals(Object obj) {
			return super.equals(obj) && Objects.equals(profile, ((Skull) obj).profile);
		}

		@Override
		public int hashCode() {
			return super.hashCode();
		}
	}
}
