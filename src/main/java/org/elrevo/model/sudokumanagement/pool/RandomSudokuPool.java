package org.elrevo.model.sudokumanagement.pool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.elrevo.model.difficulty.Difficulty;
import org.elrevo.model.sudoku.Sudoku;
import org.elrevo.model.sudoku.field.DataCell;
import org.elrevo.model.sudoku.field.DataCellBuilder;
import org.elrevo.model.sudoku.field.Field;
import org.elrevo.model.sudoku.field.FieldBuilder;
import org.elrevo.model.sudoku.field.FieldStructure;
import org.elrevo.model.sudoku.field.SquareStructure;
import org.elrevo.model.sudoku.rulemanagement.DependencyGroup;
import org.elrevo.model.sudoku.rulemanagement.DependencyManager;
import org.elrevo.model.sudoku.rulemanagement.NoDuplicatesRule;
import org.elrevo.model.sudoku.rulemanagement.Rule;
import org.elrevo.model.sudoku.rulemanagement.UpperLimitRule;

/**
 * Makes every sudoku afresh from a random full solution, so it never runs empty and never changes.
 * The harder the difficulty, the more cells of the solution are left empty.
 */
public class RandomSudokuPool implements SudokuPool {

	private static final long serialVersionUID = -6313478627913926025L;

	private final Random random = new Random();

	@Override
	public boolean empty() {
		return false;
	}

	@Override
	public boolean hasChanged() {
		return false;
	}

	/**
	 * @param structure a 9x9 or 16x16 SquareStructure
	 * @throws IllegalArgumentException for any other structure, or a null difficulty
	 */
	@Override
	public Sudoku<DataCell> extractSudoku(final FieldStructure structure, final Difficulty difficulty) throws IllegalArgumentException {
		if (!(structure instanceof SquareStructure) || (structure.getWidth() != 9 && structure.getWidth() != 16) || difficulty == null) {
			throw new IllegalArgumentException("only 9x9 and 16x16 square fields are made");
		}
		final int size = structure.getWidth();
		final int box = (int) Math.round(Math.sqrt(size));

		// A valid solution (each box shifts the rows of a pattern), shuffled by moves that keep it
		// valid: rows within a band, bands, columns within a stack, stacks, and the digits.
		final List<Integer> rows = this.shuffledLines(box);
		final List<Integer> columns = this.shuffledLines(box);
		final List<Integer> digits = new ArrayList<>();
		for (int digit = 1; digit <= size; digit++) {
			digits.add(digit);
		}
		Collections.shuffle(digits, this.random);

		final Field<DataCell> field = new FieldBuilder<DataCell>().build(structure, new DataCellBuilder());
		final List<Integer> indices = new ArrayList<>();
		for (int y = 0; y < size; y++) {
			for (int x = 0; x < size; x++) {
				final int row = rows.get(y);
				final int column = columns.get(x);
				final DataCell cell = field.getCell(x, y);
				cell.setValue(digits.get((box * (row % box) + row / box + column) % size));
				cell.setInitial(true);
				indices.add(cell.getIndex());
			}
		}

		Collections.shuffle(indices, this.random);
		final int emptyCells = (int) Math.round(size * size * difficulty.getEmptyShare());
		for (final int index : indices.subList(0, emptyCells)) {
			field.getCell(index).setValue(DataCell.NOT_SET);
			field.getCell(index).setInitial(false);
		}

		return new Sudoku<>(field, new DependencyManager(this.groups(structure, box)));
	}

	/**
	 * @return a group with a NoDuplicatesRule over an UpperLimitRule of the width for each row,
	 *         column and box
	 */
	private List<DependencyGroup> groups(final FieldStructure structure, final int box) {
		final int size = structure.getWidth();
		final Rule rule = new NoDuplicatesRule(new UpperLimitRule(size));
		final List<DependencyGroup> groups = new ArrayList<>();
		for (int i = 0; i < size; i++) {
			final List<Integer> row = new ArrayList<>();
			final List<Integer> column = new ArrayList<>();
			final List<Integer> square = new ArrayList<>();
			for (int j = 0; j < size; j++) {
				row.add(structure.getIndex(j, i));
				column.add(structure.getIndex(i, j));
				square.add(structure.getIndex((i % box) * box + j % box, (i / box) * box + j / box));
			}
			groups.add(new DependencyGroup(rule, row));
			groups.add(new DependencyGroup(rule, column));
			groups.add(new DependencyGroup(rule, square));
		}
		return groups;
	}

	/**
	 * @return the lines 0 to box * box - 1, the bands shuffled and the lines within each band
	 */
	private List<Integer> shuffledLines(final int box) {
		final List<Integer> bands = new ArrayList<>();
		for (int band = 0; band < box; band++) {
			bands.add(band);
		}
		Collections.shuffle(bands, this.random);
		final List<Integer> lines = new ArrayList<>();
		for (final int band : bands) {
			final List<Integer> inBand = new ArrayList<>();
			for (int line = 0; line < box; line++) {
				inBand.add(band * box + line);
			}
			Collections.shuffle(inBand, this.random);
			lines.addAll(inBand);
		}
		return lines;
	}
}
