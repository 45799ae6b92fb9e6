/*
 * Gives each command a sequential id from a shared static counter; subclasses may override it
 * through setId.
 */
package org.elrevo.model.commandmanagement;

public abstract class BaseCommand implements Command {

    private static final long serialVersionUID = 6653900865079706446L;
    private static int idCounter = 0;
    private int id;

    protected BaseCommand() {
        // First command gets 0, the next 1.
        this.id = idCounter++;
    }

    @Override
    public int getId() {
        return this.id;
    }

    protected void setId(final int id) {
        this.id = id;
    }

}
