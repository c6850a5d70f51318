/*
 * Drives the app's start in Robolectric against a stub server. launch resolves the single
 * MAIN/LAUNCHER activity, builds it, grants whatever it requested and follows its intent to
 * HomeActivity. The tests then check that home screen for granted permissions, visible tabs and
 * the update dialog. The sysconfig version held by the stub server decides whether that dialog
 * appears. launch and fromUserTab are public so other tests can reuse them to reach screens from
 * the home screen.
 */
package com.solterix.seafarer.trainning;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solterix.seafarer.trainning.testsupport.MainLooper;
import com.solterix.seafarer.trainning.testsupport.StubServerRule;
import com.solterix.seafarer.trainning.ui.home.home.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.LoginStateRepository;
import unnamed.UserDataUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, as a launcher starts it: the manifest's MAIN/LAUNCHER activity, the permission
 * request answered by the user, then the home screen. Also the README's start command: it prints
 * which activity is showing and the texts on screen, and saves target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /**
     * The stub server's store answers every request, and tests change its sysconfig before
     * launching.
     */
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void launcherShowsSplashThenHomeWithItsTabsAndNoUpdateForTheSameVersion() throws Exception {
        HomeActivity home = launch();
        for (String asked : UserDataUtil.PERMISSIONS) {
            assertEquals(PackageManager.PERMISSION_GRANTED, home.checkSelfPermission(asked));
        }
        for (int id : new int[]{R.id.rb_home, R.id.rb_news, R.id.rb_find, R.id.rb_user}) {
            assertTrue(home.findViewById(id).isShown());
        }
        // Waiting for this text means the home screen's data has arrived, so the null check on
        // dialogs that follows is not made too early.
        MainLooper.idleUntil(() -> texts(home.getWindow().getDecorView()).contains("1260"));
        assertNull(ShadowDialog.getLatestDialog());
        report(home);
    }

    @Test
    public void anotherServerVersionAsksForTheUpdateAndOpensItsDownload() throws Exception {
        // The property is added to the store's own object, so the app reads it at the next launch.
        JsonObject config = server.store().object("sysconfig");
        config.addProperty("APP_VERSION_ANDROID_KEY", "1.3");
        HomeActivity home = launch();
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("请下载最新app", ((TextView) update.findViewById(R.id.tv_content)).getText().toString());
        update.findViewById(R.id.center_ok).performClick();
        ShadowActivity shadow = shadowOf(home);
        // Other activities may be started first, so the wait is for a VIEW intent. Its data must
        // be the download URL from the same config.
        MainLooper.idleUntil(() -> shadow.peekNextStartedActivity() != null
                && Intent.ACTION_VIEW.equals(shadow.peekNextStartedActivity().getAction()));
        assertEquals(config.get("APP_DOWNLOAD_URL_KEY").getAsString(), shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void anOlderOrDifferentlyWrittenServerVersionAsksForNoUpdate() throws Exception {
        // Each version gets its own launch. Nothing here resets the latest dialog between rounds,
        // so the null check in the second round also covers the first.
        for (String version : new String[]{"1.1", "1.2.0"}) {
            server.store().object("sysconfig").addProperty("APP_VERSION_ANDROID_KEY", version);
            HomeActivity home = launch();
            MainLooper.idleUntil(() -> texts(home.getWindow().getDecorView()).contains("1260"));
            assertNull(version, ShadowDialog.getLatestDialog());
        }
    }

    /** A fresh start: no course chosen yet. */
    public static HomeActivity launch() throws Exception {
        // Clearing the login state means no course is chosen, whatever an earlier launch stored.
        LoginStateRepository.clearAll();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Exactly one launcher activity must be declared. Its class is loaded by name, so the test
        // follows the manifest.
        assertEquals(1, found.size());
        Class<?> launcher = Class.forName(found.get(0).activityInfo.name);
        Activity splash = Robolectric.buildActivity(launcher.asSubclass(Activity.class), main).setup().get();
        System.out.println("Showing: " + splash.getClass().getName());

        // The user grants what the splash screen asks for (asked once: later starts have them).
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // Granting through the application's shadow first makes checkSelfPermission agree with the
        // result passed to the activity.
        if (asked != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            int[] granted = new int[asked.requestedPermissions.length];
            java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        }
        // The splash must have moved on by itself, and its next started intent is then used to
        // build HomeActivity.
        assertTrue(splash.isFinishing());

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // visible() attaches the window, so isShown and the drawing in report work.
        return Robolectric.buildActivity(HomeActivity.class, next).setup().visible().get();
    }

    /** The screen that a tap on the row of the home screen's 我的 tab opens. */
    public static Intent fromUserTab(HomeActivity home, int row) throws Exception {
        home.findViewById(R.id.rb_user).performClick();
        // The tab's content may appear later, so the row is looked up only once it exists. The
        // returned intent is whatever the click started, or null.
        MainLooper.idleUntil(() -> home.findViewById(row) != null);
        MainLooper.enableClicks();
        home.findViewById(row).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** Prints the activity and its texts and saves the screen as target/screenshots/start.png. */
    private static void report(Activity activity) throws Exception {
        View screen = activity.getWindow().getDecorView();
        System.out.println("Showing: " + activity.getClass().getName());
        System.out.println("Texts on screen: " + texts(screen));
        // The decor view must be laid out, since a bitmap needs a non-zero width and height.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        File file = new File("target/screenshots/start.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Collects depth-first in child order, keeping only shown TextViews that have text. The
        // loop condition also makes the loop run zero times for a view that is not a ViewGroup.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
