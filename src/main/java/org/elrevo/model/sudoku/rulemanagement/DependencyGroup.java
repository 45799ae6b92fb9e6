package org.elrevo.model.sudoku.rulemanagement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.elrevo.model.sudoku.field.Cell;
import org.elrevo.model.sudoku.field.Field;

// A dependency group consists of all cells related by a rule, which will lead
// to a conflict on equality (Or other rules) There is one group for each rule
// and corresponding set of cells. Examples may be, 9 number mandate in every
// row of the 9x9 sudoku (no double digit constraint)
public class DependencyGroup implements Serializable {

	private static final long serialVersionUID = -5880127787614777904L;

	/* ***** Fields ******************************************************* */

	private List<Integer> indices;
	private Rule rule;

	/* ***** Constructors ************************************************* */

	/**
	 * Initializes the DependencyGroup object with appropriate values for its fields.
	 * 
	 * @param rule Applying rule
	 * @param indices Indices of the corresponding cells
	 * @throws IllegalArgumentException iff <code>indices</code> or <code>rule</code> is null
	 */
	public DependencyGroup(final Rule rule, final List<Integer> indices) throws IllegalArgumentException {
		if (rule == null || indices == null) {
			throw new IllegalArgumentException();
		}

		// The list is copied, so later changes to the caller's list do not alter the group.
		// Indices are not checked here; one outside the field only fails when resolved in
		// getCells.
		this.indices = new ArrayList<>(indices);
		this.rule = rule;
	}

	/* ***** Getters/Setters ********************************************** */

	/**
	 * Returns the applying Rule.
	 *
	 * @return Applying Rule.
	 */
	public Rule getRule() {
		return this.rule;
	}

	/**
	 * Resolves the a list of cell indices corresponding to cells within the given field.
	 * Returns the resolved List. This List will contain the same Cell objects in the same order as in <code>indices</code>.
	 *
	 * @param field source which will be accessed for resolving the cell List
	 * @return List of Cells
	 * @throws IllegalArgumentException iff <code>field</code> is null
	 */
	public List<Cell> getCells(final Field<Cell> field) throws IllegalArgumentException {
		if (field == null) {
			throw new IllegalArgumentException();
		}

		final List<Cell> returnedCells = new ArrayList<>(this.indices.size());
		// A repeated index yields the same Cell object twice. Any index the field rejects aborts
		// the whole call with IllegalArgumentException, and no partial list is returned.
		for (final int cellIndex : this.indices) {
			try {
				returnedCells.add(field.getCell(cellIndex));
			}
			catch (IllegalArgumentException illegalArgumentException) {
				throw illegalArgumentException;
			}
		}
		return returnedCells;
	}

	/**
	 * Returns an unmodifiable view of the <code>indices</code> field
	 *
	 * @return The associated cell indices
	 */
	List<Integer> getIndices() {
		// DependencyManager uses this package-private view to match indices without resolving
		// cells against a field.
		return Collections.unmodifiableList(this.indices);
	}
}
