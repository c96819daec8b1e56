package standin;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** Part of the stand-in server, not the real one: slots that hold copies of the stacks put in, null when empty. */
public class StandInInventory implements Inventory {
	private final ItemStack[] slots;
	private final String title;

	public StandInInventory(int size, String title) {
		this.slots = new ItemStack[size];
		this.title = title;
	}

	@Override
	public int getSize() {
		return slots.length;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public ItemStack getItem(int index) {
		return slots[index];
	}

	/** Null, AIR or an amount below 1 empties the slot. */
	@Override
	public void setItem(int index, ItemStack item) {
		slots[index] = item == null || item.getType() == Material.AIR || item.getAmount() < 1 ? null : item.clone();
	}

	/** Tops up similar stacks to 64 first, then fills empty slots; returns what did not fit, by argument index. */
	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftOver = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			ItemStack left = items[i].clone();
			for (int pass = 0; pass < 2 && left.getType() != Material.AIR; pass++)
				for (int slot = 0; slot < slots.length && left.getAmount() > 0; slot++) {
					if (pass == 0 ? !left.isSimilar(slots[slot]) : slots[slot] != null)
						continue;
					if (slots[slot] == null) {
						slots[slot] = left.clone();
						slots[slot].setAmount(0);
					}
					int moved = Math.max(0, Math.min(64 - slots[slot].getAmount(), left.getAmount()));
					slots[slot].setAmount(slots[slot].getAmount() + moved);
					left.setAmount(left.getAmount() - moved);
				}
			if (left.getAmount() > 0 && left.getType() != Material.AIR)
				leftOver.put(i, left);
		}
		return leftOver;
	}

	@Override
	public int firstEmpty() {
		for (int slot = 0; slot < slots.length; slot++)
			if (slots[slot] == null)
				return slot;
		return -1;
	}

	/** A player's 36 slots. */
	static class Player extends StandInInventory implements PlayerInventory {
		Player() {
			super(36, "Player");
		}
	}
}
