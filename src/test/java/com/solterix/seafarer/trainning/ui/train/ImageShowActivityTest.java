/*
 * Opens the picture screen for one image address, waits for the picture to show and be zoomable,
 * then presses the close control and checks that the screen finishes.
 */
package com.solterix.seafarer.trainning.ui.train;

import android.content.Intent;
import android.graphics.Color;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.testsupport.MainLooper;
import com.solterix.seafarer.trainning.testsupport.StubServerRule;
import com.solterix.seafarer.trainning.testsupport.Views;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import uk.co.senab.photoview.PhotoView;

import static org.junit.Assert.assertTrue;

/**
 * Native graphics make real pixels get drawn, which the colour check on the shown picture relies
 * on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageShowActivityTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void aPictureOpensZoomableAndCloses() throws Exception {
        MainLooper.enableClicks();
        Intent intent = new Intent(MyApplication.getContext(), ImageShowActivity.class)
                .putExtra("intentTag", "http://img.example/vn1/pic/q1004.png");
        ImageShowActivity activity = Robolectric.buildActivity(ImageShowActivity.class, intent).setup().get();
        PhotoView picture = activity.findViewById(R.id.iv_show);
        // Waits until the view shows a picture in this colour.
        Views.showsPicture(picture, Color.rgb(200, 60, 60));
        assertTrue(picture.canZoom());
        // The click only counts once the activity is finishing, which the next assertion checks.
        activity.findViewById(R.id.al_image_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
