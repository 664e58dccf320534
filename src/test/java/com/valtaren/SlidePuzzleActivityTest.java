/*
 * Robolectric tests that drive SlidePuzzleActivity through its views and its package-private
 * board. They check that the dealt tiles come from the chosen picture and leave one gap, and that
 * only slides into an adjacent gap change the board. They also check that the toast appears once
 * the board is in order, and that every shuffled deal is unsolved yet solvable.
 */
package com.valtaren;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.dalralix.R;

@RunWith(RobolectricTestRunner.class)
public class SlidePuzzleActivityTest {
    private static final int[] SOLVED = {0, 1, 2, 3, 4, 5, 6, 7, 8};

    /**
     * The id is set before setup because onCreate reads it while the activity is being created.
     */
    private static SlidePuzzleActivity open(int imageId) {
        GlobalVar.setImageId(imageId);
        return Robolectric.setupActivity(SlidePuzzleActivity.class);
    }

    /**
     * Child index equals cell index, since onCreate adds the views in cell order.
     */
    private static void tap(SlidePuzzleActivity puzzle, int cell) {
        ((ViewGroup) puzzle.findViewById(R.id.tile_view)).getChildAt(cell).performClick();
    }

    /**
     * The test counts a null bitmap as the gap cell.
     */
    private static Bitmap pieceIn(ViewGroup tiles, int cell) {
        return ((BitmapDrawable) ((ImageView) tiles.getChildAt(cell)).getDrawable()).getBitmap();
    }

    @Test
    public void dealsTilesOfChosenPictureThatSlideUntilSolved() {
        SlidePuzzleActivity puzzle = open(5);
        ViewGroup tiles = puzzle.findViewById(R.id.tile_view);
        assertEquals(9, tiles.getChildCount());
        int gaps = 0;
        for (int cell = 0; cell < 9; cell++) {
            Bitmap piece = pieceIn(tiles, cell);
            if (piece == null) {
                gaps++;
                continue;
            }
            // Each piece is a third of the picture's width, rounded down.
            assertEquals(80, piece.getWidth());
            assertEquals(0xFF1EBEC8, piece.getPixel(40, 40));                            //sample_4's colour
        }
        assertEquals(1, gaps);

        // Replaces the deal with a board two slides from solved, with the gap at cell 5. The views
        // stay as dealt until the first tap redraws them.
        puzzle.board = new int[] {0, 1, 2, 3, 4, 8, 6, 7, 5};
        tap(puzzle, 2);
        // Cell 2 sits directly above the gap (a difference of 3), so piece 2 moves down and the
        // gap moves up.
        assertArrayEquals(new int[] {0, 1, 8, 3, 4, 2, 6, 7, 5}, puzzle.board);
        // No toast yet: the shuffle never goes through onClick, and this board is not in order.
        assertNull(ShadowToast.getLatestToast());
        tap(puzzle, 5);
        tap(puzzle, 8);
        // Tapping 5 returns piece 2 to cell 2, and tapping 8 moves piece 5 up, leaving the gap at
        // cell 8.
        assertArrayEquals(SOLVED, puzzle.board);
        assertNull(pieceIn(tiles, 8));
        assertEquals("Puzzle solved!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapAwayFromGapChangesNothing() {
        SlidePuzzleActivity puzzle = open(1);
        int[] board = {0, 1, 2, 8, 4, 5, 6, 7, 3};
        puzzle.board = board.clone();
        tap(puzzle, 2);                                                                  //next in number, but on the row above
        tap(puzzle, 5);                                                                  //two steps along its row
        tap(puzzle, 7);                                                                  //diagonal
        tap(puzzle, 3);                                                                  //the gap itself
        assertArrayEquals(board, puzzle.board);
    }

    @Test
    public void dealtBoardsCanBeSolvedAndAreNotSolvedYet() {
        for (int deal = 0; deal < 20; deal++) {
            int[] board = open(8).board;
            assertFalse(Arrays.equals(SOLVED, board));
            int inversions = 0;
            for (int i = 0; i < 9; i++) {
                for (int j = i + 1; j < 9; j++) {
                    // Counts out-of-order pairs, ignoring the gap. A sideways slide keeps the
                    // count, and a vertical slide jumps one piece over two others, changing it by
                    // 0 or 2. So random slides from the solved order keep it even.
                    if (board[i] != SlidePuzzleActivity.GAP && board[j] != SlidePuzzleActivity.GAP && board[i] > board[j]) {
                        inversions++;
                    }
                }
            }
            assertEquals("a 3 by 3 board can be solved when its inversions are even", 0, inversions % 2);
        }
    }
}
