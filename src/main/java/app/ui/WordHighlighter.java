/*
 * Draws a translucent round-capped stroke over a dragged run of grid cells and reads the letters
 * under it into selectedWord. Callers set the start and end cell fields; drawHighlight derives
 * cell sizes from the canvas, snaps a nearly straight end onto a row, column or diagonal, clamps
 * it to the grid, then draws and collects letters. The snapped end is written back to the fields,
 * so the next draw starts from it. Each instance keeps one random color chosen in the constructor.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class WordHighlighter {
    /**
     * -1 means no cell chosen; drawHighlight draws nothing while any of the four cell indexes is
     * negative.
     */
    public int startRow = -1;
    public int startCol = -1;
    public int endRow = -1;
    public int endCol = -1;
    /**
     * Pixel endpoints of the last stroke, overwritten by each straight-line draw.
     */
    public float startY = -1.0f;
    public float startX = -1.0f;
    public float endY = -1.0f;
    public float endX = -1.0f;
    /**
     * Holds the initial text until the first draw, which replaces it with the letters under the
     * line, or with an empty string when the line is not straight.
     */
    public String selectedWord = "hola";
    /**
     * Its cells are indexed [column][row], the reverse of the row and column pairs used here.
     */
    public LetterGrid grid;
    public int rowCount;
    public int columnCount;
    public int margin;
    public int red;
    public int green;
    public int blue;

    public void drawHighlight(Canvas canvas) {
        if (startRow<0) { return; }
        if (startCol<0) { return; }
        if (endRow<0) { return; }
        if (endCol<0) { return; }
        // Integer division, e.g. width 1080 over 10 columns gives 108 px cells.
        int cellsize = canvas.getWidth() / columnCount;
        int availableHeight = canvas.getHeight() - margin;
        int borderHeight = canvas.getHeight()/12;
        // The top twelfth of the canvas is a border, and the bottom margin is also excluded.
        // Example: height 1920, margin 30, 10 rows gives (1890 - 160) / 10 = 173 px.
        int cellheight = (availableHeight -  borderHeight) / rowCount;
        Paint paint = new Paint();
        paint.setColor(Color.argb(125,red,green,blue));
        paint.setStyle(Paint.Style.STROKE);
        // Four fifths of the smaller cell side, so with 108 by 173 cells the stroke is 86 px and
        // stays within one cell across.
        paint.setStrokeWidth(Math.min(cellsize * 4 / 5,cellheight*4/5));
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // ajusta el final a la línea recta más cercana
        if (startRow != endRow && startCol != endCol
                && Math.abs(startCol - endCol) != Math.abs(startRow - endRow)) {
            // Reached only when the end is on no row, column or diagonal through the start. A
            // one-row offset over two or more columns snaps to horizontal, and a one-column offset
            // snaps to vertical; otherwise the end is nudged one row and/or column to form a
            // diagonal. Example: start (row 0, col 0), end (row 3, col 2): the third test gives |0
            // - 3| = 3, which equals the row difference, so endCol becomes 3. End (row 5, col 2)
            // matches no test and stays unchanged.
            if (Math.abs(startRow - endRow) == 1 && Math.abs(startCol - endCol) >= 2)
                endRow = startRow;
            else if (Math.abs(startCol - endCol) == 1 && Math.abs(startRow - endRow) >= 1)
                endCol = startCol;
            else if (Math.abs(startCol - (endCol + 1)) == Math.abs(startRow - endRow))
                endCol++;
            else if (Math.abs(startCol - (endCol - 1)) == Math.abs(startRow - endRow))
                endCol--;
            else if (Math.abs(startCol - endCol) == Math.abs(startRow - (endRow + 1)))
                endRow++;
            else if (Math.abs(startCol - endCol) == Math.abs(startRow - (endRow - 1)))
                endRow--;
            else if (Math.abs(startCol - (endCol - 1)) == Math.abs(startRow - (endRow + 1))) {
                endRow++;
                endCol--;
            }
            else if (Math.abs(startCol - (endCol + 1)) == Math.abs(startRow - (endRow - 1))) {
                endRow--;
                endCol++;
            }
            else if (Math.abs(startCol - (endCol + 1)) == Math.abs(startRow - (endRow + 1))) {
                endRow++;
                endCol++;
            }
            else if (Math.abs(startCol - (endCol - 1)) == Math.abs(startRow - (endRow - 1))) {
                endRow--;
                endCol--;
            }
        }

        // Nudges can push the end off the grid, so it is clamped here. Clamping can break a
        // diagonal: with 10 columns, start (0, 7) and end (3, 9) snap to column 10, clamp back to
        // 9, and reach the not-straight branch.
        if (endRow < 0) endRow = 0;
        if (endRow >= rowCount) endRow = rowCount - 1;
        if (endCol < 0) endCol = 0;
        if (endCol >= columnCount) endCol = columnCount - 1;


        // Horizontal: x runs from 0.4 into the start cell to 0.6 into the end cell, so the round
        // caps stay inside the run. Example: startCol 2 with 108 px cells gives x = 259.2; y adds
        // the height/12 border.
        if(startRow == endRow) { //horizontal
            if(startCol < endCol) { //de izquierda a derecha
                startX = (startCol+0.4f)*cellsize;
                startY = (startRow+0.5f)*cellheight +canvas.getHeight()/12;
                endX = (endCol+0.6f)*cellsize;
                endY = (startRow + 0.5f) * cellheight + canvas.getHeight()/12;
                selectedWord = "";
                // Letters are read from the start cell toward the end cell, so the word follows
                // the drag direction.
                for(int i = startCol; i <= endCol; i ++) {
                    selectedWord += grid.cells[i][startRow].letter;
                }
                canvas.drawLine(startX, startY, endX, endY, paint);
            }
            else {//de derecha a izquierda
                startX = (startCol+0.6f)*cellsize;
                startY = (startRow+0.5f)*cellheight +canvas.getHeight()/12;
                endX = (endCol+0.4f)*cellsize;
                endY = (startRow + 0.5f) * cellheight +canvas.getHeight()/12;
                canvas.drawLine(startX, startY, endX, endY, paint);
                selectedWord = "";
                // Walks columns downward, so a right-to-left drag yields the letters reversed
                // relative to the row.
                for(int i = startCol; i >= endCol; i --)
                    selectedWord += grid.cells[i][startRow].letter;
            }
        }
        else if(startCol == endCol) {//vertical
            // Vertical: the same 0.4 and 0.6 offsets, applied to y instead of x.
            if(startRow < endRow) {//de arriba abajo
                startX = (startCol+0.5f)*cellsize;
                startY = (startRow+0.4f)*cellheight +canvas.getHeight()/12;
                endX = (startCol+ 0.5f)*cellsize;
                endY = (endRow + 0.6f) * cellheight +canvas.getHeight()/12;
                canvas.drawLine(startX, startY, endX, endY, paint);
                selectedWord = "";
                for(int i = startRow; i <= endRow; i ++)
                    selectedWord += grid.cells[startCol][i].letter;
            }
            else {//de abajo arriba
                startX = (startCol+0.5f)*cellsize;
                startY = (startRow+0.6f)*cellheight +canvas.getHeight()/12;
                endX = (startCol+ 0.5f)*cellsize;
                endY = (endRow + 0.4f) * cellheight +canvas.getHeight()/12;
                canvas.drawLine(startX, startY, endX, endY, paint);
                selectedWord = "";
                for(int i = startRow; i >= endRow; i --)
                    selectedWord += grid.cells[startCol][i].letter;
            }
        }
        else if(Math.abs(startCol - endCol) == Math.abs(startRow - endRow)) {
            if (startRow < endRow) {
                if (startCol < endCol) {//de arriba a abajo diagonal, de izquierda a derecha
                    startX = (startCol+0.3f)*cellsize;
                    startY = (startRow+0.3f)*cellheight +canvas.getHeight()/12;
                    endX = (endCol + 0.7f) * cellsize;
                    endY = (endRow + 0.7f) * cellheight +canvas.getHeight()/12;
                    canvas.drawLine(startX, startY, endX, endY, paint);
                    selectedWord = "";
                    for(int i = 0; i <= Math.abs(startCol - endCol); i ++)
                        selectedWord += grid.cells[startCol+i][startRow+i].letter;
                } else { // de arriba a abajo diagonal, de derecha a izquierda
                    startX = (startCol+0.7f)*cellsize;
                    startY = (startRow+0.3f)*cellheight +canvas.getHeight()/12;
                    endX = (endCol + 0.3f) * cellsize;
                    endY = (endRow + 0.7f) * cellheight +canvas.getHeight()/12;
                    canvas.drawLine(startX, startY, endX, endY, paint);
                    selectedWord = "";
                    for(int i = 0; i <= Math.abs(startCol - endCol); i ++)
                        selectedWord += grid.cells[startCol-i][startRow+i].letter;
                }
            }
            else{
                if (startCol < endCol) { //de abajo a arriba diagonal, de izquierda a derecha
                    startX = (startCol+0.3f)*cellsize;
                    startY = (startRow+0.7f)*cellheight +canvas.getHeight()/12;
                    endX = (endCol + 0.7f) * cellsize;
                    endY = (endRow + 0.3f) * cellheight +canvas.getHeight()/12;
                    canvas.drawLine(startX, startY, endX, endY, paint);
                    selectedWord = "";
                    for(int i = 0; i <= Math.abs(startCol - endCol); i ++)
                        selectedWord += grid.cells[startCol+i][startRow-i].letter;
                } else { // de abajo a arriba diagonal, de derecha a izquierda
                    startX = (startCol+0.7f)*cellsize;
                    startY = (startRow+0.7f)*cellheight +canvas.getHeight()/12;
                    endX = (endCol + 0.3f) * cellsize;
                    endY = (endRow + 0.3f) * cellheight +canvas.getHeight()/12;
                    canvas.drawLine(startX, startY, endX, endY, paint);
                    selectedWord = "";
                    for(int i = 0; i <= Math.abs(startCol - endCol); i ++)
                        selectedWord += grid.cells[startCol-i][startRow-i].letter;
                }
            }
        }
        else {//no es una línea recta
            // Not straight even after snapping: nothing is drawn and no word is selected.
            selectedWord = "";
        }
    }

    public WordHighlighter(LetterGrid grid, int rowCount, int columnCount, int margin) {
        this.grid = grid;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.margin = margin;
        Random rnd= new Random();
        // nextInt(255) gives 0 to 254 per channel. Redraws until the product is at most 12167000,
        // so the channels are never all very high, e.g. 250, 250, 250 gives 15625000 and is
        // redrawn.
        do{
            red = rnd.nextInt(255);
            green = rnd.nextInt(255);
            blue = rnd.nextInt(255);
        }while(red*green*blue  > 12167000);
    }
}
