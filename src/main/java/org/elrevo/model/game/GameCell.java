/*
 * Holds a cell's index, initial flag and value, and clone copies all three into a new cell. The
 * constructor refuses a negative index or value, and the value NOT_SET, 0, marks an empty cell for
 * isSet. setValue is package-private and makes no range check of its own; SingleplayerGame checks
 * the value before it calls it.
 */
package org.elrevo.model.game;

import org.elrevo.model.sudoku.field.Cell;

/**
 * A Cell of a game's field. Only the game changes its value, so an initial cell keeps its value.
 */
public final class GameCell implements Cell {

	private static final long serialVersionUID = -1519683520226377436L;

	public static final int NOT_SET = 0;

	private int value;
	private final int index;
	private final boolean initial;

	public GameCell(final int index, final boolean initial, final int value) {
		if (index < 0 || value < 0) {
			throw new IllegalArgumentException();
		}
		this.index = index;
		this.initial = initial;
		this.value = value;
	}

	@Override
	public int getValue() { return this.value; }

	@Override
	public int getIndex() { return this.index; }

	@Override
	public boolean isInitial() { return this.initial; }

	@Override
	public boolean isSet() { return this.value != GameCell.NOT_SET; }

	void setValue(final int value) {
		this.value = value;
	}

	@Override
	public GameCell clone() {
		return new GameCell(this.index, this.initial, this.value);
	}
}
