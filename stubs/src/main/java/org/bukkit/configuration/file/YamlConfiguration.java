package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit 1.12.2 API, not the real server. */
public class YamlConfiguration extends FileConfiguration {
	/**
	 * Read errors throw here; Bukkit logs them and returns an empty configuration.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (InputStream in = Files.newInputStream(file.toPath())) {
			config.root = new Yaml().load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return config;
	}
}
