package org.elrevo.model.commandmanagement.gamecommands;

import org.elrevo.model.game.Game;
import org.elrevo.model.game.GameCell;
import org.elrevo.model.game.Player;

/**
 * Adds a note to a cell that holds no value.
 */
public class AddNoteCommand extends CellCommand {

    private static final long serialVersionUID = 1262392716227813318L;

    private final int note;

    public AddNoteCommand(GameCell cell, int note) throws IllegalArgumentException {
        super(cell);
        this.note = note;
    }

    /**
     * @return false, and nothing changes, for a cell with a value or a note outside 1 to the
     *         field's width
     */
    @Override
    public boolean execute(Game observed, Player executingPlayer) throws IllegalArgumentException {
        validate(observed, executingPlayer);
        GameCell cell = this.getCell(observed);
        if (cell.isSet() || this.note < 1 || this.note > observed.getSudoku().getField().getStructure().getWidth()) {
            return false;
        }
        this.remember(observed, executingPlayer);
        observed.getNoteManagerOfPlayer(executingPlayer).addNote(cell, this.note);
        return true;
    }
}
