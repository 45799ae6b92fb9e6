package org.elrevo.model.commandmanagement;

import java.io.Serializable;

/**
 * Implementations must keep their non-transient fields serializable too.
 */
public interface Command extends Serializable {
    /**
     * @return the id of this command
     */
    int getId();
}
