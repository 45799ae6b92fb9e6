package org.elrevo.model.sudoku.field;

import java.io.Serializable;

// Unindexed Field for the Sudoku object
public interface FieldStructure extends Serializable {

	/* ***** Public Methods ********************************************** */

	/**
	 * Returns 2D Field's width
	 * (Actually the Maximal x-index + 1)
	 *
	 * @return 2D Field's width
	 */
	int getWidth();

	/**
	 * Returns 2D Field's height
	 * (Actually the Maximal y-index + 1)
	 *
	 * @return 2D Field's height
	 */
	int getHeight();

	/**
	 * Returns the index of the Cell in the Field's vector at  (x, y).
	 *
	 * @param x The unindexed x-axis (horizontal) coordinate of the Cell
	 * @param y The unindexed y-axis (vertical) coordinate of the Cell
	 * @return The index of the Cell in the Field's vector at  (x, y)
	 */
	int getIndex(int x, int y) throws IllegalArgumentException;

	/**
	 * This method returns the amount of indices that have to be reserved in an index-vector storing all
	 * cell elements.
	 *
	 * @return Amount of slots which have to be reserved in the index-vector
	 */
	int getUsedSlotCount() throws IllegalArgumentException;

	/**
	 * Returns whether there will ever be a Cell at (x, y),
	 * so if (x, y) is in bounds.
	 *
	 * @param x The unindexed x-axis (horizontal) coordinate of the Cell
	 * @param y The unindexed y-axis (vertical) coordinate of the Cell
	 * @return whether there will ever be a Cell at (x, y)
	 */
	boolean isSlotUsed(int x, int y) throws IllegalArgumentException;
}
