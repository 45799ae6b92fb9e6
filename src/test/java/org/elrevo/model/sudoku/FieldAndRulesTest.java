/*
 * Checks the sudoku model on small cases: index arithmetic and bounds of the grid structures,
 * fields built from a structure, the no-duplicates rule stacked on an upper limit, the lookup of
 * groups per cell, and how clone and convert treat cells. Bad input must raise
 * IllegalArgumentException, which the private assertThrows checks for.
 */
package org.elrevo.model.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.elrevo.model.sudoku.field.Cell;
import org.elrevo.model.sudoku.field.DataCell;
import org.elrevo.model.sudoku.field.DataCellBuilder;
import org.elrevo.model.sudoku.field.Field;
import org.elrevo.model.sudoku.field.FieldBuilder;
import org.elrevo.model.sudoku.field.RectangleStructure;
import org.elrevo.model.sudoku.field.SquareStructure;
import org.elrevo.model.sudoku.rulemanagement.DependencyGroup;
import org.elrevo.model.sudoku.rulemanagement.DependencyManager;
import org.elrevo.model.sudoku.rulemanagement.NoDuplicatesRule;
import org.elrevo.model.sudoku.rulemanagement.UpperLimitRule;
import org.junit.Test;

public class FieldAndRulesTest {

    @Test
    public void structureIndicesAndBounds() {
        // Width 9, height 4: the index is y times width plus x, so (2, 3) gives 3 * 9 + 2 = 29,
        // and all 9 * 4 = 36 slots count as used.
        RectangleStructure structure = new RectangleStructure(9, 4);
        assertEquals(29, structure.getIndex(2, 3));
        assertEquals(36, structure.getUsedSlotCount());
        // One point past each edge and one negative coordinate, each of which must throw.
        for (int[] outside : new int[][] {{9, 0}, {0, 4}, {-1, 0}}) {
            assertThrows(() -> structure.getIndex(outside[0], outside[1]));
            assertThrows(() -> structure.isSlotUsed(outside[0], outside[1]));
        }
        assertThrows(() -> new SquareStructure(0));
    }

    @Test
    public void fieldBuilderNumbersEveryCellByItsPlace() {
        // Each cell's index must equal its position, and (2, 3) must map to 29 as in the rectangle
        // case.
        Field<DataCell> field = new FieldBuilder<DataCell>().build(new SquareStructure(9), new DataCellBuilder());
        assertEquals(81, field.getCells().size());
        for (int index = 0; index < 81; index++) {
            assertEquals(index, field.getCell(index).getIndex());
        }
        assertEquals(29, field.getCell(2, 3).getIndex());
        // 81 is one past the last cell of the 9 by 9 field.
        assertThrows(() -> field.getCell(81));
        assertThrows(() -> new FieldBuilder<DataCell>().build(null, new DataCellBuilder()));
    }

    @Test
    public void noDuplicatesOverTheUpperLimitLeavesTheOtherValues() {
        Field<DataCell> field = new FieldBuilder<DataCell>().build(new SquareStructure(9), new DataCellBuilder());
        field.getCell(1).setValue(3);
        field.getCell(2).setValue(7);
        field.getCell(0).setValue(5);
        // Cells 0, 1 and 2 hold 5, 3 and 7; the limit 9 gives the candidates 1 to 9, and the
        // no-duplicates rule removes the values of the other cells in the group.
        DependencyGroup row = new DependencyGroup(new NoDuplicatesRule(new UpperLimitRule(9)), Arrays.asList(0, 1, 2));
        Field<Cell> cells = field.convert();

        // Cell 0 keeps its own 5, so only 3 and 7 drop out; cell 3 is outside the group, so 5
        // drops out as well. A separately made cell with index 0 is rejected.
        assertEquals(Arrays.asList(1, 2, 4, 5, 6, 8, 9), row.getRule().getValidValues(cells, row, cells.getCell(0)));
        assertEquals(Arrays.asList(1, 2, 4, 6, 8, 9), row.getRule().getValidValues(cells, row, cells.getCell(3)));
        assertThrows(() -> row.getRule().getValidValues(cells, row, new DataCell(0, false)));
        assertThrows(() -> new UpperLimitRule(0));

        DependencyManager manager = new DependencyManager(Collections.singletonList(row));
        // A newly made cell with index 2 still finds the row; index 5 is in no group and gives an
        // empty list.
        assertEquals(Collections.singletonList(row), manager.getDependencyGroupsOfCell(new DataCell(2, false)));
        assertEquals(Collections.emptyList(), manager.getDependencyGroupsOfCell(new DataCell(5, false)));
    }

    @Test
    public void cloneCopiesCellsAndConvertSharesThem() {
        Field<DataCell> field = new FieldBuilder<DataCell>().build(new SquareStructure(4), new DataCellBuilder());
        field.getCell(5).setValue(2);
        Sudoku<DataCell> sudoku = new Sudoku<>(field, new DependencyManager(Collections.emptyList()));

        // The clone shares the dependency manager but copies the cells: writing 4 into the clone's
        // cell 5 leaves the original's 2.
        Sudoku<DataCell> clone = sudoku.clone();
        assertSame(sudoku.getDependencyManager(), clone.getDependencyManager());
        assertEquals(2, clone.getField().getCell(5).getValue());
        clone.getField().getCell(5).setValue(4);
        assertEquals(2, field.getCell(5).getValue());

        // convert builds a new list, yet cell 5 in it is the very object of the original field.
        List<Cell> converted = field.convert().getCells();
        assertNotSame(field.getCells(), converted);
        assertSame(field.getCell(5), converted.get(5));
    }

    /**
     * Any other exception propagates and fails the test, and a normal return raises an
     * AssertionError.
     */
    private static void assertThrows(Runnable call) {
        try {
            call.run();
        } catch (IllegalArgumentException expected) {
            return;
        }
        throw new AssertionError("no IllegalArgumentException");
    }
}
