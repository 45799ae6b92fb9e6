package org.elrevo.model.sudoku.field;

/**
 * DataCell is a simple Cell without any additional functionality.
 */
public final class DataCell implements Cell {

	private static final long serialVersionUID = 7952639650027214265L;

	/* ***** Public Constants ******************************************** */

	public static final int NOT_SET = 0;

	/* ***** Private Fields ********************************************** */

	private int value;
	private int index;
	private boolean initial;

	/* ***** Constructors ************************************************ */

	/**
	 * Normal Constructor for DataCell generating a Cell with unset value.
	 *
	 * @param index The Index of the Cell inside the Field. By indexing a Field must not contain duplicate Indices.
	 * @param initial Whether the DataCell is an initial cell of the Sudoku
	 */
	public DataCell(final int index, final boolean initial)
	{
		// Negative indices are rejected; the upper bound is not checked here.
		if(index < 0)
		{
			throw new IllegalArgumentException();
		}

		// Every new cell starts unset, and only setValue assigns a value.
		this.value = DataCell.NOT_SET;
		this.index = index;
		this.initial = initial;
	}

	/* ***** Getters ***************************************************** */

	@Override
	public int getValue() { return this.value; }

	@Override
	public int getIndex() { return this.index; }

	@Override
	public boolean isInitial() { return this.initial; }

	/* ***** Setters ***************************************************** */

	public void setValue(final int value) {
		// Zero is accepted and equals NOT_SET, so setValue(0) clears the cell. The initial flag is
		// not consulted here.
		if (value < 0)
		{
			throw new IllegalArgumentException("Illegal cell value");
		}
		this.value = value;
	}

	public void setInitial(final boolean initial) {
		this.initial = initial;
	}

	/* ***** Other Methods *********************************************** */

	@Override
	public boolean isSet() { return this.value != DataCell.NOT_SET; }

	/* ***** Methods in interface Cloneable ****************************** */

	@Override
	public DataCell clone() {
		final DataCell clone = new DataCell(this.index, this.initial);
		// The constructor already leaves the value at NOT_SET, so only a set value needs copying.
		if(this.value != DataCell.NOT_SET) {
			clone.setValue(this.value);
		}
		return clone;
	}
}
