/*
 * Runs one singleplayer game. onCreate either reads the saved game or builds a new one from the
 * intent extras, then picks the 16-key or 9-key layout from the field width and binds each key to
 * a command. Every key press goes through execute, which applies the command to the selected cell
 * and redraws the field. onPause writes the whole game with Java serialization into a private
 * file, and the static loadGame reads that file back for both this screen and the main menu.
 */
package org.elrevo.controller.local.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.elrevo.Application;
import org.elrevo.R;
import org.elrevo.configs.FileDirectories;
import org.elrevo.databinding.Play16Binding;
import org.elrevo.databinding.Play9Binding;
import org.elrevo.model.commandmanagement.gamecommands.ClearCellCommand;
import org.elrevo.model.commandmanagement.gamecommands.GameCommand;
import org.elrevo.model.commandmanagement.gamecommands.InvertCellCommand;
import org.elrevo.model.commandmanagement.gamecommands.SetCellValueCommand;
import org.elrevo.model.difficulty.Difficulty;
import org.elrevo.model.game.GameCell;
import org.elrevo.model.game.SingleplayerGame;
import org.elrevo.model.sudoku.field.SquareStructure;
import org.elrevo.model.sudokumanagement.pool.RandomSudokuPool;
import org.elrevo.view.SudokuField;

/**
 * The play screen: a new game of the size and difficulty given, or the saved game. Leaving the
 * screen saves the game in the app's own files.
 */
public class SudokuActivity extends AppCompatActivity {
	/**
	 * Intent extras: the field width, an index into Difficulty.values(), and a flag to resume the
	 * saved game instead of starting a new one.
	 */
	public static final String EXTRA_SIZE = "size";
	public static final String EXTRA_DIFFICULTY = "difficulty";
	public static final String EXTRA_CONTINUE = "continue";
	/**
	 * Name of the file in getFilesDir() that onPause writes and loadGame reads.
	 */
	private static final String SAVED_GAME = "singleplayer_game";

	/**
	 * Defers building a command until a key is pressed and the selected cell is known.
	 */
	private interface CommandFactory {
		GameCommand create(GameCell cell);
	}

	private SingleplayerGame game;
	private SudokuField sudokuField;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent().getBooleanExtra(EXTRA_CONTINUE, false)) {
			game = loadGame(this);
		}
		// Covers both cases: no continue flag, and a failed load, since loadGame returns null for
		// a missing or unreadable file.
		if (game == null) {
			// Difficulty extra 0, 1 or 2 picks EASY, MEDIUM or HARD; any other index throws
			// ArrayIndexOutOfBoundsException.
			game = new SingleplayerGame(new RandomSudokuPool().extractSudoku(
					new SquareStructure(getIntent().getIntExtra(EXTRA_SIZE, 9)),
					Difficulty.values()[getIntent().getIntExtra(EXTRA_DIFFICULTY, 0)]));
		}

		View[] keys;
		View keyClear;
		View keyInvert;
		// Width 16 gets the 16-key layout; every other width gets the 9-key layout.
		if (game.getSudoku().getField().getStructure().getWidth() == 16) {
			Play16Binding binding = Play16Binding.inflate(getLayoutInflater());
			setContentView(binding.getRoot());
			setSupportActionBar(binding.toolbar);
			sudokuField = binding.sudokuField;
			keys = new View[] {binding.key1, binding.key2, binding.key3, binding.key4, binding.key5, binding.key6,
					binding.key7, binding.key8, binding.key9, binding.key10, binding.key11, binding.key12,
					binding.key13, binding.key14, binding.key15, binding.key16};
			keyClear = binding.keyClear;
			keyInvert = binding.keyInvert;
		} else {
			Play9Binding binding = Play9Binding.inflate(getLayoutInflater());
			setContentView(binding.getRoot());
			setSupportActionBar(binding.toolbar);
			sudokuField = binding.sudokuField;
			keys = new View[] {binding.key1, binding.key2, binding.key3, binding.key4, binding.key5, binding.key6,
					binding.key7, binding.key8, binding.key9};
			keyClear = binding.keyClear;
			keyInvert = binding.keyInvert;
		}
		sudokuField.setGame(game);

		for (int i = 0; i < keys.length; i++) {
			// The key at index i enters i + 1, so key7 at index 6 enters 7.
			final int value = i + 1;
			keys[i].setOnClickListener(v -> execute(cell -> new SetCellValueCommand(cell, value)));
		}
		keyClear.setOnClickListener(v -> execute(ClearCellCommand::new));
		keyInvert.setOnClickListener(v -> execute(InvertCellCommand::new));
	}

	/**
	 * Runs the command on the selected cell; with no cell selected, or on an initial cell, nothing
	 * changes.
	 */
	private void execute(CommandFactory factory) {
		GameCell cell = sudokuField.getSelectedCell();
		if (cell == null || cell.isInitial()) {
			return;
		}
		game.executeCommand(factory.create(cell));
		sudokuField.invalidate();
		// Checked after every applied command, so the toast appears each time a command leaves the
		// field solved.
		if (game.isSolved()) {
			Application.Toast(this, R.string.sudoku_solved);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.play, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_undo) {
			// Redrawn as in execute, so the undone change shows.
			game.undo();
			sudokuField.invalidate();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Overwrites the earlier save each time the screen is left, and MODE_PRIVATE keeps the
		// file to this app. An IOException is only logged.
		try (ObjectOutputStream out = new ObjectOutputStream(openFileOutput(SAVED_GAME, MODE_PRIVATE))) {
			out.writeObject(game);
		} catch (IOException e) {
			Log.e(FileDirectories.INSTANCE.getAPPTAG(), "The game could not be saved", e);
		}
	}

	/**
	 * @return the game saved when the play screen was last left, or null if there is none
	 */
	public static SingleplayerGame loadGame(Context context) {
		File file = new File(context.getFilesDir(), SAVED_GAME);
		if (!file.exists()) {
			return null;
		}
		// A read failure or an unknown class is logged and reported as null, the same as having no
		// save.
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
			return (SingleplayerGame) in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			Log.e(FileDirectories.INSTANCE.getAPPTAG(), "The saved game could not be read", e);
			return null;
		}
	}
}
