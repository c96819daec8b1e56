package com.mojang.authlib.properties;

/** Stand-in for authlib's Property, not the real library. */
public class Property {
	private final String name;
	private final String value;

	public Property(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
