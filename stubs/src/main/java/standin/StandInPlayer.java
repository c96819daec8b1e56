package standin;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** Part of the stand-in server, not the real one: a player with 36 slots, a cursor and at most one open view. */
public class StandInPlayer extends StandInSender implements Player {
	private final StandInServer server;
	private final PlayerInventory inventory = new StandInInventory.Player();
	private InventoryView view;
	ItemStack cursor;

	StandInPlayer(StandInServer server, String name) {
		super(name, "[" + name + "] ", false);
		this.server = server;
	}

	@Override
	public UUID getUniqueId() {
		// Unlike a server, which takes the id from the player's profile, this stub derives it from
		// the name alone, so the same name always gets the same id.
		return UUID.nameUUIDFromBytes(getName().getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public World getWorld() {
		return server.world;
	}

	/** Every player stands at the world's spawn. */
	@Override
	public Location getLocation() {
		return new Location(server.world, 0, 64, 0);
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	/** Closes the open view first, as the server does. */
	@Override
	public InventoryView openInventory(Inventory top) {
		if (view != null)
			closeInventory();
		HumanEntity player = this;
		// This stub fires no InventoryOpenEvent. A server fires one and opens no view if a
		// listener cancels it.
		view = new InventoryView() {
			@Override
			public Inventory getTopInventory() {
				return top;
			}

			@Override
			public Inventory getBottomInventory() {
				return inventory;
			}

			@Override
			public HumanEntity getPlayer() {
				return player;
			}
		};
		return view;
	}

	@Override
	public InventoryView getOpenInventory() {
		return view;
	}

	@Override
	public void closeInventory() {
		if (view == null)
			return;
		server.fire(new InventoryCloseEvent(view));
		view = null;
	}

	@Override
	public ItemStack getItemOnCursor() {
		return cursor == null ? new ItemStack(Material.AIR) : cursor;
	}

	@Override
	public void setItemOnCursor(ItemStack item) {
		cursor = item == null || item.getType() == Material.AIR ? null : item.clone();
	}
}
