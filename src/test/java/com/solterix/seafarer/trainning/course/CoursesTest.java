package com.solterix.seafarer.trainning.course;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.testsupport.MainLooper;
import com.solterix.seafarer.trainning.testsupport.StubServerRule;
import com.solterix.seafarer.trainning.ui.classify.ClassifyActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClassifyEvent;
import unnamed.PrefsStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CoursesTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void on(ClassifyEvent event) {
        events.add(event);
    }

    @Before
    public void logIn() {
        PrefsStore.storeString(RuntimeEnvironment.getApplication(), "token", "seed-token-1");
    }

    /** The first row of the given list whose text (anywhere in it) contains the text. */
    static View row(Activity activity, int listId, String text) throws Exception {
        final View[] found = new View[1];
        MainLooper.idleUntil(() -> {
            RecyclerView list = activity.findViewById(listId);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                if (contains(list.getChildAt(i), text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static boolean contains(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (contains(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void pickingACourseTellsTheHomeTabAndCloses() throws Exception {
        EventBus.getDefault().register(this);
        ClassifyActivity activity = Robolectric.buildActivity(ClassifyActivity.class).setup().get();
        row(activity, R.id.rec_course, "船舶操纵与避碰").performClick();
        EventBus.getDefault().unregister(this);
        assertEquals(112, ((ClassifyEvent) events.get(0)).getCid());
        assertTrue(activity.isFinishing());
    }
}
