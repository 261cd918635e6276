/*
 * Holds values of mixed types under string names, read and written through typed keys.
 */
package org.zalvetro.pixeltrade.common.uril;

import java.util.HashMap;

public class DataMap {
	
	public interface Key<T> {
		String getName();
	}
	public static <T> Key<T> createKey(String name) {
		return new Key<T>() {
			@Override
			public String getName() {
				return name;
			}
		};
	}
	
	private final HashMap<String, Object> values = new HashMap<>();
	
	public boolean contains(String key) {
		return values.containsKey(key);
	}
	
	@SuppressWarnings("unchecked")
	public <T> T get(Key<T> key) {
		// This cast is unchecked. Values are keyed only by name, so two keys with the same name
		// share one slot, and a name that was never set gives null.
		return (T)values.get(key.getName());
	}
	
	public <T> DataMap set(Key<T> key, T value) {
		values.put(key.getName(), value);
		return this;
	}

}
