/*
 * Test helpers that read what a view tree shows and wait for screens or rows to appear. next, row
 * and showsPicture poll through MainLooper.idleUntil, so they return only once the app has
 * finished its asynchronous work, or fail after 5 seconds. find and hasPicture walk a view tree
 * depth first and stop at the first match.
 */
package com.solterix.seafarer.trainning.testsupport;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

/**
 * Reads what a screen shows and which screen it opened.
 */
public final class Views {

    private Views() {
    }

    /** The text of the text view with the id. */
    public static String text(Activity activity, int id) {
        // Searches under the window's decor view, so the id is found anywhere in the activity; a
        // missing id gives a NullPointerException and a non-TextView a ClassCastException.
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The intent of the next screen the activity opened, once it has opened one. */
    public static Intent next(Activity activity) throws Exception {
        // A one-element array lets the lambda hand its result out, since a lambda cannot assign a
        // local variable.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call to next consumes one
        // started screen.
        MainLooper.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The first row of the given list holding a text view that shows the text, once shown. */
    public static View row(Activity activity, int listId, String text) throws Exception {
        View[] found = new View[1];
        MainLooper.idleUntil(() -> {
            // The list is looked up afresh on each poll, so a list that appears only after loading
            // is still found; only attached children are searched.
            RecyclerView list = activity.findViewById(listId);
            for (int i = 0; list != null && i < list.getChildCount() && found[0] == null; i++) {
                // The row returned is the list's direct child, not the matching text view inside
                // it.
                found[0] = find(list.getChildAt(i), text) == null ? null : list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Waits until an image view under root shows a loaded picture whose top-left pixel has the
     * colour (read under native graphics).
     */
    public static void showsPicture(View root, int color) throws Exception {
        MainLooper.idleUntil(() -> hasPicture(root, color));
    }

    private static boolean hasPicture(View view, int color) {
        // Only a BitmapDrawable counts, so a drawable of another type never matches; the pixel
        // comparison needs native graphics to give real colours.
        if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap().getPixel(0, 0) == color) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasPicture(((ViewGroup) view).getChildAt(i), color)) {
                return true;
            }
        }
        return false;
    }

    /** The shown text view (or check box) under view whose text is the text, or null. */
    public static TextView find(View view, String text) {
        // isShown requires the view and all its ancestors to be visible and attached, so hidden
        // views with the same text are skipped.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView inner = find(((ViewGroup) view).getChildAt(i), text);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
