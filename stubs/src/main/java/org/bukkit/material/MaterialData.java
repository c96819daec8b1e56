package org.bukkit.material;

import org.bukkit.Material;

/** Stand-in for the Bukkit 1.12.2 API, not the real server: a material with its data byte. */
public class MaterialData {
	private final Material type;
	private final byte data;

	public MaterialData(Material type, byte data) {
		this.type = type;
		this.data = data;
	}

	public byte getData() {
		return data;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof MaterialData && type == ((MaterialData) obj).type && data == ((MaterialData) obj).data;
	}

	@Override
	public int hashCode() {
		return type.hashCode() * 31 + data;
	}

	@Override
	public String toString() {
		return type + "(" + data + ")";
	}
}
