/*
 * A titleless dialog built entirely in its constructor. It sets the content layout, the cancel
 * rules and a window that is full width and only as tall as its content. The shorter constructor
 * keeps taps outside the dialog from closing it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog showing the given layout, ready as soon as it is built: callers find its views with
 * findViewById and set their own listeners on them.
 */
public class CommonDialog extends Dialog {

    /**
     * @param cancelable    whether the back key closes the dialog
     * @param context       the host screen
     * @param layoutResID   the dialog's layout
     * @param listenedItems ids of the views in the layout that the caller wires up itself
     */
    public CommonDialog(boolean cancelable, Context context, int layoutResID, int[] listenedItems) {
        // Passes false for canceledOnTouchOutside, so only the back key can close the dialog, and
        // only when cancelable is true.
        this(cancelable, false, context, layoutResID, listenedItems);
    }

    /**
     * As above; with canceledOnTouchOutside a tap outside the dialog also closes it.
     */
    public CommonDialog(boolean cancelable, boolean canceledOnTouchOutside, Context context, int layoutResID, int[] listenedItems) {
        super(context);
        // Android only accepts window features before content is set, so this must stay ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResID);
        // Outside-touch first: turning it on would also make the dialog cancelable.
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        setCancelable(cancelable);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own background and shape show
            // without the default frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width fills the screen and height wraps the layout. This is applied after
            // setContentView, which sets the window's content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
