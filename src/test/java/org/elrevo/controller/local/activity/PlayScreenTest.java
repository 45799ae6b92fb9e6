/*
 * Robolectric tests that drive the single-player screen through its views. They tap SudokuField
 * cells with synthetic touch events, press the key buttons and the undo menu item, then read the
 * outcome from the activity's private game field by reflection. Most tests build SudokuActivity
 * directly with EXTRA_SIZE 9. The first test goes through MainMenu and
 * SingleplayerSettingsActivity after writing size and difficulty into the default shared
 * preferences. The last test leaves the activity and comes back through MainMenu's continue
 * button. The cell-finding helpers tap cells in row-major order, so searching changes the
 * selection as a side effect.
 */
package org.elrevo.controller.local.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.elrevo.R;
import org.elrevo.Screens;
import org.elrevo.model.GameModelTest;
import org.elrevo.model.game.GameCell;
import org.elrevo.model.game.SingleplayerGame;
import org.elrevo.model.sudokuutil.NoteManager;
import org.elrevo.view.SudokuField;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlayScreenTest {

    @Test
    public void startOn16x16ShowsA16x16Field() throws Exception {
        // commit writes synchronously, so the size and difficulty are stored before the menu and
        // the settings screen read them. The later width check shows size "16" reached the game.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("singleplayer_field_size", "16").putString("singleplayer_difficulty", "2").commit();
        MainMenu mainMenu = Robolectric.buildActivity(MainMenu.class).setup().get();
        mainMenu.findViewById(R.id.btnSingleplayer).performClick();
        Intent settings = shadowOf(mainMenu).getNextStartedActivity();
        SingleplayerSettingsActivity settingsActivity = Robolectric.buildActivity(SingleplayerSettingsActivity.class, settings).setup().get();
        Screens.shot(settingsActivity, "singleplayer_settings");
        settingsActivity.findViewById(R.id.btnStart).performClick();

        SudokuActivity play = Robolectric.buildActivity(SudokuActivity.class, shadowOf(settingsActivity).getNextStartedActivity()).setup().get();
        assertEquals(16, game(play).getSudoku().getField().getStructure().getWidth());
        assertNotNull(play.findViewById(R.id.key16));
        SudokuField field = play.findViewById(R.id.sudokuField);
        // Tapping column 15, row 15 of a 16-wide field hits the last cell. Its index 15*16+15 =
        // 255 shows that cells are indexed row by row.
        tap(field, 15, 15, 16);
        assertEquals(255, field.getSelectedCell().getIndex());
        Screens.shot(play, "play_16");
    }

    @Test
    public void keysSetClearAndInvertTheSelectedCellAndUndoTakesTheLastBack() throws Exception {
        SudokuActivity play = newGame();
        SudokuField field = play.findViewById(R.id.sudokuField);
        // Skip 0 leaves the first empty, non-initial cell selected, so the key presses below act
        // on it.
        GameCell cell = selectFreeCell(field, 0);
        NoteManager notes = game(play).getNoteManagerOfPlayer(game(play).getPlayer());

        play.findViewById(R.id.key5).performClick();
        assertEquals(5, cell.getValue());
        play.findViewById(R.id.key_invert).performClick();
        assertFalse(cell.isSet());
        // Inverting a cell holding 5 clears it and notes every other value, which is 9 - 1 = 8
        // notes.
        assertEquals(8, notes.getNotes(cell).size());
        // Undo must restore the value 5 and remove all eight notes in one step.
        shadowOf(play).clickMenuItem(R.id.action_undo);
        assertEquals(5, cell.getValue());
        assertTrue(notes.getNotes(cell).isEmpty());
        play.findViewById(R.id.key_clear).performClick();
        assertFalse(cell.isSet());
        shadowOf(play).clickMenuItem(R.id.action_undo);
        assertEquals(5, cell.getValue());

        // a picture of a game in progress: givens, an entry, notes and the selection
        GameCell noted = selectFreeCell(field, 1);
        play.findViewById(R.id.key_invert).performClick();
        // Inverting an empty cell without notes notes all 9 values.
        assertEquals(9, notes.getNotes(noted).size());
        Screens.shot(play, "play_9");
    }

    @Test
    public void anInitialCellAndAKeyWithNoSelectionChangeNothing() {
        SudokuActivity play = newGame();
        SudokuField field = play.findViewById(R.id.sudokuField);
        List<Integer> before = values(game(play));

        // Nothing is selected at start, so the first key presses have no target and must change
        // nothing.
        assertNull(field.getSelectedCell());
        play.findViewById(R.id.key1).performClick();
        play.findViewById(R.id.key_invert).performClick();
        // Cells are tapped in row-major order until the selection lands on a given. Free cells may
        // be selected on the way, but no key is pressed while that happens.
        for (int index = 0; field.getSelectedCell() == null || !field.getSelectedCell().isInitial(); index++) {
            tap(field, index % 9, index / 9, 9);
        }
        play.findViewById(R.id.key_clear).performClick();
        play.findViewById(R.id.key_invert).performClick();
        play.findViewById(R.id.key1).performClick();

        assertEquals(before, values(game(play)));
        // undo returning false shows that none of the refused presses reached the undo history.
        assertFalse(game(play).undo());
    }

    @Test
    public void aSolvedFieldIsAnnouncedAndCannotBeContinued() {
        ActivityController<SudokuActivity> controller = Robolectric.buildActivity(SudokuActivity.class,
                new Intent().putExtra(SudokuActivity.EXTRA_SIZE, 9)).setup();
        SudokuActivity play = controller.get();
        SingleplayerGame game = game(play);
        // The solution comes from the backtracking solver in GameModelTest, run on the current
        // values.
        List<Integer> solution = GameModelTest.solve(game);
        SudokuField field = play.findViewById(R.id.sudokuField);
        // The last free cell is selected before the others are filled through the model directly.
        // This way, only the final key press goes through the activity and triggers the solved
        // message.
        GameCell last = selectFreeCell(field, 0);
        for (GameCell cell : game.getSudoku().getField().getCells()) {
            if (!cell.isInitial() && cell != last) {
                game.setValue(cell, solution.get(cell.getIndex()));
            }
        }
        play.findViewById(keyId(solution.get(last.getIndex()))).performClick();
        assertEquals(play.getString(R.string.sudoku_solved), ShadowToast.getTextOfLatestToast());

        // Pausing is where the activity is expected to store its state. A solved game must then
        // leave the menu's continue button disabled.
        controller.pause();
        MainMenu mainMenu = Robolectric.buildActivity(MainMenu.class).setup().get();
        assertFalse(mainMenu.findViewById(R.id.btnSingleplayerContinue).isEnabled());
    }

    @Test
    public void continueAfterLeavingShowsTheSameFieldAndNotes() {
        ActivityController<SudokuActivity> controller = Robolectric.buildActivity(SudokuActivity.class,
                new Intent().putExtra(SudokuActivity.EXTRA_SIZE, 9)).setup();
        SudokuField field = controller.get().findViewById(R.id.sudokuField);
        selectFreeCell(field, 0);
        controller.get().findViewById(R.id.key3).performClick();
        GameCell noted = selectFreeCell(field, 1);
        controller.get().findViewById(R.id.key_invert).performClick();
        SingleplayerGame left = game(controller.get());
        // The full teardown means the continued game can only come from stored state, not from the
        // live object.
        controller.pause().stop().destroy();

        MainMenu mainMenu = Robolectric.buildActivity(MainMenu.class).setup().get();
        assertTrue(mainMenu.findViewById(R.id.btnSingleplayerContinue).isEnabled());
        mainMenu.findViewById(R.id.btnSingleplayerContinue).performClick();
        SudokuActivity continued = Robolectric.buildActivity(SudokuActivity.class, shadowOf(mainMenu).getNextStartedActivity()).setup().get();

        SingleplayerGame shown = game(continued);
        assertEquals(values(left), values(shown));
        // The continued game holds new cell objects, so the noted cell is looked up again by its
        // index.
        GameCell shownNoted = shown.getSudoku().getField().getCell(noted.getIndex());
        assertEquals(left.getNoteManagerOfPlayer(left.getPlayer()).getNotes(noted),
                shown.getNoteManagerOfPlayer(shown.getPlayer()).getNotes(shownNoted));
        // Nine notes confirm the inverted cell was empty, so the notes survived in full and not
        // just the equality.
        assertEquals(9, shown.getNoteManagerOfPlayer(shown.getPlayer()).getNotes(shownNoted).size());
    }

    private static SudokuActivity newGame() {
        return Robolectric.buildActivity(SudokuActivity.class, new Intent().putExtra(SudokuActivity.EXTRA_SIZE, 9)).setup().get();
    }

    private static SingleplayerGame game(SudokuActivity play) {
        // The private field is read by its name "game", so renaming that field breaks every test
        // here.
        return ReflectionHelpers.getField(play, "game");
    }

    /**
     * Taps cell (x, y) of a field of the given size, as a finger would.
     */
    private static void tap(SudokuField field, int x, int y, int size) {
        // The field is treated as a square grid of equal cells starting at its top-left corner.
        // With a width of 720 and size 9, a cell is 80 wide and tap(2, 3) lands at (200, 280), the
        // centre of that cell.
        float cell = (float) field.getWidth() / size;
        // Only ACTION_DOWN is sent, so the field must select the cell on the down event alone.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, (x + 0.5f) * cell, (y + 0.5f) * cell, 0));
    }

    /**
     * Taps the skip-th empty, not initial, cell of a 9x9 field.
     */
    private static GameCell selectFreeCell(SudokuField field, int skip) {
        for (int index = 0; index < 81; index++) {
            tap(field, index % 9, index / 9, 9);
            // Because of &&, skip is decremented only on free cells, and the old value is
            // compared. With skip 1, the first free cell turns skip from 1 to 0 and fails, and the
            // second free cell matches 0 and is returned.
            if (!field.getSelectedCell().isSet() && skip-- == 0) {
                return field.getSelectedCell();
            }
        }
        // This is reached when the field has fewer than skip + 1 free cells.
        throw new AssertionError("no free cell");
    }

    private static int keyId(int value) {
        // Values map to keys by value - 1, so a value outside 1..9 throws
        // ArrayIndexOutOfBoundsException.
        return new int[] {R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9}[value - 1];
    }

    private static List<Integer> values(SingleplayerGame game) {
        // Values are listed in getCells order, so two lists are equal only if every cell matches
        // in the same position.
        List<Integer> values = new ArrayList<>();
        for (GameCell cell : game.getSudoku().getField().getCells()) {
            values.add(cell.getValue());
        }
        return values;
    }
}
