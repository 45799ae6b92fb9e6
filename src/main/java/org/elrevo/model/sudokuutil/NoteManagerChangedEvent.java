/*
 * Immutable event carrying the NoteManager that changed and the affected cell; only code in this
 * package can create one.
 */
package org.elrevo.model.sudokuutil;

import org.elrevo.model.sudoku.field.Cell;

public final class NoteManagerChangedEvent {

    private final NoteManager source;
    private final Cell cell;

    /**
     * Rejects a null source or cell with IllegalArgumentException, so both getters never return
     * null.
     */
    NoteManagerChangedEvent(NoteManager source, Cell cell) throws IllegalArgumentException {
        if (source == null || cell == null) {
            throw new IllegalArgumentException("invalid argument given: null");
        }
        this.source = source;
        this.cell = cell;
    }

    public Cell getCell() {
        return cell;
    }

    public NoteManager getSource() {
        return source;
    }
}
