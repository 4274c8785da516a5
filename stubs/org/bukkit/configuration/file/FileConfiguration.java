// Stand-in for the Bukkit server API: a configuration loaded from and saved to a file through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.FileOutputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public abstract class FileConfiguration extends ConfigurationSection {
	public FileConfiguration() {
		super(new LinkedHashMap<String, Object>());
	}

	public void load(File file) throws IOException, InvalidConfigurationException {
		try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			load(in);
		}
	}

	public void load(Reader in) throws InvalidConfigurationException {
		Object root;
		try {
			root = new Yaml().load(in);
		} catch (YAMLException e) {
			throw new InvalidConfigurationException(e);
		}
		if (root != null && !(root instanceof Map))
			throw new InvalidConfigurationException(new YAMLException("top level is not a map"));
		map = root == null ? new LinkedHashMap<String, Object>() : stringKeys((Map<?, ?>) root);
	}

	// Map keys such as a kit's content numbers read back as strings, as the plugin looks them up.
	private static Map<String, Object> stringKeys(Map<?, ?> in) {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		for (Map.Entry<?, ?> e : in.entrySet())
			out.put(String.valueOf(e.getKey()), e.getValue() instanceof Map ? stringKeys((Map<?, ?>) e.getValue()) : e.getValue());
		return out;
	}

	/**
	 * Unlike Bukkit, which first creates the file's missing parent folders, this save fails with
	 * an IOException when the folder does not exist.
	 */
	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(map, out);
		}
	}
}
