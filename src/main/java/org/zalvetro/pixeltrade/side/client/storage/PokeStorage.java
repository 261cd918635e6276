/*
 * Client-wide list of PokeData tagged with a random id. create() replaces the single instance, and
 * getInstance() returns null until create() is first called.
 */
package org.zalvetro.pixeltrade.side.client.storage;

import java.util.ArrayList;
import java.util.UUID;

public class PokeStorage extends ArrayList<PokeData> {

	private static PokeStorage instance = null;

	public static PokeStorage getInstance() {
		return instance;
	}

	public static PokeStorage create() {
		return instance = new PokeStorage(UUID.randomUUID());
	}

	private final UUID id;

	private PokeStorage(UUID id) {
		this.id = id;
	}

	public UUID getId() {
		return id;
	}
}
