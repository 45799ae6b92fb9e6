package org.elrevo.model.sudoku.rulemanagement;

import java.io.Serializable;
import java.util.List;

import org.elrevo.model.sudoku.field.Cell;
import org.elrevo.model.sudoku.field.Field;

/**
 * A rule defines the "range" of valid values to assign to a cell.
 * The most simple rule for a Sudoku for example would be: Natural integers in the range (0, +Inf).
 * Because another rule of Sudoku is to avoid mutual cells containing the same value in a row/column/square,
 * additionally cell values from the same same restraint group (row/column/square) cannot have duplicate values.
 * <p>
 * As the value range may be specific to every cell in the Field, the rules are applied for every cell separately.
 */
public interface Rule extends Serializable {

	/**
	 * Returns a list of allowed natural integer numbers. The given Cell object will
	 * not be manipulated.
	 *
	 * @param field The source, whose cells will be accessed
	 * @param group A sequence of indices specifies which cells are included
	 * @param cell The Cell from which this list is built
	 * @return A list of allowed natural integer numbers
	 */
	List<Integer> getValidValues(Field<Cell> field, DependencyGroup group, Cell cell);
}
