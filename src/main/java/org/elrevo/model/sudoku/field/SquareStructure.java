package org.elrevo.model.sudoku.field;

// Special FieldStructure class with the Shape of a Square.
// Having equal Width and Height
public final class SquareStructure extends RectangleStructure
{

	private static final long serialVersionUID = -5237555608930090508L;

	/**
	 * Initializes the Field Structure with its bounds.
	 * 
	 * @param size Width and height of the Field
	 */
	public SquareStructure(final int size) throws IllegalArgumentException
	{
		// A size below 1 is rejected by the RectangleStructure constructor.
		super(size, size);
	}
}
