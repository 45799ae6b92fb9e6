/*
 * Groups game commands into one command that runs them in insertion order, so a multi-step change
 * such as restoring a cell can be executed and undone as a unit. Its inverse is another
 * CompositeCommand holding the members' inverses in reverse order.
 */
package org.elrevo.model.commandmanagement.gamecommands;

import java.util.LinkedList;
import java.util.List;

import org.elrevo.model.commandmanagement.BaseCommand;
import org.elrevo.model.game.Game;
import org.elrevo.model.game.Player;

/**
 * A sequence of commands executed in order; its inverse executes their inverses in reverse order.
 */
public class CompositeCommand extends BaseCommand implements GameCommand {

    private static final long serialVersionUID = -1961950384431575478L;

    private final LinkedList<GameCommand> commands;

    public CompositeCommand() {
        this.commands = new LinkedList<>();
    }

    public CompositeCommand(List<GameCommand> commands) throws IllegalArgumentException {
        if (commands == null) {
            throw new IllegalArgumentException("commands is null");
        }
        // Copies the list, so later changes to the caller's list do not alter this command.
        this.commands = new LinkedList<>(commands);
    }

    public void pushCommand(GameCommand command) throws IllegalArgumentException {
        if (command == null) {
            throw new IllegalArgumentException("command is null");
        }
        this.commands.add(command);
    }

    /**
     * Executes every command, also after one was refused.
     *
     * @return true if none was refused
     */
    @Override
    public boolean execute(Game observed, Player executingPlayer) throws IllegalArgumentException {
        boolean executed = true;
        for (GameCommand command : this.commands) {
            // &= evaluates each call regardless of earlier results, so a refusal does not stop the
            // later commands; with no commands the result stays true.
            executed &= command.execute(observed, executingPlayer);
        }
        return executed;
    }

    @Override
    public GameCommand getInvertedCommand(Game observed) {
        LinkedList<GameCommand> inverted = new LinkedList<>();
        for (GameCommand command : this.commands) {
            // addFirst reverses the order: members A, B, C give C', B', A', which undoes the last
            // change first.
            inverted.addFirst(command.getInvertedCommand(observed));
        }
        return new CompositeCommand(inverted);
    }
}
