package org.elrevo.model.sudoku.field;

/**
 * Implements an unindexed Field for the Sudoku with the shape of a rectangle
 */
public class RectangleStructure implements FieldStructure {

    private static final long serialVersionUID = 1452106445176491505L;

    /* ***** Protected Fields ******************************************** */

    protected int width, height;

    /* ***** Constructors ************************************************ */

    /**
     * Initializes the Field Structure with its bounds.
     *
     * @param width  width of the Field
     * @param height height of the Field
     */
    public RectangleStructure(final int width, final int height) throws IllegalArgumentException {
        if (width < 1 || height < 1) {
            throw new IllegalArgumentException("Illegal bounds");
        }

        this.width = width;
        this.height = height;
    }

    /* ***** Public Methods *********************************************** */

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    /**
     * Returns whether coordinates (x, y) are within the bounds of the Field.
     *
     * @param x The x-axis coordinate of the Cell
     * @param y The y-axis coordinate of the Cell
     * @return whether coordinates (x, y) are within the bounds of the Field.
     */
    private boolean inBounds(final int x, final int y) {
        // Coordinates are zero-based: x runs to width - 1 and y to height - 1.
        return x >= 0 && x < this.width && y >= 0 && y < this.height;
    }

    @Override
    public boolean isSlotUsed(int x, int y) {
        if (!this.inBounds(x, y)) {
            throw new IllegalArgumentException("(x, y) not in bounds");
        }
        // Every in-bounds slot of a rectangle is used. Out-of-bounds coordinates throw instead of
        // returning false.
        return true;
    }

    @Override
    public int getIndex(final int x, final int y) throws IllegalArgumentException {
        if (!this.inBounds(x, y)) {
            throw new IllegalArgumentException("(x, y) not in bounds");
        }
        // Example: with width 9, (x=2, y=3) gives 2 + 3 * 9 = 29.
        return x + y * this.getWidth();
    }

    @Override
    public int getUsedSlotCount() {
        // All slots are used, so a 9x9 structure reserves 81.
        return this.getWidth() * this.getHeight();
    }
}
