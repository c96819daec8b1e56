package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/** Part of the stand-in server, not the real one: one world whose ground keeps the items dropped on it. */
public class StandInWorld implements World {
	public final List<ItemStack> ground = new ArrayList<>();

	@Override
	public Item dropItemNaturally(Location location, ItemStack item) {
		ground.add(item.clone());
		return new Item() {
		};
	}
}
