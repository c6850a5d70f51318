/*
 * Stores and reads single values in private SharedPreferences on Android. Each typed put/get pair
 * and remove opens a preferences file named after the key itself and keeps one entry under that
 * same key, so a value only reads back when get uses the exact key passed to put. The JSON pair
 * instead shares the one file named by CACHE_NAME, and clearKey works on whatever file name the
 * caller passes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {

    /**
     * Name of the single preferences file shared by putJsonString and getJsonString; the per-key
     * methods never touch it.
     */
    private static final String CACHE_NAME = "JSON_CACHE";

    /**
     * Forwards to storeString, so the value lands in the file named after the key.
     */
    public static void putString(Context con, String key, String value){
        storeString(con, key, value);
    }

    public static String getString(Context con, String key){
        return loadString(con, key);
    }

    public static void storeString(Context context, String key, String values) {
        // The file name and the entry name are both the key, e.g. key "token" writes entry "token"
        // in file "token".
        SharedPreferences preferences = context.getSharedPreferences(key,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, values);
        // apply commits to memory at once and writes to disk in the background, so a following
        // loadString sees the value even before the write finishes.
        editor.apply();
    }

    public static String loadString(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(key,
                Context.MODE_PRIVATE);
        // A key never stored reads as the empty string rather than null.
        return preferences.getString(key, "");
    }
    public static void putInt(Context con, String key, int value){
        SharedPreferences preferences = con.getSharedPreferences(key,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static int getInt(Context con, String key){
        SharedPreferences preferences = con.getSharedPreferences(key,
                Context.MODE_PRIVATE);
        // Absent values read as -1, as in getLong and getFloat; getBoolean falls back to false.
        return preferences.getInt(key, -1);
    }

    public static void putLong(Context con, String key, long value){
        SharedPreferences preferences = con.getSharedPreferences(key,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static long getLong(Context con, String key){
        SharedPreferences preferences = con.getSharedPreferences(key,
                Context.MODE_PRIVATE);
        return preferences.getLong(key, -1L);
    }

    public static void putFloat(Context con, String key, float value){
        SharedPreferences preferences = con.getSharedPreferences(key,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public static float getFloat(Context con, String key){
        SharedPreferences preferences = con.getSharedPreferences(key,
                Context.MODE_PRIVATE);
        return preferences.getFloat(key, -1.0F);
    }

    public static void putBoolean(Context con, String key, boolean value){
        SharedPreferences preferences = con.getSharedPreferences(key,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getBoolean(Context con, String key){
        SharedPreferences preferences = con.getSharedPreferences(key,
                Context.MODE_PRIVATE);
        return preferences.getBoolean(key, false);
    }

    /**
     * Removes only the entry in the file named after the key; a value of the same name kept by
     * putJsonString in the cache file stays.
     */
    public static void remove(Context con, String key){
        SharedPreferences preferences = con.getSharedPreferences(key,
                Context.MODE_PRIVATE);
        preferences.edit().remove(key).apply();
    }

    public static void putJsonString(Context context, String key, String values) {
        // All JSON entries share one file, so different keys can live side by side in it.
        SharedPreferences preferences = context.getSharedPreferences(CACHE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, values);
        editor.apply();
    }

    public static String getJsonString(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(CACHE_NAME,
                Context.MODE_PRIVATE);

        // Unlike loadString, a missing entry here returns null.
        return preferences.getString(key, null);
    }

    public static void clearKey(Context context, String prefName, String key){
        SharedPreferences sp = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // A null key wipes every entry in the named file; a non-null key removes just that entry.
        if (key != null) {
            editor.remove(key);
        }
        else {
            editor.clear();
        }
        editor.apply();
    }
}
