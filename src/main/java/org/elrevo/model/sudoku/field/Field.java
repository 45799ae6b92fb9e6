package org.elrevo.model.sudoku.field;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Field<T extends Cell> implements Cloneable, Serializable {

	private static final long serialVersionUID = -2097355744839829536L;

	/* ***** Private Fields ********************************************** */

	// Vector of Cells in a List. One-dimensional visualisation of the
	// 2D field. Using the vector information specified in the FieldStructure, a vector
	// index can be converted to x/y coordinates and vice-versa.
	// All Cells have to exhibit the getIndex() function,
	// as well as unique indices.
	private List<T> cells;

	/**
	 * Information about the physical structure of the 2D Field is entailed in this unindexed <code>FieldStructure</code> object.
	 */
	private FieldStructure structure;

	/* ***** Constructors ************************************************ */

	/**
	 * Initializes the Field with a filled Field of cells.
	 * Cell coordinates have to be consecutive, which means that all Cells
	 * Indices have to be in <(0, width*height-1)>.
	 * Furthermore the Initial Indices have to be unique.
	 *
	 * @param cells A List of filled cells with consecutive initial indices.
	 * @param structure Physical structure of the 2D Sudoku Field
	 */
	Field(List<T> cells, final FieldStructure structure) throws IllegalArgumentException {
		if(cells == null || structure == null) {
			throw new IllegalArgumentException();
		}

		// The list is kept by reference. Neither its size nor the cell indices are checked against
		// the structure.
		this.cells = cells;
		this.structure = structure;
	}

	/* ***** Public Methods *********************************************** */

	/**
	 * Returns whether the filled 2D Field contains only set Cells.
	 *
	 * @return whether the filled 2D Field contains only set Cells.
	 */
	public boolean isFilled() {
		// An empty field counts as filled.
		for (T cell : this.cells) {
			if(!cell.isSet()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns the cell stored at (x, y).
	 *
	 * @param x The unindexed x-axis (horizontal) coordinate of the Cell
	 * @param y The unindexed y-axis (vertical) coordinate of the Cell
	 * @return The Cell at (x, y)
	 */
	public T getCell(final int x, final int y) throws IllegalArgumentException {
		try {
			return this.cells.get(this.structure.getIndex(x, y));
		}
		catch (IllegalArgumentException illegalArgumentException) {
			throw illegalArgumentException;
		}
	}

	/**
	 * Returns the cell stored at index.
	 *
	 * @param index Index of the desired Cell
	 * @return The Cell at index
	 */
	public T getCell(final int index) throws IllegalArgumentException {
		// The bound comes from the structure, e.g. indices 0 to 80 for a 9x9 RectangleStructure.
		if (index < 0 || index >= this.structure.getUsedSlotCount()) {
			throw new IllegalArgumentException("Illegal index");
		}
		return this.cells.get(index);
	}

	public FieldStructure getStructure()
	{
		return structure;
	}

	/**
	 * Returns an unmodifiable view of the internal cells vector.
	 *
	 * @return An unmodifiable view of the internal cells vector
	 */
	public List<T> getCells() {
		// The view blocks changes to the list, but the cells it returns are the live, mutable
		// ones.
		return Collections.unmodifiableList(this.cells);
	}

	/* ***** Methods in interface Cloneable ****************************** */

	@Override
	public Field<T> clone() {
		final List<T> clonedCells = new ArrayList<>(this.cells.size());
		for (T cell : this.cells) {
			// Each cell is cloned, so value edits on the copy leave this field unchanged; the
			// structure is shared. The cast relies on clone returning the cell's own type, as
			// DataCell.clone does.
			clonedCells.add((T) cell.clone());
		}
		return new Field<>(clonedCells, this.structure);
	}

	/* ***** Converting -> Use with care ********************************* */

	/**
	 * Creates a new Field of type Cell with the same Cells as this Field.
	 *
	 * USE WITH CARE!!!
	 *
	 * This Field does not have to be in the first place of type Cell, because of the extendability of class Cell.
	 *
	 * @return A new non-cloned Field of type Cell, with the same Cells as this Field
	 */
	public Field<Cell> convert()
	{
		final List<Cell> convertedCells = new ArrayList<>(this.cells.size());
		for (T cell : this.cells)
		{
			// Cells are not cloned, so both fields hold the same cell objects and only the list is
			// new.
			convertedCells.add(cell);
		}

		return new Field<>(convertedCells, this.structure);
	}
}
