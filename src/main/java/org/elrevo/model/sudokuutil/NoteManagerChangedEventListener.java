/*
 * Callback notified through onChange with the event naming the changed note manager and cell.
 */
package org.elrevo.model.sudokuutil;

import java.util.EventListener;

public interface NoteManagerChangedEventListener extends EventListener {
    void onChange(NoteManagerChangedEvent event);
}
