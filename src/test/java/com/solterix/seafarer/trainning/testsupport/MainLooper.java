package com.solterix.seafarer.trainning.testsupport;

import android.os.Looper;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs what is posted to the main looper (where the HTTP layer answers) until a condition holds.
 */
public final class MainLooper {

    private MainLooper() {
    }

    /** Idles until the condition holds, failing after 5 seconds. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        idleUntil(condition, 5000);
    }

    public static void idleUntil(Callable<Boolean> condition, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + timeoutMillis + " ms");
            }
            Thread.sleep(10);
        }
    }
}
