/*
 * Holds an ability's identifier, mana cost and cooldown. The constructor sets them and the getters
 * read them back; nothing here changes them later.
 */
package de.quarovo.specialitems.abilities;

public class FireBlast {
	private int mana;
	private String identifier;
	private int cooldown;

	public FireBlast(String identifier, int mana, int cooldown) {
		this.mana = mana;
		this.identifier = identifier;
		this.cooldown = cooldown;
	}

	public int getCooldown() {
		return cooldown;
	}

	public int getManaCost() {
		return mana;
	}

	public String getIdentifier() {
		return identifier;
	}

}
