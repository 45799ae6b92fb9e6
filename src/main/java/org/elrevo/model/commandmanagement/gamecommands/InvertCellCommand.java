package org.elrevo.model.commandmanagement.gamecommands;

import java.util.LinkedList;
import java.util.List;

import org.elrevo.model.game.Game;
import org.elrevo.model.game.GameCell;
import org.elrevo.model.game.Player;
import org.elrevo.model.game.SingleplayerGame;
import org.elrevo.model.sudokuutil.NoteManager;

/**
 * A set cell loses its value and gets notes for every other digit; otherwise each note is toggled.
 */
public class InvertCellCommand extends CellCommand {
    /**
     * for serializable
     */
    private static final long serialVersionUID = -5837404788478259217L;

    /**
     * value which was set before execution of command
     */
    private int value = 0;

    /**
     * Initializes the command by passing the target cell to the super constructor.
     *
     * @param cell
     */
    public InvertCellCommand(GameCell cell) throws IllegalArgumentException {
        super(cell);
    }

    /**
     * invert the given cell
     * @param observed
     * @param executingPlayer
     * @return always true
     * @throws IllegalArgumentException
     */
    @Override
    public boolean execute(Game observed, Player executingPlayer) throws IllegalArgumentException {
        GameCell cell;
        NoteManager noteManager;

        // validate params
        if (observed == null) {
            throw new IllegalArgumentException("game is null");
        }
        if (executingPlayer == null) {
            throw new IllegalArgumentException("executingPlayer is null");
        }

        // get cell which should be inverted
        cell = this.getCell(observed);

        // get note manager of player
        noteManager = observed.getNoteManagerOfPlayer(executingPlayer);

        // if cell is set -> remove value and set all other notes for the cell
        if (cell.isSet() && observed instanceof SingleplayerGame) {
            // Recorded so the inverse can restore it; if it stays 0, the inverse is another
            // inversion.
            value = cell.getValue();
            ((SingleplayerGame) observed).removeValue(cell);
            // Digits run 1..width; width 9 with value 5 adds the eight notes 1-4 and 6-9.
            for (int i = 1; i <= observed.getSudoku().getField().getStructure().getWidth(); i++) {
                if (i != value) {
                    new AddNoteCommand(cell, i).execute(observed, executingPlayer);
                }
            }
        }
        // only manage notes
        else {
            // Also reached for a set cell outside a SingleplayerGame; null notes leave the cell
            // unchanged.
            List<Integer> notes = noteManager.getNotes(cell);
            if (notes != null) {
                // Toggle example: width 9, notes {2, 7} become {1, 3, 4, 5, 6, 8, 9}.
                for (int i = 1; i <= observed.getSudoku().getField().getStructure().getWidth(); i++) {

                    // notes contains value -> remove it
                    if (notes.contains(i)) {
                        noteManager.removeNote(cell, i);
                    }
                    // notes not contain note -> add note
                    else {
                        noteManager.addNote(cell, i);
                    }
                }
            }
        }

        return true;
    }

    public int getValue() {
        return value;
    }

    /**
     * @param observed
     * @return inverted command of this cell command
     */
    @Override
    public GameCommand getInvertedCommand(Game observed) {
        GameCell cell = this.getCell(observed);
        GameCommand toReturn;

        // cell was set -> set it again
        if ((this.getValue() != 0)) {
            // Restores the removed value: clear the cell, then set the recorded value.
            LinkedList<GameCommand> commands = new LinkedList<GameCommand>();

            // clear cell
            commands.add(new ClearCellCommand(cell));

            // set value
            commands.add(new SetCellValueCommand(cell, this.getValue()));

            // create composite from clearing the cell & setting the value
            toReturn = new CompositeCommand(commands);
        }
        // cell was note -> invert again
        else {
            // Toggling every note a second time restores the original notes.
            toReturn = new InvertCellCommand(cell);
        }

        return toReturn;
    }
}
