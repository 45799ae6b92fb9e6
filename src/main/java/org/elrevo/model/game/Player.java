package org.elrevo.model.game;

import java.io.Serializable;

/**
 * The player whose moves and notes they are; a singleplayer game has one. A player is told apart
 * from another by identity alone.
 */
public final class Player implements Serializable {

	private static final long serialVersionUID = 3110577442617370128L;
}
