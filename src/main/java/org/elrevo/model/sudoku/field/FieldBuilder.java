package org.elrevo.model.sudoku.field;

import java.util.ArrayList;
import java.util.List;

/**
 * This class exists because of the instantiation of a Field class instance needs a few preparation routines.
 * Basically, an empty and correctly sized list of a freshly instantiated Cell object subclass have to be populated,
 * then be put in a new Field.
 */
public class FieldBuilder<T extends Cell>
{
    /**
     * Instantiates a new Field corresponding to the given parameters.
     *
     * The given structure object will be stored in the resulting Field, and the cells will be generated
     * with the passed CellBuilder concerning the structure. T must extend Cell.
     *
     * @param structure A physical description of the Field layout
     * @param cellBuilder An object of a class capable of instantiating + building cell subclasses
     *
     * @return a new Field of type T corresponding to the generic arguments
     */
    public Field<T> build(final FieldStructure structure, final CellBuilder<T> cellBuilder) throws IllegalArgumentException
    {
        if (structure == null || cellBuilder == null)
        {
            throw new IllegalArgumentException();
        }

        // Initialize cells list
        final List<T> cells = new ArrayList<>(structure.getUsedSlotCount());
        // Only used slots advance the index, so indices run from 0 upward without gaps and each
        // cell's index equals its position in the list.
        int index = 0;
        for (int x = 0; x < structure.getWidth(); x++) {
            for (int y = 0; y < structure.getHeight(); y++) {
                // A slot the structure reports as unused gets no cell and uses up no index.
                if (structure.isSlotUsed(x, y)) {
                    cells.add(cellBuilder.buildCell(index));
                    index++;
                }
            }
        }

        return new Field<>(cells, structure);
    }
}
