package org.elrevo.model.commandmanagement;

import java.io.Serializable;

import org.elrevo.model.commandmanagement.gamecommands.CompositeCommand;
import org.elrevo.model.commandmanagement.gamecommands.GameCommand;
import org.elrevo.model.game.Game;

/**
 * Stateless singleton; the inverse it returns is the command's own inverse wrapped in a new
 * CompositeCommand.
 */
public final class CommandInverter implements Serializable {
    /**
     * for serializable
     */
    private static final long serialVersionUID = 7578243186550161168L;

    /**
     * Created lazily by the first getInstance call.
     */
    private static CommandInverter instance = null;

    /**
     * Constructor
     */
    private CommandInverter() {

    }

    /**
     * get instance of command inverter
     * @return the single command inverter instance
     */
    public static CommandInverter getInstance() {
        if (instance == null) {
            instance = new CommandInverter();
        }

        return instance;
    }

    /**
     * get inverted version of a game command
     * @param command
     * @param game
     * @return composite command holding the inverted command
     */
    public CompositeCommand getInvertedCommand(GameCommand command, Game game) throws IllegalArgumentException{
        // instantiate the command and add the inverted command to it
        CompositeCommand invertedCommand;
        // Both arguments are checked before the command is asked for its inverse, so a null fails
        // here with IllegalArgumentException.
        if (command == null) {
            throw new IllegalArgumentException("Command is null");
        }
        if (game == null) {
            throw new IllegalArgumentException("given game is null");
        }

        // create empty CompositeCommand
        invertedCommand = new CompositeCommand();

        // get command's inverted version and add it to invertedCommand
        invertedCommand.pushCommand(command.getInvertedCommand(game));

        // return inverted command
        return invertedCommand;
    }

}
