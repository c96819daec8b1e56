package org.bukkit.configuration.file;

import java.util.Map;

/** Stand-in for the Bukkit 1.12.2 API, not the real server: values read by dotted paths. */
public abstract class FileConfiguration {
	protected Map<?, ?> root;

	public String getString(String path) {
		Object value = root;
		for (String key : path.split("\\."))
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value == null ? null : value.toString();
	}
}
