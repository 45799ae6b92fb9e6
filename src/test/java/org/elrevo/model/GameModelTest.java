/*
 * Plain JUnit tests of the Sudoku model, with no Android runtime. They cover the puzzles
 * RandomSudokuPool produces, SingleplayerGame's command execution and undo, NoteManager notes and
 * listeners, and the solved check. Each test instance creates its puzzles from its own pool field.
 * The public static solve, a backtracking solver working on a plain int array, also fills boards
 * for PlayScreenTest.
 */
package org.elrevo.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.elrevo.model.commandmanagement.gamecommands.AddNoteCommand;
import org.elrevo.model.commandmanagement.gamecommands.ClearCellCommand;
import org.elrevo.model.commandmanagement.gamecommands.InvertCellCommand;
import org.elrevo.model.commandmanagement.gamecommands.SetCellValueCommand;
import org.elrevo.model.difficulty.Difficulty;
import org.elrevo.model.game.GameCell;
import org.elrevo.model.game.SingleplayerGame;
import org.elrevo.model.sudoku.Sudoku;
import org.elrevo.model.sudoku.field.DataCell;
import org.elrevo.model.sudoku.field.RectangleStructure;
import org.elrevo.model.sudoku.field.SquareStructure;
import org.elrevo.model.sudoku.rulemanagement.DependencyGroup;
import org.elrevo.model.sudokumanagement.pool.RandomSudokuPool;
import org.elrevo.model.sudokuutil.NoteManager;
import org.elrevo.model.sudokuutil.NoteManagerChangedEvent;
import org.junit.Test;

public class GameModelTest {

    private final RandomSudokuPool pool = new RandomSudokuPool();

    @Test
    public void poolMakesValidSudokusWhoseInitialCellsAreFixedAndFewerWhenHarder() {
        for (int size : new int[] {9, 16}) {
            Sudoku<DataCell> sudoku = pool.extractSudoku(new SquareStructure(size), Difficulty.EASY);
            // There must be one dependency group per row, column and box, for example 27 for a 9x9
            // field and 48 for 16x16.
            assertEquals(3 * size, sudoku.getDependencyManager().getDependencyGroups().size());
            for (DependencyGroup group : sudoku.getDependencyManager().getDependencyGroups()) {
                Set<Integer> seen = new HashSet<>();
                for (org.elrevo.model.sudoku.field.Cell cell : group.getCells(sudoku.getField().convert())) {
                    // A cell must be set exactly when it is initial, so the pool leaves no
                    // non-given values in a puzzle.
                    assertEquals(cell.isSet(), cell.isInitial());
                    // HashSet.add returns false on a repeated value, so any duplicate within a
                    // group fails this check. Unset cells are skipped by the short-circuit.
                    assertTrue(!cell.isSet() || seen.add(cell.getValue()));
                }
            }
            // The empty-cell count must rise strictly along Difficulty.values() order, so that
            // enum must list the easiest difficulty first.
            int previous = 0;
            for (Difficulty difficulty : Difficulty.values()) {
                int empty = emptyCells(pool.extractSudoku(new SquareStructure(size), difficulty));
                assertTrue(empty > previous);
                previous = empty;
            }
        }
        // Two easy 9x9 extractions must differ, which shows the pool does not return one fixed
        // puzzle.
        assertNotEquals(values(pool.extractSudoku(new SquareStructure(9), Difficulty.EASY)),
                values(pool.extractSudoku(new SquareStructure(9), Difficulty.EASY)));
        assertFalse(pool.empty());
        assertFalse(pool.hasChanged());
    }

    @Test
    public void poolRefusesOtherStructures() {
        // A 4x4 square and a 9x9 rectangle are both refused, so a width of 9 alone is not enough
        // for the pool.
        for (org.elrevo.model.sudoku.field.FieldStructure structure : Arrays.asList(new SquareStructure(4), new RectangleStructure(9, 9))) {
            try {
                pool.extractSudoku(structure, Difficulty.EASY);
                // An AssertionError is not an IllegalArgumentException, so it escapes the catch
                // and fails the test.
                throw new AssertionError("no exception for " + structure.getWidth());
            } catch (IllegalArgumentException expected) {
                // refused
            }
        }
    }

    @Test
    public void setClearAndARefusedInitialCell() {
        SingleplayerGame game = newGame();
        GameCell free = firstCell(game, false);
        GameCell initial = firstCell(game, true);
        int given = initial.getValue();

        assertTrue(game.executeCommand(new SetCellValueCommand(free, 9)));
        assertEquals(9, free.getValue());
        // The value 10 is outside 1..9, so the command reports false and the 9 stays.
        assertFalse(game.executeCommand(new SetCellValueCommand(free, 10)));
        assertEquals(9, free.getValue());
        assertTrue(game.executeCommand(new ClearCellCommand(free)));
        assertFalse(free.isSet());

        // given % 9 + 1 is always a different value in 1..9; for example, 9 gives 1 and 4 gives 5.
        assertFalse(game.executeCommand(new SetCellValueCommand(initial, given % 9 + 1)));
        assertFalse(game.executeCommand(new ClearCellCommand(initial)));
        assertEquals(given, initial.getValue());

        // Refused commands leave no undo entry. The first undo reverts the clear, the second
        // reverts the set, and a third finds nothing.
        game.undo();
        assertEquals(9, free.getValue());
        game.undo();
        assertFalse(free.isSet());
        assertFalse(game.undo());
    }

    @Test
    public void invertOnASetCellIsUndoneExactly() {
        SingleplayerGame game = newGame();
        GameCell cell = firstCell(game, false);
        NoteManager notes = game.getNoteManagerOfPlayer(game.getPlayer());
        game.executeCommand(new SetCellValueCommand(cell, 5));

        game.executeCommand(new InvertCellCommand(cell));
        assertFalse(cell.isSet());
        // Inverting a cell holding 5 clears it and notes every other value in ascending order.
        assertEquals(Arrays.asList(1, 2, 3, 4, 6, 7, 8, 9), notes.getNotes(cell));

        game.undo();
        assertEquals(5, cell.getValue());
        assertEquals(new ArrayList<Integer>(), notes.getNotes(cell));
    }

    @Test
    public void invertOnACellWithNotesIsUndoneExactly() {
        SingleplayerGame game = newGame();
        GameCell cell = firstCell(game, false);
        NoteManager notes = game.getNoteManagerOfPlayer(game.getPlayer());
        game.executeCommand(new AddNoteCommand(cell, 2));
        game.executeCommand(new AddNoteCommand(cell, 7));

        game.executeCommand(new InvertCellCommand(cell));
        // Inverting notes {2, 7} gives their complement in 1..9.
        assertEquals(Arrays.asList(1, 3, 4, 5, 6, 8, 9), notes.getNotes(cell));
        assertFalse(cell.isSet());

        // The first undo reverts the invert, and the second reverts only the note 7.
        game.undo();
        assertEquals(Arrays.asList(2, 7), notes.getNotes(cell));
        game.undo();
        assertEquals(Arrays.asList(2), notes.getNotes(cell));
    }

    @Test
    public void settingAValueTakesTheNotesAndUndoGivesThemBack() {
        SingleplayerGame game = newGame();
        GameCell cell = firstCell(game, false);
        NoteManager notes = game.getNoteManagerOfPlayer(game.getPlayer());
        game.executeCommand(new AddNoteCommand(cell, 3));
        // The note 10 is outside the field's value range and is refused.
        assertFalse(game.executeCommand(new AddNoteCommand(cell, 10)));

        game.executeCommand(new SetCellValueCommand(cell, 4));
        assertEquals(new ArrayList<Integer>(), notes.getNotes(cell));
        // Notes cannot be added while the cell holds a value.
        assertFalse(game.executeCommand(new AddNoteCommand(cell, 5)));

        game.undo();
        assertFalse(cell.isSet());
        assertEquals(Arrays.asList(3), notes.getNotes(cell));
    }

    @Test
    public void listenersHearEveryNoteChange() {
        SingleplayerGame game = newGame();
        GameCell cell = firstCell(game, false);
        NoteManager notes = game.getNoteManagerOfPlayer(game.getPlayer());
        List<NoteManagerChangedEvent> events = new ArrayList<>();
        notes.addListener(events::add);

        // Only real changes raise events: the repeated add and the second remove are ignored,
        // which leaves 2 events.
        notes.addNote(cell, 4);
        notes.addNote(cell, 4);
        notes.removeNote(cell, 4);
        notes.removeNote(cell, 4);

        assertEquals(2, events.size());
        assertEquals(cell, events.get(0).getCell());
        assertEquals(notes, events.get(1).getSource());
    }

    @Test
    public void solvedOnlyWhenFilledWithValidValues() {
        SingleplayerGame game = newGame();
        List<Integer> solution = solve(game);
        List<GameCell> free = new ArrayList<>();
        for (GameCell cell : game.getSudoku().getField().getCells()) {
            if (!cell.isInitial()) {
                free.add(cell);
                game.setValue(cell, solution.get(cell.getIndex()));
            }
        }
        assertTrue(game.isSolved());

        GameCell wrong = free.get(0);
        // A full valid row already holds every value from 1 to 9, so changing a cell to value % 9
        // + 1 always duplicates another cell in its row.
        game.setValue(wrong, wrong.getValue() % 9 + 1);
        assertFalse(game.isSolved());
        // An empty cell also counts as unsolved, even with no conflicting value left.
        game.removeValue(wrong);
        assertFalse(game.isSolved());
    }

    private SingleplayerGame newGame() {
        return new SingleplayerGame(pool.extractSudoku(new SquareStructure(9), Difficulty.MEDIUM));
    }

    private static GameCell firstCell(SingleplayerGame game, boolean initial) {
        for (GameCell cell : game.getSudoku().getField().getCells()) {
            if (cell.isInitial() == initial) {
                return cell;
            }
        }
        // The search fails when no cell matches, for example when initial is true on a board with
        // no givens.
        throw new AssertionError();
    }

    private static int emptyCells(Sudoku<DataCell> sudoku) {
        int empty = 0;
        for (DataCell cell : sudoku.getField().getCells()) {
            empty += cell.isSet() ? 0 : 1;
        }
        return empty;
    }

    private static List<Integer> values(Sudoku<DataCell> sudoku) {
        List<Integer> values = new ArrayList<>();
        for (DataCell cell : sudoku.getField().getCells()) {
            values.add(cell.getValue());
        }
        return values;
    }

    /**
     * @return a value for every cell index that solves the game, found by backtracking on a copy
     */
    public static List<Integer> solve(SingleplayerGame game) {
        int size = game.getSudoku().getField().getStructure().getWidth();
        // The box side is the square root of the width: 3 for 9 and 4 for 16.
        int box = (int) Math.sqrt(size);
        int[] grid = new int[size * size];
        for (GameCell cell : game.getSudoku().getField().getCells()) {
            // fill treats 0 as an empty cell and every other value as fixed.
            grid[cell.getIndex()] = cell.getValue();
        }
        if (!fill(grid, size, box, 0)) {
            throw new AssertionError("no solution");
        }
        List<Integer> solution = new ArrayList<>();
        for (int value : grid) {
            solution.add(value);
        }
        return solution;
    }

    /**
     * The grid is filled depth-first in row-major index order. A true result means the grid now
     * holds a complete solution, and false means no value fits at some index, so the caller tries
     * its next value.
     */
    private static boolean fill(int[] grid, int size, int box, int index) {
        if (index == grid.length) {
            return true;
        }
        if (grid[index] != 0) {
            return fill(grid, size, box, index + 1);
        }
        int x = index % size;
        int y = index / size;
        for (int value = 1; value <= size; value++) {
            boolean allowed = true;
            for (int i = 0; i < size && allowed; i++) {
                // The loop variable i walks the cells of the box that holds (x, y). For x = 4, y =
                // 7 and box 3, the box origin is (3, 6), and i = 5 gives (3 + 2, 6 + 1) = (5, 7).
                int bx = (x / box) * box + i % box;
                int by = (y / box) * box + i / box;
                // In a single pass, step i checks the i-th cell of the row, of the column and of
                // the box.
                allowed = grid[y * size + i] != value && grid[i * size + x] != value && grid[by * size + bx] != value;
            }
            if (allowed) {
                grid[index] = value;
                if (fill(grid, size, box, index + 1)) {
                    return true;
                }
            }
        }
        // The cell is reset so that earlier recursion levels see it empty again when they try
        // their next value.
        grid[index] = 0;
        return false;
    }
}
