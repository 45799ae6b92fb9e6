package org.elrevo.model.sudoku.field;

/**
 * Methods of this interface are responsible for instantiating objects of cell subclasses.
 */
public interface CellBuilder<T extends Cell>
{
    /**
     * Method signature for instantiating a cell subclass.
     *
     * @param index The index of the new cell in the Field unidirectional vector array
     * @return an object of type T
     */
    T buildCell(int index) throws IllegalArgumentException;
}
