/*
 * Robolectric tests of the puzzle: a full game from the menu to the results, WordGrid placement,
 * WordHighlighter snapping of drags that are off a line, the banner's size and lifecycle, and the
 * interstitial on back press with its cooldown. The CanvasSurfaceViewShadow config gives SopaView
 * a surface it can draw on. find scans the grid in the eight DIRECTIONS. drag turns cell positions
 * into touch points using the view's layout: a top header of a twelfth of the height, and a band
 * of a fortieth at the bottom.
 */
package com.valnolix.nl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import app.ui.LetterCell;
import app.ui.LetterGrid;
import app.ui.WordGrid;
import app.ui.WordHighlighter;
import b.c.b.a.a.h;
import b.c.b.a.h.a.d8;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CanvasSurfaceViewShadow.class)
public class PuzzleTest {

    /** Where the word starts and its step: {column, row, dx, dy}, or null when it isn't there. */
    static int[] find(LetterGrid grid, String word) {
        // cells[0].length gives the rows because cells is indexed [column][row].
        int columns = grid.cells.length, rows = grid.cells[0].length;
        for (int x = 0; x < columns; x++) {
            for (int y = 0; y < rows; y++) {
                for (int[] d : WordGrid.DIRECTIONS) {
                    int i = 0;
                    // Counts matching letters in one direction, stopping at the edge or at the
                    // first mismatch; i equal to the word length means the whole word matched, and
                    // the first match in column-then-row scan order is returned.
                    while (i < word.length()) {
                        int cx = x + d[0] * i, cy = y + d[1] * i;
                        if (cx < 0 || cy < 0 || cx >= columns || cy >= rows
                                || grid.cells[cx][cy].letter != word.charAt(i)) break;
                        i++;
                    }
                    if (i == word.length()) return new int[]{x, y, d[0], d[1]};
                }
            }
        }
        return null;
    }

    private static void touch(SopaView view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Drags from the centre of one cell to the centre of another, as a finger would. */
    private static void drag(SopaView view, int column0, int row0, int column1, int row1) {
        // The letter area is the height less hgt/12 on top and hgt/40 below, both in integer
        // division. For example, with hgt 800 the header is 66, the bottom band is 20 and the area
        // is 714, so the centre of row 0 on a 6-row grid is at 66 + 0.5 * 714 / 6 = 125.5.
        int w = view.getWidth(), hgt = view.getHeight();
        float gh = hgt - hgt / 40 - hgt / 12;
        float x0 = (column0 + 0.5f) * w / view.columns, y0 = hgt / 12 + (row0 + 0.5f) * gh / view.rows;
        float x1 = (column1 + 0.5f) * w / view.columns, y1 = hgt / 12 + (row1 + 0.5f) * gh / view.rows;
        // A press, one move straight to the end cell, then a lift, with no points in between.
        touch(view, MotionEvent.ACTION_DOWN, x0, y0);
        touch(view, MotionEvent.ACTION_MOVE, x1, y1);
        touch(view, MotionEvent.ACTION_UP, x1, y1);
    }

    private static SopaView sopaView(ActivitySopa puzzle) {
        // The SopaView is the second child of the parent of LinearLayout01, the container that
        // holds the banner.
        return (SopaView) ((ViewGroup) puzzle.findViewById(R.id.LinearLayout01).getParent()).getChildAt(1);
    }

    @Test
    public void findingEveryWordOfAPuzzleFromTheMenuOpensTheResults() {
        RandomsopaActivity menu = Robolectric.buildActivity(RandomsopaActivity.class).setup().get();
        ((Spinner) menu.findViewById(R.id.spinnerGridsizes)).setSelection(2);
        ((Spinner) menu.findViewById(R.id.spinnerWordDensity)).setSelection(0);
        ((Spinner) menu.findViewById(R.id.spinneTemas)).setSelection(1);
        // Idling lets the spinners store grid size position 2, density 0 and theme 1 before Play
        // reads them; size position 2 gives the 6x6 grid checked below.
        shadowOf(Looper.getMainLooper()).idle();
        menu.findViewById(R.id.buttonPlayGeografia).performClick();
        Intent open = shadowOf(menu).getNextStartedActivity();
        // The puzzle is built from the intent the menu started, so it gets the chosen settings.
        ActivitySopa puzzle = Robolectric.buildActivity(ActivitySopa.class, open).setup().get();
        SopaView view = sopaView(puzzle);
        WordGrid grid = view.grid;
        assertEquals(6, grid.columns);
        assertEquals(6, grid.rows);
        assertFalse(grid.remainingWords.isEmpty());
        assertSame("the header lists the words still to find", grid.remainingWords, grid.splitter.words);

        // This drag is expected to match no remaining word, so nothing leaves the header and
        // nothing is highlighted.
        drag(view, 0, 0, 2, 5);
        assertEquals(grid.wordCount, grid.remainingWords.size());
        assertTrue(grid.highlights.isEmpty());

        // A touch at y 1 lies in the header, and moving 30 pixels right scrolls the header by
        // those 30.
        touch(view, MotionEvent.ACTION_DOWN, 10, 1);
        touch(view, MotionEvent.ACTION_MOVE, 40, 1);
        assertEquals("dragging in the header scrolls it", 30, grid.offsetX);
        // Lifting inside the letter area sets the scroll back to 0.
        touch(view, MotionEvent.ACTION_UP, 40, view.getHeight() / 2f);
        assertEquals(0, grid.offsetX);

        int found = 0;
        // The loop runs over a copy because each found word is removed from remainingWords.
        for (String word : new ArrayList<>(grid.remainingWords)) {
            int[] at = find(grid, word);
            assertNotNull(word + " stands in the grid", at);
            // The end cell is the start plus length - 1 steps; a 4-letter word at (1,5) with step
            // (1,-1) ends at (4,2).
            int n = word.length() - 1;
            drag(view, at[0], at[1], at[0] + at[2] * n, at[1] + at[3] * n);
            assertFalse(word + " left the header", grid.remainingWords.contains(word));
            assertEquals(++found, grid.highlights.size());
        }

        // After the last word, the puzzle starts ResulActivity with SIZE as the grid side and
        // PALABRAS as the number of words.
        Intent result = shadowOf(puzzle).getNextStartedActivity();
        assertEquals(ResulActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(6, result.getIntExtra("SIZE", 0));
        assertEquals(grid.wordCount, result.getIntExtra("PALABRAS", -1));
    }

    @Test
    public void placedWordsReadBackAndWordsLongerThanTheGridAreLeftOut() {
        // Theme 0 on a 4x4 grid with density 1: theme-0 lists are not filtered by length, so this
        // checks that place alone leaves out words longer than 4.
        WordGrid grid = new WordGrid(Typeface.DEFAULT, 4, 4, 0, 0, 1);
        assertEquals(grid.wordCount, grid.remainingWords.size());
        assertSame(grid.cells, grid.grid);
        for (String word : grid.remainingWords) {
            assertTrue(word, word.length() <= 4);
            assertNotNull(word, find(grid, word));
        }
        // grid[3][1] must report column 3, row 1 and the grid width 4, and its letter is expected
        // to be upper case.
        LetterCell cell = grid.grid[3][1];
        assertEquals(3, cell.column);
        assertEquals(1, cell.row);
        assertEquals(4, cell.gridColumns);
        assertTrue(Character.isUpperCase(cell.letter));
    }

    @Test
    public void offLineDragsSnapToTheNearestStraightLine() {
        LetterGrid grid = new LetterGrid();
        grid.cells = new LetterCell[5][5];
        for (int c = 0; c < 5; c++) {
            for (int r = 0; r < 5; r++) {
                // Cell (c, r) holds 'A' + c + 5r, so row 0 reads ABCDE and the main diagonal reads
                // A, G, M, S, Y.
                grid.cells[c][r] = new LetterCell((char) ('A' + c + 5 * r), r, c, c, r, null, 0);
            }
        }
        // drawHighlight sets selectedWord as it draws, so each case draws once on this canvas and
        // then reads the word.
        Canvas canvas = new Canvas(Bitmap.createBitmap(500, 600, Bitmap.Config.ARGB_8888));
        WordHighlighter highlight = new WordHighlighter(grid, 5, 5, 0);
        highlight.startCol = 0;
        highlight.startRow = 0;
        // The end (3,1) is one row below row 0, and the selection is expected to be row 0 from A
        // to D.
        highlight.endCol = 3;
        highlight.endRow = 1;
        highlight.drawHighlight(canvas);
        assertEquals("one row off snaps to the row", "ABCD", highlight.selectedWord);

        highlight.endCol = 3;
        // The end (3,2) lies between the row and the diagonal, and the selection is expected to be
        // the three diagonal cells A, G and M.
        highlight.endRow = 2;
        highlight.drawHighlight(canvas);
        assertEquals("near a diagonal snaps to it", "AGM", highlight.selectedWord);

        highlight.endCol = 2;
        // Row 5 is past the last row of this 5-row grid, and the selection is expected to be
        // empty.
        highlight.endRow = 5;
        highlight.drawHighlight(canvas);
        assertEquals("", highlight.selectedWord);
    }

    @Test
    public void bannerSizedFromTheScreenFollowsTheLifecycle() {
        ActivityController<ActivitySopa> controller = Robolectric.buildActivity(ActivitySopa.class).setup();
        ActivitySopa puzzle = controller.get();
        // The banner is the first child of LinearLayout01 and the same object as adView.
        h banner = (h) ((ViewGroup) puzzle.findViewById(R.id.LinearLayout01)).getChildAt(0);
        assertSame(puzzle.adView, banner);
        DisplayMetrics metrics = puzzle.getResources().getDisplayMetrics();
        // The width in dp is the screen width in pixels divided by density; the height in dp lies
        // between 50 and 90, and the view's pixel height is that value times density, rounded.
        assertEquals((int) (metrics.widthPixels / metrics.density), banner.adSize.width);
        assertTrue(banner.adSize.height >= 50 && banner.adSize.height <= 90);
        assertEquals(Math.round(banner.adSize.height * metrics.density), banner.getHeight());

        d8 ad = banner.a.h;
        // The test expects pause and resume to set and clear paused here, and destroy to set
        // destroyed.
        controller.pause();
        assertTrue(ad.paused);
        controller.resume();
        assertFalse(ad.paused);
        controller.pause().stop().destroy();
        assertTrue(ad.destroyed);
    }

    @Test
    public void backShowsTheInterstitialOutsideTheCooldownAndItsCloseFinishes() {
        ActivitySopa puzzle = Robolectric.buildActivity(ActivitySopa.class).setup().get();
        // First back press with no ad time stored: the banner is hidden and the activity finishes.
        puzzle.onBackPressed();
        assertFalse("the interstitial was shown", puzzle.interstitial.a());
        assertEquals(View.GONE, puzzle.adView.getVisibility());
        assertTrue(puzzle.isFinishing());

        // A second puzzle right after the first is inside the cooldown, so its banner stays
        // visible and the activity still finishes.
        ActivitySopa again = Robolectric.buildActivity(ActivitySopa.class).setup().get();
        again.onBackPressed();
        assertTrue("no interstitial within the cooldown", again.interstitial.a());
        assertEquals(View.VISIBLE, again.adView.getVisibility());
        assertTrue(again.isFinishing());
    }
}
