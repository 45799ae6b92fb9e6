package org.elrevo.model.game;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.elrevo.model.sudoku.Sudoku;
import org.elrevo.model.sudoku.field.DataCell;
import org.elrevo.model.sudoku.field.FieldBuilder;
import org.elrevo.model.sudokuutil.NoteManager;

/**
 * A game on a Sudoku of GameCells, copied from a Sudoku of DataCells; it keeps that Sudoku's
 * DependencyManager. Every player has a NoteManager of its own.
 */
public abstract class Game implements Serializable {

	private static final long serialVersionUID = -3906440640911233372L;

	private final Sudoku<GameCell> sudoku;
	private final Map<Player, NoteManager> noteManagers = new HashMap<>();

	protected Game(final Sudoku<DataCell> source) throws IllegalArgumentException {
		if (source == null) {
			throw new IllegalArgumentException("sudoku is null");
		}
		// Each GameCell takes the value and the initial flag of the DataCell at its index.
		this.sudoku = new Sudoku<>(new FieldBuilder<GameCell>().build(source.getField().getStructure(), index -> {
			final DataCell cell = source.getField().getCell(index);
			return new GameCell(index, cell.isInitial(), cell.getValue());
		}), source.getDependencyManager());
	}

	public Sudoku<GameCell> getSudoku() {
		return this.sudoku;
	}

	protected void addPlayer(final Player player) {
		this.noteManagers.put(player, new NoteManager());
	}

	/**
	 * @return the notes of player, or null for a player who is not in this game
	 */
	public NoteManager getNoteManagerOfPlayer(final Player player) {
		return this.noteManagers.get(player);
	}
}
