package org.elrevo.model.sudoku.field;

import java.io.Serializable;

/**
 * Interface Cell represents a cell in the Sudoku's field.
 * Each cell can have a value between 0 (not set) and +Inf (properly set).
 */
public interface Cell extends Serializable, Cloneable {

	/**
	 * Returns the value of this Cell.
	 *
	 * @return the value of this Cell
	 */
	int getValue();

	/**
	 * Returns the unique identifying Index of this cell
	 *
	 * @return the unique identifying Index of this Cell.
	 */
	int getIndex();

	/**
	 * Returns whether the Cell is an Initial Cell of the Sudoku.
	 * Internal values of initial cells are not editable by the User.
	 *
	 * @return true iff the Cell is an Initial Cell
	 */
	boolean isInitial();

	/**
	 * Returns whether the Cell is properly set. (Value is higher than 0)
	 *
	 * @return true iff the value of the Cell is > 0.
	 */
	boolean isSet();

	/**
	 * Returns a shallow clone of this Cell.
	 *
	 * @return a shallow clone of this Cell.
	 */
	Object clone();
}
