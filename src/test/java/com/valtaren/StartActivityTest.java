/*
 * Robolectric tests of StartActivity as seen from outside. The launcher opens it, and its gallery
 * shows the eight sample pictures with sample_0 shown large. A gallery tap swaps the large
 * picture, and a tap on the large picture starts SlidePuzzleActivity with GlobalVar holding the
 * shown picture's number plus one.
 */
package com.valtaren;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.dalralix.R;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Reads the resource id that the view's drawable was created from.
     */
    private static int shownPicture(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void launcherOpensOnGalleryOfEightPicturesAndLargePicture() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dalralix");
        // The launch intent for the package must resolve to StartActivity.
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());

        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        Gallery gallery = start.findViewById(R.id.gallery);
        assertEquals(8, gallery.getAdapter().getCount());
        for (int n = 0; n < 8; n++) {
            ImageView item = (ImageView) gallery.getAdapter().getView(n, null, gallery);
            // Relies on the eight sample drawable ids being consecutive.
            assertEquals(R.drawable.sample_0 + n, shownPicture(item));
        }
        assertEquals(R.drawable.sample_0, shownPicture(start.findViewById(R.id.imageView)));
    }

    @Test
    public void galleryTapShowsPictureAndLargePictureStartsItsPuzzle() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        Gallery gallery = start.findViewById(R.id.gallery);
        ImageView large = start.findViewById(R.id.imageView);

        gallery.performItemClick(null, 5, gallery.getAdapter().getItemId(5));
        assertEquals(R.drawable.sample_5, shownPicture(large));

        large.performClick();
        assertEquals(SlidePuzzleActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // Position 5 showed sample_5, so the id passed on is 6.
        assertEquals(6, GlobalVar.getImageId());
    }

    @Test
    public void largePictureBeforeAnyGalleryTapStartsPuzzleWithImage1() {
        GlobalVar.setImageId(5);
        StartActivity start = Robolectric.setupActivity(StartActivity.class);

        start.findViewById(R.id.imageView).performClick();
        assertEquals(SlidePuzzleActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // The id 5 set beforehand is replaced: with no gallery tap, the large picture still counts
        // as sample_0, which is id 1.
        assertEquals(1, GlobalVar.getImageId());
    }
}
