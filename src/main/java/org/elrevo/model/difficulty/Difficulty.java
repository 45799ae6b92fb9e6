package org.elrevo.model.difficulty;

/**
 * The difficulties, in the order of the singleplayer difficulty list: a stored value is an index
 * into values(). The harder, the larger the share of cells left empty.
 */
public enum Difficulty {
	EASY(0.45),
	MEDIUM(0.55),
	HARD(0.65);

	private final double emptyShare;

	Difficulty(final double emptyShare) {
		this.emptyShare = emptyShare;
	}

	/**
	 * @return the share of a field's cells that start empty, between 0 and 1
	 */
	public double getEmptyShare() {
		return this.emptyShare;
	}
}
