// Bukkit API stand-in: the config file laid over the defaults, saved with them.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	final Map<String, Object> merged;

	public FileConfiguration(File file) throws IOException {
		merged = merge(new Yaml().load(getClass().getResourceAsStream("/config.yml")), file.exists() ? new Yaml().load(new FileReader(file)) : new HashMap<>());
	}

	static Map<String, Object> merge(Map<String, Object> defaults, Map<String, Object> values) {
		values.forEach((key, value) -> defaults.merge(key, value, (d, v) -> d instanceof Map ? merge((Map) d, (Map) v) : v));
		return defaults;
	}

	public FileConfiguration options() { return this; }

	/**
	 * The flag is ignored: defaults are always merged and saved.
	 */
	public FileConfiguration copyDefaults(boolean value) { return this; }

	public Object get(String path) {
		Object Value = merged;
		for(String key : path.split("\\.")) {
			Value = ((Map<?, ?>) Value).get(key);
		}
		return Value;
	}

	/**
	 * Missing keys make getInt and getBoolean throw; Bukkit gives 0 and false.
	 */
	public int getInt(String path) { return (Integer) get(path); }
	public String getString(String path) { return (String) get(path); }
	public boolean getBoolean(String path) { return (Boolean) get(path); }
	public List<String> getStringList(String path) { return (List<String>) get(path); }

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml().dump(merged).getBytes());
	}
}
