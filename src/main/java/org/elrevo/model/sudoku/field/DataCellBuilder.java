package org.elrevo.model.sudoku.field;

/**
 * For each index, there will be a DataCell at that index.
 */
public class DataCellBuilder implements CellBuilder<DataCell>
{

    /**
     * Instantiates a new DataCell and assigns it the given index in the Field.
     * Its initial setting will be false by default.
     *
     * @param index The index of the new cell in the Field unidirectional vector array
     */
    @Override
    public DataCell buildCell(final int index) throws IllegalArgumentException
    {
        // Every built cell is non-initial; a negative index throws from the DataCell constructor.
        return new DataCell(index, false);
    }
}
