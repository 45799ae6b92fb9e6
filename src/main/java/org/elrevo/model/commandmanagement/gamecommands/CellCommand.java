package org.elrevo.model.commandmanagement.gamecommands;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.elrevo.model.commandmanagement.BaseCommand;
import org.elrevo.model.game.Game;
import org.elrevo.model.game.GameCell;
import org.elrevo.model.game.Player;
import org.elrevo.model.game.SingleplayerGame;
import org.elrevo.model.sudokuutil.NoteManager;

/**
 * A command on one cell, kept by its index so that it stays valid for a game read back from a file.
 */
public abstract class CellCommand extends BaseCommand implements GameCommand {

    private static final long serialVersionUID = -2334850950212525146L;

    private final int cellIndex;

    /**
     * value and notes of the cell before the last execution
     */
    private int previousValue = GameCell.NOT_SET;
    private ArrayList<Integer> previousNotes = new ArrayList<>();

    protected CellCommand(GameCell cell) throws IllegalArgumentException {
        if (cell == null) {
            throw new IllegalArgumentException("cell is null");
        }
        this.cellIndex = cell.getIndex();
    }

    /**
     * @return the cell of the given game this command acts on
     */
    public GameCell getCell(Game game) {
        return game.getSudoku().getField().getCell(this.cellIndex);
    }

    /**
     * Remembers the cell's value and the player's notes on it, for the inverted command.
     */
    protected void remember(Game observed, Player executingPlayer) {
        GameCell cell = this.getCell(observed);
        this.previousValue = cell.getValue();
        this.previousNotes = new ArrayList<>(observed.getNoteManagerOfPlayer(executingPlayer).getNotes(cell));
    }

    /**
     * How a command changes the cell's value; false if the game refuses the change.
     */
    protected interface ValueChange {
        boolean apply(SingleplayerGame game, GameCell cell);
    }

    /**
     * Changes the cell's value, remembering value and notes first; a cell with a value, and a
     * cleared cell, keep no notes.
     *
     * @return false, and nothing changes, if the change is refused or the game is not a
     *         SingleplayerGame
     */
    protected boolean changeValue(Game observed, Player executingPlayer, ValueChange change) throws IllegalArgumentException {
        validate(observed, executingPlayer);
        if (!(observed instanceof SingleplayerGame)) {
            return false;
        }
        this.remember(observed, executingPlayer);
        GameCell cell = this.getCell(observed);
        if (!change.apply((SingleplayerGame) observed, cell)) {
            return false;
        }
        NoteManager noteManager = observed.getNoteManagerOfPlayer(executingPlayer);
        for (int note : this.previousNotes) {
            noteManager.removeNote(cell, note);
        }
        return true;
    }

    /**
     * @return a command that gives the cell back the value and notes remembered at the last execution
     */
    @Override
    public GameCommand getInvertedCommand(Game observed) {
        GameCell cell = this.getCell(observed);
        List<GameCommand> commands = new LinkedList<>();
        commands.add(new ClearCellCommand(cell));
        if (this.previousValue != GameCell.NOT_SET) {
            commands.add(new SetCellValueCommand(cell, this.previousValue));
        }
        for (int note : this.previousNotes) {
            commands.add(new AddNoteCommand(cell, note));
        }
        return new CompositeCommand(commands);
    }

    /**
     * @throws IllegalArgumentException if observed or executingPlayer is null
     */
    protected static void validate(Game observed, Player executingPlayer) throws IllegalArgumentException {
        if (observed == null) {
            throw new IllegalArgumentException("game is null");
        }
        if (executingPlayer == null) {
            throw new IllegalArgumentException("executingPlayer is null");
        }
    }
}
