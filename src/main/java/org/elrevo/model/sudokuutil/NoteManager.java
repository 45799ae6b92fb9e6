/*
 * Stores notes per cell index, each cell's notes in a sorted set, and tells the listeners only
 * when a call really changes a set. addNote creates a cell's set on first use and removeNote drops
 * a set once it is empty, so the map holds only cells that have at least one note. The listener
 * list is transient and made lazily, so after deserialization it stays null until addListener runs
 * again.
 */
package org.elrevo.model.sudokuutil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.elrevo.model.sudoku.field.Cell;

/**
 * One player's notes, per cell index. Every change is told to the registered listeners, which are
 * not serialized.
 */
public class NoteManager implements Serializable {

	private static final long serialVersionUID = -4209183702734839236L;

	private final Map<Integer, TreeSet<Integer>> notes = new HashMap<>();
	private transient List<NoteManagerChangedEventListener> listeners;

	/**
	 * @return a copy of the cell's notes in ascending order, empty if it has none
	 */
	public List<Integer> getNotes(final Cell cell) {
		final TreeSet<Integer> cellNotes = this.notes.get(cell.getIndex());
		return cellNotes == null ? new ArrayList<Integer>() : new ArrayList<>(cellNotes);
	}

	public void addNote(final Cell cell, final int note) {
		TreeSet<Integer> cellNotes = this.notes.get(cell.getIndex());
		if (cellNotes == null) {
			cellNotes = new TreeSet<>();
			this.notes.put(cell.getIndex(), cellNotes);
		}
		// TreeSet.add returns false for a note that is already there, so adding the same note
		// twice fires no event.
		if (cellNotes.add(note)) {
			this.fireChanged(cell);
		}
	}

	public void removeNote(final Cell cell, final int note) {
		final TreeSet<Integer> cellNotes = this.notes.get(cell.getIndex());
		if (cellNotes != null && cellNotes.remove(note)) {
			if (cellNotes.isEmpty()) {
				this.notes.remove(cell.getIndex());
			}
			this.fireChanged(cell);
		}
	}

	public void addListener(final NoteManagerChangedEventListener listener) {
		if (this.listeners == null) {
			this.listeners = new ArrayList<>();
		}
		this.listeners.add(listener);
	}

	public void removeListener(final NoteManagerChangedEventListener listener) {
		if (this.listeners != null) {
			this.listeners.remove(listener);
		}
	}

	private void fireChanged(final Cell cell) {
		if (this.listeners == null) {
			return;
		}
		final NoteManagerChangedEvent event = new NoteManagerChangedEvent(this, cell);
		// Goes over a copy of the list, so a listener may add or remove listeners inside onChange
		// without a ConcurrentModificationException.
		for (final NoteManagerChangedEventListener listener : new ArrayList<>(this.listeners)) {
			listener.onChange(event);
		}
	}
}
