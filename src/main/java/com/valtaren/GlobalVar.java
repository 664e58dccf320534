/*
 * Holds the chosen image id in one static field, shared by every caller until it is set again.
 */
package com.valtaren;

/** Hands the picture chosen in StartActivity on to SlidePuzzleActivity: image id n+1 stands for sample_n. */
public class GlobalVar {
    private static int imageId;

    public static void setImageId(int id) {
        imageId = id;
    }

    public static int getImageId() {
        return imageId;
    }
}
