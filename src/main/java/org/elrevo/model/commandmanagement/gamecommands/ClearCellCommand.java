package org.elrevo.model.commandmanagement.gamecommands;

import org.elrevo.model.game.Game;
import org.elrevo.model.game.GameCell;
import org.elrevo.model.game.Player;
import org.elrevo.model.game.SingleplayerGame;

/**
 * Removes a cell's value and its notes.
 */
public class ClearCellCommand extends CellCommand {

    private static final long serialVersionUID = -7606325434860407052L;

    public ClearCellCommand(GameCell cell) throws IllegalArgumentException {
        super(cell);
    }

    /**
     * @return false, and nothing changes, for an initial cell or a game that is not a
     *         SingleplayerGame
     */
    @Override
    public boolean execute(Game observed, Player executingPlayer) throws IllegalArgumentException {
        return this.changeValue(observed, executingPlayer, SingleplayerGame::removeValue);
    }
}
