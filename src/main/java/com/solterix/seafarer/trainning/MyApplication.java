/*
 * Keeps the application context in a static field when the process starts, so code without its own
 * Context can reach it, and reads the stored login token through PrefsStore using that context.
 */
package com.solterix.seafarer.trainning;

import android.app.Application;
import android.content.Context;

import unnamed.PrefsStore;

/**
 * The application: keeps the application context for the rest of the app and reads the login
 * token that the login stores under "token".
 */
public class MyApplication extends Application {

    /**
     * Null until onCreate runs; getContext and getToken depend on it being set.
     */
    private static Context context;
    /**
     * Device id sent with login and registration as "equipment"; LoginActivity fills it when empty.
     */
    public static String deviceId;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Reads the value stored under the "token" key with the application context; called before
     * onCreate, it passes a null context.
     */
    public static String getToken() {
        return PrefsStore.loadString(context, "token");
    }
}
