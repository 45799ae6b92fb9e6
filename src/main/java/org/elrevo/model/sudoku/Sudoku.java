package org.elrevo.model.sudoku;

import java.io.Serializable;

import org.elrevo.model.sudoku.field.Cell;
import org.elrevo.model.sudoku.field.Field;
import org.elrevo.model.sudoku.rulemanagement.DependencyManager;

/**
 * Encapsulates data of a Sudoku: Field and associated rules.
 * Implements the <code>Cloneable</code> interface.
 */
public final class Sudoku<T extends Cell> implements Serializable, Cloneable
{
	private static final long serialVersionUID = 6899839274929615372L;

	/* ***** Fields ******************************************************* */

	private final Field<T> field;
	private final DependencyManager dependencyManager;

	/* ***** Constructors ************************************************* */

	/**
	 * The Constructor of class <code>Sudoku</code> simply requires objects for the
	 * <code>Field</code> and <code>DependencyManager</code>.
	 *
	 * @param field an object of class <code>Field</code>
	 * @param dependencyManager an object of class <code>DependencyManager</code>
	 * @throws IllegalArgumentException iff <code>field</code> or <code>dependencyManager</code> is null
	 */
	public Sudoku(final Field<T> field, final DependencyManager dependencyManager) throws IllegalArgumentException
	{
		if (field == null || dependencyManager == null)
			throw new IllegalArgumentException();

		// The field is stored as given, not copied, so changes made through the caller's reference
		// show up in this Sudoku.
		this.field = field;
		this.dependencyManager = dependencyManager;
	}

	/* ***** Getters ****************************************************** */

	/**
	 * Returns the Field of this object.
	 *
	 * @return the Field of this object
	 */
	public Field<T> getField()
	{
		// This returns the live field, so cell edits made through it change this Sudoku.
		return this.field;
	}

	/**
	 * Returns the DependencyManager of this object.
	 *
	 * @return the DependencyManager of this object
	 */
	public DependencyManager getDependencyManager()
	{
		return this.dependencyManager;
	}

	/* ***** Methods in interface Cloneable ******************************* */

	@Override
	public Sudoku<T> clone()
	{
		// Cells are copied through Field.clone, but the original and the clone share one
		// dependency manager.
		return new Sudoku<>(this.field.clone(), this.dependencyManager);
	}

}
