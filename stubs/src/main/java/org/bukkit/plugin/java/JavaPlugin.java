package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/** Stand-in for the Bukkit 1.12.2 API, not the real server. The server calls init, then onEnable. */
public abstract class JavaPlugin implements Plugin {
	private Server server;
	private ClassLoader classLoader;
	private File dataFolder;
	private FileConfiguration config;

	public final void init(Server server, ClassLoader classLoader, File dataFolder) {
		this.server = server;
		this.classLoader = classLoader;
		this.dataFolder = dataFolder;
	}

	public void onEnable() {
	}

	@Override
	public final Server getServer() {
		return server;
	}

	public PluginCommand getCommand(String name) {
		return server.getPluginCommand(name);
	}

	/** Copies the jar's config.yml into the data folder unless it is there already. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists())
			return;
		dataFolder.mkdirs();
		try (InputStream in = classLoader.getResourceAsStream("config.yml")) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Unlike Bukkit, which also takes defaults from the config.yml in the jar, this stub loads
	 * only the file in the data folder.
	 */
	public FileConfiguration getConfig() {
		if (config == null)
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		return config;
	}
}
