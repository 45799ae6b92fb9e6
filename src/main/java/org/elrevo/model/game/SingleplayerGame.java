package org.elrevo.model.game;

import java.util.LinkedList;

import org.elrevo.model.commandmanagement.CommandInverter;
import org.elrevo.model.commandmanagement.gamecommands.GameCommand;
import org.elrevo.model.sudoku.Sudoku;
import org.elrevo.model.sudoku.field.Cell;
import org.elrevo.model.sudoku.field.DataCell;
import org.elrevo.model.sudoku.field.Field;
import org.elrevo.model.sudoku.rulemanagement.DependencyGroup;

/**
 * A game of one player. It executes the player's commands and keeps them, so that the last one can
 * be undone.
 */
public class SingleplayerGame extends Game {

	private static final long serialVersionUID = 2745360151796413930L;

	private final Player player = new Player();
	private final LinkedList<GameCommand> executedCommands = new LinkedList<>();

	public SingleplayerGame(final Sudoku<DataCell> sudoku) throws IllegalArgumentException {
		super(sudoku);
		this.addPlayer(this.player);
	}

	public Player getPlayer() {
		return this.player;
	}

	/**
	 * @return false, and nothing changes, for an initial cell or a value outside 1 to the field's width
	 */
	public boolean setValue(final GameCell cell, final int value) {
		if (cell.isInitial() || value < 1 || value > this.getSudoku().getField().getStructure().getWidth()) {
			return false;
		}
		cell.setValue(value);
		return true;
	}

	/**
	 * @return false, and nothing changes, for an initial cell
	 */
	public boolean removeValue(final GameCell cell) {
		if (cell.isInitial()) {
			return false;
		}
		cell.setValue(GameCell.NOT_SET);
		return true;
	}

	/**
	 * Executes command for this game's player and keeps it for undo.
	 *
	 * @return false if the command was refused; it is not kept then
	 */
	public boolean executeCommand(final GameCommand command) {
		if (!command.execute(this, this.player)) {
			return false;
		}
		this.executedCommands.add(command);
		return true;
	}

	/**
	 * Undoes the last executed command through its inverse.
	 *
	 * @return false if there was nothing to undo
	 */
	public boolean undo() {
		if (this.executedCommands.isEmpty()) {
			return false;
		}
		CommandInverter.getInstance().getInvertedCommand(this.executedCommands.removeLast(), this).execute(this, this.player);
		return true;
	}

	/**
	 * @return true if every cell is set and every value is valid under the rule of each of its
	 *         cell's dependency groups
	 */
	public boolean isSolved() {
		if (!this.getSudoku().getField().isFilled()) {
			return false;
		}
		final Field<Cell> field = this.getSudoku().getField().convert();
		for (final Cell cell : field.getCells()) {
			for (final DependencyGroup group : this.getSudoku().getDependencyManager().getDependencyGroupsOfCell(cell)) {
				if (!group.getRule().getValidValues(field, group, cell).contains(cell.getValue())) {
					return false;
				}
			}
		}
		return true;
	}
}
