/*
 * Thin wrapper over android.util.Log that puts every message under one tag.
 */
package unnamed;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class AppLog {

    private static final String TAG = "seafarer";

    public static void log(String msg) {
        // String.valueOf logs a null message as the text null.
        Log.d(TAG, String.valueOf(msg));
    }

    /**
     * Logs msg as an error; with args, msg is a String.format pattern filled from them.
     */
    public static void error(String msg, Object... args) {
        // Without args the message is not formatted, so a stray % in it is printed as it is.
        Log.e(TAG, msg == null || args.length == 0 ? String.valueOf(msg) : String.format(msg, args));
    }
}
