// Stand-in for the Bukkit server API: a section of a YAML file, read and written by dotted paths.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
	protected Map<String, Object> map;

	public ConfigurationSection(Map<String, Object> map) {
		this.map = map;
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> parent(String[] keys, boolean create) {
		Map<String, Object> m = map;
		for (int i = 0; i < keys.length - 1 && m != null; i++) {
			Object child = m.get(keys[i]);
			if (!(child instanceof Map) && create) {
				child = new LinkedHashMap<String, Object>();
				m.put(keys[i], child);
			}
			m = child instanceof Map ? (Map<String, Object>) child : null;
		}
		return m;
	}

	public Object get(String path) {
		String[] keys = path.split("\\.");
		Map<String, Object> m = parent(keys, false);
		return m == null ? null : m.get(keys[keys.length - 1]);
	}

	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		if (value == null) {
			Map<String, Object> m = parent(keys, false);
			if (m != null)
				m.remove(keys[keys.length - 1]);
		} else {
			parent(keys, true).put(keys[keys.length - 1], value);
		}
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		return getString(path, null);
	}

	public String getString(String path, String def) {
		Object o = get(path);
		return o == null ? def : o.toString();
	}

	public int getInt(String path) {
		Object o = get(path);
		return o instanceof Number ? ((Number) o).intValue() : 0;
	}

	public long getLong(String path) {
		Object o = get(path);
		return o instanceof Number ? ((Number) o).longValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		Object o = get(path);
		if (o instanceof List)
			for (Object item : (List<?>) o)
				list.add(String.valueOf(item));
		return list;
	}

	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		if (path.isEmpty())
			return this;
		Object o = get(path);
		return o instanceof Map ? new ConfigurationSection((Map<String, Object>) o) : null;
	}

	public Set<String> getKeys(boolean deep) {
		// The deep flag is ignored and only top-level keys come back, where Bukkit with true also
		// lists nested paths such as a.b.
		return new LinkedHashSet<String>(map.keySet());
	}
}
