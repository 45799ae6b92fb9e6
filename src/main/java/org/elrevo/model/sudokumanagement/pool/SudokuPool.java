/*
 * Declares a serializable source of Sudoku puzzles that reports whether it is empty or changed and
 * hands out a puzzle for a field structure and difficulty.
 */
package org.elrevo.model.sudokumanagement.pool;

import java.io.Serializable;

import org.elrevo.model.difficulty.Difficulty;
import org.elrevo.model.sudoku.Sudoku;
import org.elrevo.model.sudoku.field.DataCell;
import org.elrevo.model.sudoku.field.FieldStructure;

public interface SudokuPool extends Serializable {

    boolean empty();
    boolean hasChanged();
    Sudoku<DataCell> extractSudoku(FieldStructure structure, Difficulty difficulty) throws IllegalArgumentException;

}
