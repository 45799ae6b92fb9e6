/*
 * Draws a SingleplayerGame as a square view and keeps track of the tapped cell. Until setGame
 * runs, onDraw paints only the background and touches go to View. setGame moves the note listener
 * to the new game's player, clears the selection and redraws. Every tap and every note change ends
 * in invalidate, and onDraw then repaints all cells from the game and the NoteManager. Drawing and
 * touch handling both size a cell as the view width divided by the field width.
 */
package org.elrevo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.List;

import org.elrevo.R;
import org.elrevo.model.game.GameCell;
import org.elrevo.model.game.SingleplayerGame;
import org.elrevo.model.sudokuutil.NoteManager;
import org.elrevo.model.sudokuutil.NoteManagerChangedEvent;
import org.elrevo.model.sudokuutil.NoteManagerChangedEventListener;

/**
 * Draws a game's field: a square grid with thicker lines around the boxes, initial values apart
 * from entered ones, a cell's notes small inside it, and the selected cell highlighted. A tap
 * selects a cell.
 */
public class SudokuField extends View implements NoteManagerChangedEventListener {

	/**
	 * One Paint serves all drawing, so each step sets its color, typeface, text size or stroke
	 * width before it draws.
	 */
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private SingleplayerGame game;
	private NoteManager noteManager;
	private GameCell selectedCell;

	public SudokuField(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * Shows game, and redraws on every change of its player's notes.
	 */
	public void setGame(SingleplayerGame game) {
		if (noteManager != null) {
			noteManager.removeListener(this);
		}
		this.game = game;
		// This is the notes of the game's own player. SingleplayerGame's constructor adds that
		// player, so the lookup does not give null.
		this.noteManager = game.getNoteManagerOfPlayer(game.getPlayer());
		noteManager.addListener(this);
		selectedCell = null;
		invalidate();
	}

	/**
	 * @return the selected cell, or null while none is selected
	 */
	public GameCell getSelectedCell() {
		return selectedCell;
	}

	private void selectCell(int x, int y) {
		selectedCell = game.getSudoku().getField().getCell(x, y);
		invalidate();
	}

	@Override
	public void onChange(NoteManagerChangedEvent event) {
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Forces a square. The side is the width, cut down to the height when the height is
		// bounded, and the width alone when the height is unspecified.
		int side = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
				? width : Math.min(width, MeasureSpec.getSize(heightMeasureSpec));
		setMeasuredDimension(side, side);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (game == null || event.getAction() != MotionEvent.ACTION_DOWN) {
			return super.onTouchEvent(event);
		}
		int size = game.getSudoku().getField().getStructure().getWidth();
		float cellSize = (float) getWidth() / size;
		// Truncation maps a touch to its cell. On a 900 px wide 9x9 field cellSize is 100, so a
		// tap at x = 250 lands in column 2.
		int x = (int) (event.getX() / cellSize);
		int y = (int) (event.getY() / cellSize);
		if (x >= 0 && x < size && y >= 0 && y < size) {
			selectCell(x, y);
		}
		// Returns true for every ACTION_DOWN, even one outside the grid, so the view takes the
		// whole gesture.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(color(R.color.field_background));
		if (game == null) {
			return;
		}
		int size = game.getSudoku().getField().getStructure().getWidth();
		int box = (int) Math.round(Math.sqrt(size));
		float cellSize = (float) getWidth() / size;

		for (int y = 0; y < size; y++) {
			for (int x = 0; x < size; x++) {
				GameCell cell = game.getSudoku().getField().getCell(x, y);
				float left = x * cellSize;
				float top = y * cellSize;
				if (cell == selectedCell) {
					paint.setColor(color(R.color.field_selected));
					canvas.drawRect(left, top, left + cellSize, top + cellSize, paint);
				}
				if (cell.isSet()) {
					paint.setColor(color(cell.isInitial() ? R.color.field_initial : R.color.field_entered));
					paint.setTypeface(cell.isInitial() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
					drawText(canvas, String.valueOf(cell.getValue()), left + cellSize / 2, top + cellSize / 2, cellSize * 0.6f);
				} else {
					// An empty cell shows its notes on a box-by-box grid, and each note slot is
					// cellSize / box wide.
					drawNotes(canvas, noteManager.getNotes(cell), left, top, cellSize / box, box);
				}
			}
		}

		for (int line = 0; line <= size; line++) {
			boolean boxLine = line % box == 0;
			paint.setColor(color(boxLine ? R.color.field_box_line : R.color.field_line));
			paint.setStrokeWidth(boxLine ? 4 : 1);
			// The last line, at size * cellSize, equals the width and would fall off the canvas,
			// so it is clamped to width - 2.
			float position = Math.min(line * cellSize, getWidth() - 2);
			canvas.drawLine(position, 0, position, getWidth(), paint);
			canvas.drawLine(0, position, getWidth(), position, paint);
		}
	}

	/**
	 * Note n stands in row (n - 1) / box, column (n - 1) % box of the cell.
	 */
	private void drawNotes(Canvas canvas, List<Integer> notes, float left, float top, float noteSize, int box) {
		paint.setColor(color(R.color.field_note));
		paint.setTypeface(Typeface.DEFAULT);
		for (int note : notes) {
			// On a 9x9 field box is 3, so note 5 sits in the centre slot (row 1, column 1) and
			// note 9 in the bottom right slot.
			float x = left + ((note - 1) % box + 0.5f) * noteSize;
			float y = top + ((note - 1) / box + 0.5f) * noteSize;
			drawText(canvas, String.valueOf(note), x, y, noteSize * 0.8f);
		}
	}

	private void drawText(Canvas canvas, String text, float centerX, float centerY, float textSize) {
		paint.setTextSize(textSize);
		// Moves the baseline by half the sum of ascent and descent, so the text is centred
		// vertically on centerY instead of resting on it.
		canvas.drawText(text, centerX, centerY - (paint.descent() + paint.ascent()) / 2, paint);
	}

	private int color(int id) {
		return ContextCompat.getColor(getContext(), id);
	}
}
