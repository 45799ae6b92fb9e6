package org.elrevo.model.sudoku.rulemanagement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.elrevo.model.sudoku.field.Cell;
import org.elrevo.model.sudoku.field.Field;

// The upper limit governs the max. threshold for cell values.
public class UpperLimitRule implements Rule {

	private static final long serialVersionUID = -8736050171681078014L;

	private List<Integer> bufferedValidValueList;

	/**
	 * Initializes the UpperLimitRule with a given upper limit for cell values.
	 * Convenient method to keep a maximum-length list shared around the board for each cell and operations.
	 * The list is unmodifiable, as the list object is shared around.
	 *
	 * @param size The upper limit "n" of valid values
	 */
	public UpperLimitRule(final int size) {
		// A size below 1 is rejected, so the list is never empty.
		if (size < 1) {
			throw new IllegalArgumentException();
		}

		// The list is built once per rule; size 9 gives [1, 2, ..., 9].
		this.bufferedValidValueList = new ArrayList<>(size);
		for (int i = 1; i <= size; i++) {
			this.bufferedValidValueList.add(i);
		}
		// The single list handed to every caller is wrapped so no caller can change it. Callers
		// that need to remove values must copy it first.
		this.bufferedValidValueList = Collections.unmodifiableList(this.bufferedValidValueList);
	}

	/**
	 * Returns a list of allowed natural integer numbers in the range (1, ... n]. The given Cell object
	 * will not be manipulated.
	 * <p>
	 * Specifies the upper bound of possible values.
	 * <p>
	 * The range is static. For the upper bound, see <code> UpperLimitRule(int) </code>.
	 *
	 * @param field The source, whose cells will be accessed
	 * @param group A sequence of indices specifies which cells are included
	 * @param cell The Cell from which this list is built
	 * @return An immutable natural integer number list with a range (1, ... , n].
	 */
	@Override
	public List<Integer> getValidValues(final Field<Cell> field, final DependencyGroup group, final Cell cell) {
		// field, group and cell are ignored, so every cell gets the same list object.
		return this.bufferedValidValueList;
	}
}
