package org.elrevo.model.game;

import java.io.Serializable;

/**
 * The player whose moves and notes they are; a singleplayer game has one.
 */
public final class Player implements Serializable {

	private static final long serialVersionUID = 3110577442617370128L;

	private final String name;

	public Player(final String name) {
		if (name == null) {
			throw new IllegalArgumentException("name is null");
		}
		this.name = name;
	}

	public String getName() {
		return this.name;
	}
}
