package app.ui;

import android.graphics.Typeface;

public class LetterCell {
    public int row;
    public int column;
    public char letter;
    public int x;
    public int y;
    public Typeface typeface;
    public int textSize;
    /** The grid's size and the margin in pixels below it, read by SopaView.onDraw. */
    public int gridColumns;
    public int gridRows;
    public int bottomMargin = 30;

    /**
     * Argument order is letter, row, column, x, y; tamlet is stored as textSize.
     */
    public LetterCell(char letter, int row, int column, int x, int y,Typeface typeface,int tamlet) {
        this.row = row;
        this.column = column;
        this.letter = letter;
        this. x = x;
        this.y = y;
        this.typeface = typeface;
        this.textSize = tamlet;
    }
}
