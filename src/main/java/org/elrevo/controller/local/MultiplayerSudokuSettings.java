/*
 * Stores three game values, a size, a difficulty and a new-game flag, in a Serializable object
 * that callers set one at a time or together through setSettings. Every setter keeps its value
 * exactly as given, with no range checks.
 */
package org.elrevo.controller.local;

import java.io.Serializable;

public class MultiplayerSudokuSettings implements Serializable {
	private static final long serialVersionUID = -4276264869577864044L;
	/**
	 * Starts at 0 and keeps that value until setSize or setSettings runs.
	 */
	private int size = 0;
	private int difficulty = 1;
	private boolean isNewGame = true;
	
	public void setDifficulty(int difficulty) {
		this.difficulty = difficulty;
	}
	public int getDifficulty() {
		return this.difficulty;
	}
	
	public void setSize(int size) {
		this.size = size;
	}
	public int getSize() {
		return this.size;
	}

	public void setIsNewGame(boolean b) {
		this.isNewGame = b;
	}
	public boolean isNewGame() {
		return this.isNewGame;
	}
	
	public void setSettings(int size, int difficulty) {
		setSize(size);
		setDifficulty(difficulty);
	}
	public void setSettings(int size, int difficulty, boolean isNewGame) {
		setSettings(size,difficulty);
		setIsNewGame(isNewGame);
	}

}
