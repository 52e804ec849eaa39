package app.ui;

/** A grid of letter cells, indexed cells[column][row]. */
public class LetterGrid {
    public LetterCell[][] cells;
}
