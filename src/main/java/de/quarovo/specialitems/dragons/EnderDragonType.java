/*
 * Names seven fixed kinds of ender dragon as plain enum constants.
 */
package de.quarovo.specialitems.dragons;

public enum EnderDragonType {
	SUPERIOR,
	PROTECTOR,
	OLD,
	YOUNG,
	WISE,
	UNSTABLE,
	STRONG;
	
}
