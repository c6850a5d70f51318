package com.solterix.seafarer.trainning.ui.train;

import android.content.Intent;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.testsupport.MainLooper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uk.co.senab.photoview.PhotoView;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ImageShowActivityTest {

    @Test
    public void aPictureOpensZoomableAndCloses() throws Exception {
        MainLooper.enableClicks();
        Intent intent = new Intent(MyApplication.getContext(), ImageShowActivity.class)
                .putExtra("intentTag", "http://img.example/vn1/pic/q1004.png");
        ImageShowActivity activity = Robolectric.buildActivity(ImageShowActivity.class, intent).setup().get();
        assertTrue(((PhotoView) activity.findViewById(R.id.iv_show)).canZoom());
        activity.findViewById(R.id.al_image_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
