/*
 * Gives a player a set of seven dragon fragment items, with the permission node and every reply
 * text read from the plugin config at call time. Players without permission and non-player senders
 * get a configured message instead.
 */
package de.quarovo.specialitems.commands;

import de.quarovo.specialitems.SpecialItems;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DragFragCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission(SpecialItems.cfg.getString("commands.dragfrag.permission"))) {
				// With any arguments, a permitted player gets no items and no message.
				if (args.length == 0) {
					p.getInventory().addItem(SpecialItems.old_drag_frag);
					p.getInventory().addItem(SpecialItems.protector_drag_frag);
					p.getInventory().addItem(SpecialItems.strong_drag_frag);
					p.getInventory().addItem(SpecialItems.superior_drag_frag);
					p.getInventory().addItem(SpecialItems.unstable_drag_frag);
					p.getInventory().addItem(SpecialItems.wise_drag_frag);
					p.getInventory().addItem(SpecialItems.young_drag_frag);
					// The confirmation is sent after all seven addItem calls.
					p.sendMessage(
							ChatColor.translateAlternateColorCodes('&', SpecialItems.cfg.getString("commands.dragfrag.dragfrag")));
				}
			} else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', SpecialItems.cfg.getString("no_permission")));
			}
		}

		else {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', SpecialItems.cfg.getString("no_player")));
			// Returning false makes Bukkit also show the command's usage text to the console or
			// other sender.
			return false;
		}
		// Reached for every player sender, even on missing permission.
		return true;
	}
}
