package de.quarovo.specialitems.customitems;

import java.util.ArrayList;

/**
 * Holds one DragonSet per EnderDragonType, filled in values() order when the plug-in is enabled.
 */
public class CustomItems {
	public static ArrayList<DragonSet> dragonSets = new ArrayList<DragonSet>();
}
