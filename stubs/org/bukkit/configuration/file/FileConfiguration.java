// Stand-in for Bukkit's FileConfiguration: the map SnakeYAML read, looked up by dotted paths.
package org.bukkit.configuration.file;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<String, Object> values;

	public FileConfiguration(Map<String, Object> values) {
		this.values = values;
	}

	private Object get(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public List<String> getStringList(String path) {
		// A missing path throws here, whereas Bukkit returns an empty list.
		return ((List<?>) get(path)).stream().map(String::valueOf).collect(Collectors.toList());
	}

	public String saveToString() {
		return new Yaml().dump(values);
	}

}
