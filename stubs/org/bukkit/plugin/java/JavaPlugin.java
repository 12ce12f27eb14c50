// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;

import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	File configFile;
	FileConfiguration config;

	public final void init(File dataFolder) throws IOException {
		configFile = new File(dataFolder, "config.yml");
		config = new FileConfiguration(configFile);
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
	public FileConfiguration getConfig() { return config; }

	public void saveConfig() {
		// Throws on failure; Bukkit's saveConfig only logs.
		try {
			config.save(configFile);
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
