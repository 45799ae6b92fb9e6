/*
 * Checks that MultiplayerSudokuSettings keeps its size, difficulty and new-game flag through Java
 * serialization, for both setSettings forms. The two-argument form leaves the flag at its default
 * of true, while the three-argument form sets it to false. Each state is written to bytes and read
 * back into a new object before the asserts.
 */
package org.elrevo.controller.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class MultiplayerSudokuSettingsTest {

    @Test
    public void bothSetSettingsOverloadsSurviveSerialization() throws Exception {
        MultiplayerSudokuSettings settings = new MultiplayerSudokuSettings();
        assertTrue(settings.isNewGame());
        settings.setSettings(16, 2);
        MultiplayerSudokuSettings copy = roundTrip(settings);
        assertEquals(16, copy.getSize());
        assertEquals(2, copy.getDifficulty());
        assertTrue(copy.isNewGame());

        settings.setSettings(9, 0, false);
        copy = roundTrip(settings);
        assertEquals(9, copy.getSize());
        assertEquals(0, copy.getDifficulty());
        assertFalse(copy.isNewGame());
    }

    /**
     * Writes to an in-memory byte array and reads one object back. The output stream is closed
     * first, which flushes it, so the input sees every byte.
     */
    private static MultiplayerSudokuSettings roundTrip(MultiplayerSudokuSettings settings) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(settings);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return (MultiplayerSudokuSettings) in.readObject();
        }
    }
}
