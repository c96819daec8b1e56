/*
 * Holds only a string identifier, set at construction and read back through a getter.
 */
package de.quarovo.specialitems.abilities;

public class Tripleshot {
	private String identifier;
	
	public Tripleshot(String identifier) {
		this.identifier = identifier;
	}
	
	public String getIdentifier() {
		return identifier;
	}
}
