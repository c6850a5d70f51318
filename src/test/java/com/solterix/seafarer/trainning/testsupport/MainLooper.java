/*
 * Test helpers for the main looper: idleUntil drains it repeatedly until a condition holds, since
 * the HTTP layer delivers its answers there, and enableClicks resets ButterKnife's click
 * debouncing through reflection.
 */
package com.solterix.seafarer.trainning.testsupport;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs what is posted to the main looper (where the HTTP layer answers) until a condition holds.
 */
public final class MainLooper {

    private MainLooper() {
    }

    /** Idles until the condition holds, failing after 5 seconds. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        // A wall-clock deadline: a condition that is already true returns after one idle, and a
        // false one fails only after 5000 ms plus one more round.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Runs everything queued so far, including results posted by background work since the
            // last pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 5000 ms");
            }
            // The short sleep gives background request threads time to post their result before
            // the next idle.
            Thread.sleep(10);
        }
    }

    /**
     * Lets ButterKnife take clicks again. It drops clicks until a runnable posted to the main
     * looper runs; Robolectric drops that looper's queue after each test, so one left pending by an
     * earlier test would drop this test's first click. Call before a test clicks a bound view.
     */
    public static void enableClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so setting it with a null target changes it for every listener at
        // once.
        enabled.setBoolean(null, true);
    }
}
