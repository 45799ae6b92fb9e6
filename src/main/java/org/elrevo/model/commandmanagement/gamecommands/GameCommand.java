package org.elrevo.model.commandmanagement.gamecommands;

import org.elrevo.model.commandmanagement.Command;
import org.elrevo.model.game.Game;
import org.elrevo.model.game.Player;

/**
 * Command applied to a Game for a Player; getInvertedCommand takes the game so the inverse can
 * look up its cell.
 */
public interface GameCommand extends Command {
    /**
     * executes this command
     *
     * @param observed
     * @param executingPlayer
     * @return true if command could be executed, false if the execution failed.
     */
    boolean execute(Game observed, Player executingPlayer) throws IllegalArgumentException;

    /**
     * @param observed
     * @return the command that would revert this command
     */
    GameCommand getInvertedCommand(Game observed);
}
