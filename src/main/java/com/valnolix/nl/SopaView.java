/*
 * Runs the word-search board. The constructor builds a WordGrid and the current WordHighlighter
 * from saved preferences, and touch events set that highlighter's start and end cells, then
 * repaint by locking the surface and calling onDraw directly. On release, a selected word still in
 * remainingWords moves the highlighter into grid.highlights and a fresh one replaces it. When no
 * words remain, finished is set and the next draw sends size, word count and elapsed seconds to
 * ResulActivity, either started at once or stored as the host activity's pendingIntent. Dragging
 * in the header strip scrolls the word list through grid.offsetX.
 */
package com.valnolix.nl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.ui.LetterCell;
import app.ui.WordGrid;
import app.ui.WordHighlighter;
import app.ui.WordSplitter;

/**
 * Vista principal del juego.
 *
 * Responsabilidades:
 *   - Crear y mantener la {@link WordGrid} y el {@link WordHighlighter}.
 *   - Despachar eventos tactiles.
 *   - Renderizar encabezado y celdas.
 *   - Coordinar la transicion al ResulActivity cuando terminan las palabras.
 */
@SuppressLint("WrongCall")
public class SopaView extends SurfaceView {

    /**
     * Must be an ActivitySopa, because the finished branch of onDraw casts it to reach its launch
     * and ad fields.
     */
    public Context       context;
    public int           columns;
    public int           rows;
    public WordGrid      grid;
    public WordHighlighter highlight;
    /**
     * Taken in the constructor, so the seconds sent to ResulActivity count from view creation.
     */
    public long          startTime;

    /**
     * Makes the result launch happen once, since later touches can still call onDraw after
     * finished is set.
     */
    public boolean    resultShown = false;
    /**
     * Last x of the gesture, so a header drag adds only the movement since the previous event.
     */
    public float      touchX      = 0;
    public boolean    finished    = false;
    /**
     * Set on release so that one draw skips the current highlighter, which removes an unmatched
     * selection; onDraw clears it again.
     */
    public boolean    redraw      = false;

    // ── Construccion ──────────────────────────────────────────────────────────

    public SopaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "JandaManateeSolid.ttf");
        columns = 20;
        rows    = 20;
        int theme = 0, myword_index = 0;

        SharedPreferences misPreferencias = context.getSharedPreferences("miPrefer", Context.MODE_PRIVATE);
        theme = misPreferencias.getInt("tema_sopa", 0);

        // Both sizes read the same gridsize key, so the board is always square.
        columns = misPreferencias.getInt("gridsize", 10);
        rows    = misPreferencias.getInt("gridsize", 10);

        int wordsDensity = misPreferencias.getInt("wordsdensity", 1);
        int n_wordsdensity;
        // Setting 0 maps to 20, 2 to 2, 3 to 1, and 1 or any other value to 5.
        if      (wordsDensity == 0) n_wordsdensity = 20;
        else if (wordsDensity == 2) n_wordsdensity = 2;
        else if (wordsDensity == 3) n_wordsdensity = 1;
        else                         n_wordsdensity = 5;

        grid      = new WordGrid(typeface, columns, rows, theme, myword_index, n_wordsdensity);
        highlight = new WordHighlighter(grid, rows, columns, 0);
        startTime = System.currentTimeMillis();

        // The surface is painted once here; every later frame is drawn from onTouchEvent.
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {}

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                Canvas canvas = null;
                try {
                    canvas = getHolder().lockCanvas();
                    synchronized (getHolder()) {
                        onDraw(canvas);
                    }
                } finally {
                    // lockCanvas returns null when the surface cannot be locked, so only a locked
                    // canvas is posted back.
                    if (canvas != null)
                        getHolder().unlockCanvasAndPost(canvas);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder,
                                       int format, int width, int height) {}
        });
    }

    // ── Renderizado ───────────────────────────────────────────────────────────

    @SuppressLint("WrongCall")
    @Override
    public void onDraw(Canvas canvas) {

        canvas.drawColor(Color.WHITE);

        if (finished) {
            if (resultShown) return;
            resultShown = true;

            // Whole seconds, truncated: 65.9 seconds becomes 65.
            int    segundos = (int) ((System.currentTimeMillis() - startTime) / 1000);
            int    palabras = grid.wordCount;
            int    size     = this.columns;
            Intent intent   = new Intent();
            intent.setClass(context, ResulActivity.class);
            intent.putExtra("SIZE",      size);
            intent.putExtra("PALABRAS",  palabras);
            intent.putExtra("SEGUNDOS",  segundos);
            ActivitySopa act = (ActivitySopa) context;
            act.launchPending = true;
            // When interstitial.a() and canShowAd() both hold, the intent waits in pendingIntent,
            // the banner is hidden and interstitial.f() is called; otherwise ResulActivity starts
            // now and this activity finishes.
            if (act.interstitial.a() && act.canShowAd()) {
                act.pendingIntent = intent;
                if (act.adView != null) act.adView.setVisibility(GONE);
                act.interstitial.f();
                act.saveAdTime();
            } else {
                act.startActivity(intent);
                act.finish();
            }

        } else {
            // Dibujar highlights del usuario
            if (!redraw) highlight.drawHighlight(canvas);

            // Found words are drawn before the header and letters, so both paint over them.
            for (WordHighlighter h : grid.highlights)
                h.drawHighlight(canvas);

            // Leer estado del modelo
            WordSplitter activeSplitter = grid.splitter;
            int          offset         = grid.offsetX;

            // Run every frame before evenText and oddText are read for the header.
            activeSplitter.splitWords();

            // ── Encabezado ────────────────────────────────────────────────────
            Paint headerPaint = new Paint();
            headerPaint.setAntiAlias(true);
            headerPaint.setDither(true);
            headerPaint.setColor(Color.argb(255, 24, 60, 110));
            // The header is the top twelfth of the canvas, the same strip isInHeader tests for
            // touches.
            canvas.drawRect(new Rect(0, 0, canvas.getWidth(), canvas.getHeight() / 12), headerPaint);

            Paint text = new Paint();
            text.setAntiAlias(true);
            text.setDither(true);
            text.setColor(Color.RED);
            text.setShadowLayer(1, 1, 1, Color.BLACK);
            text.setTypeface(Typeface.create(activeSplitter.typeface, Typeface.BOLD));
            text.setTextSize(canvas.getHeight() / 26);
            // With a 1500-pixel canvas the text size is 57 and the two lines sit at y 49 and 103,
            // while offset shifts both sideways.
            canvas.drawText(activeSplitter.evenText,
                    1 + offset, canvas.getHeight() / 25 * 0.8f  + 1, text);
            canvas.drawText(activeSplitter.oddText,
                    1 + offset, canvas.getHeight() * 2 / 25 * 0.85f + 1, text);

            // ── Celdas ────────────────────────────────────────────────────────
            for (int y = 0; y < grid.rows; y++) {
                for (int x = 0; x < grid.columns; x++) {
                    LetterCell cell = grid.grid[y][x];
                    int cellWidth        = canvas.getWidth() / cell.gridColumns;
                    // Cells share the canvas below the header and above bottomMargin; with an
                    // 1800-pixel canvas the header takes 150 of it.
                    int cellHeightActive = (canvas.getHeight() - cell.bottomMargin - canvas.getHeight() / 12) / cell.gridRows;

                    Paint letterPaint = new Paint();
                    letterPaint.setAntiAlias(true);
                    letterPaint.setDither(true);
                    letterPaint.setColor(Color.BLACK);
                    letterPaint.setTextAlign(Paint.Align.CENTER);
                    letterPaint.setTypeface(Typeface.create(cell.typeface, Typeface.BOLD));
                    // Three quarters of the smaller cell side: a 108-pixel width and a 120-pixel
                    // height give 81.
                    letterPaint.setTextSize(Math.min(cellWidth * 3 / 4, cellHeightActive * 3 / 4));
                    float cx = (cell.column + 0.5f) * cellWidth + 1;
                    float cy = (cell.row + 0.5f) * cellHeightActive + 1 + canvas.getHeight() / 12;
                    // Centrar la letra verticalmente en la celda
                    canvas.drawText("" + cell.letter,
                            cx,
                            cy - (letterPaint.ascent() + letterPaint.descent()) / 2,
                            letterPaint);
                }
            }
        }
        // The early return for an already shown result skips this reset.
        redraw = false;
    }

    // ── Toque ─────────────────────────────────────────────────────────────────

    @SuppressLint("WrongCall")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // A press records the start cell and x but does not redraw.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            int r = rowAt(e.getY()), c = columnAt(e.getX());
            highlight.startCol = c;
            highlight.startRow = r;
            touchX = e.getX();
        }

        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            int r = rowAt(e.getY()), c = columnAt(e.getX());
            // Header drags move the word list by the x change since the last event, and the end
            // cell is still updated, with rowAt clamping header touches to row 0.
            if (isInHeader(e.getY()))
                grid.offsetX += (int) (e.getX() - touchX);
            highlight.endCol = c;
            highlight.endRow = r;

            Canvas cc = null;
            // Drawing errors during a drag are swallowed so the gesture continues.
            try {
                cc = getHolder().lockCanvas();
                synchronized (getHolder()) { onDraw(cc); }
            } catch (Exception ignored) {
            } finally {
                if (cc != null) getHolder().unlockCanvasAndPost(cc);
            }
            touchX = e.getX();
        }

        if (e.getAction() == MotionEvent.ACTION_UP) {
            // Releasing outside the header snaps the word list back, while releasing inside keeps
            // the scroll.
            if (!isInHeader(e.getY())) grid.offsetX = 0;

            // Only a word still remaining counts, so selecting an already found word again changes
            // nothing.
            boolean newWord = grid.remainingWords.contains(highlight.selectedWord);
            if (newWord) {
                grid.highlights.add(highlight);
                grid.remainingWords.remove(highlight.selectedWord);
            }
            if (newWord) {
                // The found highlighter stays in grid.highlights, so a new one is needed for the
                // next selection.
                highlight = new WordHighlighter(grid, rows, columns, 0);
            }
            // The draw below then takes the finished branch and launches the result.
            if (grid.remainingWords.size() == 0) finished = true;
            redraw = true;

            Canvas cc = null;
            try {
                cc = getHolder().lockCanvas();
                synchronized (getHolder()) { onDraw(cc); }
            } catch (Exception ignored) {
            } finally {
                if (cc != null) getHolder().unlockCanvasAndPost(cc);
            }
        }
        // Returning true keeps the move and release events of the gesture coming to this view.
        return true;
    }

    // ── Helpers de area ───────────────────────────────────────────────────────

    public final boolean isInHeader(float y) {
        return y < getHeight() / 12;
    }

    public int rowAt(float y) {
        // Rows span the height minus the header twelfth and a bottom fortieth: at 1200 pixels that
        // is 1070, so y 600 with 10 rows gives floor(500/1070*10) = 4, and results are clamped to
        // 0..rows-1.
        double gh  = getHeight() - getHeight() / 40 - getHeight() / 12;
        double max = rows - 1;
        double min = 0;
        double r   = Math.floor((((double) y - getHeight() / 12) / gh) * rows);
        return (int) Math.max(min, Math.min(max, r));
    }

    public int columnAt(float x) {
        // Clamps with rows, which equals columns because both come from gridsize; x 540 on a
        // 1080-pixel view with 10 columns gives 5.
        double max = rows - 1;
        double min = 0;
        double c   = Math.floor(((double) x / getWidth()) * columns);
        return (int) Math.max(min, Math.min(max, c));
    }
}
