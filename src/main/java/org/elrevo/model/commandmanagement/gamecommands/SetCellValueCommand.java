package org.elrevo.model.commandmanagement.gamecommands;

import org.elrevo.model.game.Game;
import org.elrevo.model.game.GameCell;
import org.elrevo.model.game.Player;

/**
 * Sets a value into a cell and removes the cell's notes.
 */
public class SetCellValueCommand extends CellCommand {

    private static final long serialVersionUID = 5172402744183651744L;

    private final int value;

    public SetCellValueCommand(GameCell cell, int value) throws IllegalArgumentException {
        super(cell);
        this.value = value;
    }

    /**
     * @return false, and nothing changes, for an initial cell, a value out of range, or a game
     *         that is not a SingleplayerGame
     */
    @Override
    public boolean execute(Game observed, Player executingPlayer) throws IllegalArgumentException {
        return this.changeValue(observed, executingPlayer, (game, cell) -> game.setValue(cell, this.value));
    }
}
