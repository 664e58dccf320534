/*
 * Cuts the picture picked through GlobalVar into a 3 by 3 grid of bitmaps, shows one ImageView per
 * cell, and lets taps slide pieces into the single gap. Every change to board goes through slide,
 * which only swaps a piece with an adjacent gap. show then redraws all cells from board. onCreate
 * builds the solved board, shuffles it with random legal slides and draws it once; each tap then
 * runs slide, show and solved in that order.
 */
package com.valtaren;

import java.util.Random;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.dalralix.R;

/** The chosen picture cut into a 3 by 3 slide puzzle whose bottom-right tile is left out as the gap. */
public class SlidePuzzleActivity extends Activity {
    static final int SIZE = 3;                                                                  //Tiles in each row and each column
    static final int GAP = SIZE * SIZE - 1;                                                     //The piece left out: the bottom-right one
    private static final int[] PICTURES = {                                                     //Image id n+1 stands for sample_n
            R.drawable.sample_0, R.drawable.sample_1, R.drawable.sample_2, R.drawable.sample_3,
            R.drawable.sample_4, R.drawable.sample_5, R.drawable.sample_6, R.drawable.sample_7
    };

    /**
     * Package-private, and the views reflect a changed board only after the next show call.
     */
    int[] board = new int[SIZE * SIZE];                                                         //board[cell] is the piece that stands in that cell
    private final Bitmap[] pieces = new Bitmap[GAP];
    private final ImageView[] cells = new ImageView[SIZE * SIZE];
    private final Random random = new Random();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slide_puzzle);

        // GlobalVar's id must be 1 to 8 here; id 5 picks PICTURES[4], which is sample_4.
        Bitmap picture = BitmapFactory.decodeResource(getResources(), PICTURES[GlobalVar.getImageId() - 1]);
        // Integer division drops any leftover edge pixels, so a 241-pixel-wide picture gives
        // 80-pixel pieces.
        int width = picture.getWidth() / SIZE;
        int height = picture.getHeight() / SIZE;
        ViewGroup tiles = findViewById(R.id.tile_view);
        for (int cell = 0; cell < board.length; cell++) {
            board[cell] = cell;
            if (cell != GAP) {
                // Cell 5 is cut from column 2, row 1: x = 2 * width, y = 1 * height.
                pieces[cell] = Bitmap.createBitmap(picture, cell % SIZE * width, cell / SIZE * height, width, height);
            }
            // Copied to a final local so that each listener keeps its own cell number.
            final int tapped = cell;
            cells[cell] = new ImageView(this);
            cells[cell].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (slide(tapped)) {
                        show();
                        if (solved()) {
                            Toast.makeText(SlidePuzzleActivity.this, "Puzzle solved!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
            // Views are added in cell order, so a child's index equals its cell index.
            tiles.addView(cells[cell]);
        }

        // Random taps from the solved order: only legal slides move, so every deal can be solved.
        for (int taps = 0; taps < 1000 || solved(); taps++) {
            // The loop runs at least 1000 taps and keeps going while the board is solved, so a
            // deal is never in solved order. Taps on the gap, or on cells away from it, just
            // return false.
            slide(random.nextInt(board.length));
        }
        show();
    }

    /** Slides the piece in this cell into the gap if the gap is one step away in its row or column. */
    private boolean slide(int cell) {
        // Scans for the cell holding piece GAP; exactly one cell ever holds it.
        int gap = 0;
        while (board[gap] != GAP) {
            gap++;
        }
        // A difference of 1 counts only within one row, so cell 2 and a gap at 3 are not
        // neighbours. A difference of SIZE is the cell directly above or below. Tapping the gap
        // itself gives 0 and is refused.
        boolean sameRow = cell / SIZE == gap / SIZE && Math.abs(cell - gap) == 1;
        if (!sameRow && Math.abs(cell - gap) != SIZE) {
            return false;
        }
        board[gap] = board[cell];
        board[cell] = GAP;
        return true;
    }

    private boolean solved() {
        for (int cell = 0; cell < board.length; cell++) {
            if (board[cell] != cell) {
                return false;
            }
        }
        return true;
    }

    private void show() {
        for (int cell = 0; cell < board.length; cell++) {
            // The gap cell gets a null bitmap, so it shows empty.
            cells[cell].setImageBitmap(board[cell] == GAP ? null : pieces[board[cell]]);
        }
    }
}
