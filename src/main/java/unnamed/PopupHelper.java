/*
 * Wraps one PopupWindow configured once from a Builder, whose settings are copied at construction.
 * Showing dims the hosting activity's window first when dimming is on. The popup's own dismiss
 * listener always restores full alpha before calling the caller's listener, so the dim never
 * outlives the popup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built through Builder. While it shows it can dim the activity behind it; the dim
 * is undone when it is dismissed, before the caller's dismiss listener runs.
 */
public class PopupHelper {

    private final Context context;
    private final PopupWindow popupWindow;
    private final boolean backgroundDark;
    private final float bgDarkAlpha;

    /**
     * The dismiss listener reads builder when it runs, so a listener set on the same builder after
     * create still takes effect.
     */
    private PopupHelper(final Builder builder) {
        this.context = builder.context;
        this.backgroundDark = builder.backgroundDark;
        this.bgDarkAlpha = builder.bgDarkAlpha;
        popupWindow = new PopupWindow(builder.view, builder.width, builder.height, builder.focusable);
        // A background is needed for outside touches and the back key to reach the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        // 0 keeps the window's default animation.
        if (builder.animationStyle != 0) {
            popupWindow.setAnimationStyle(builder.animationStyle);
        }
        // A negative value, the builder's default of -1, leaves the soft input mode untouched.
        if (builder.softInputMode >= 0) {
            popupWindow.setSoftInputMode(builder.softInputMode);
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Reset to 1 even when dimming was never on, which is harmless since 1 is full
                // opacity.
                setWindowAlpha(1f);
                if (builder.onDismissListener != null) {
                    builder.onDismissListener.onDismiss();
                }
            }
        });
    }

    public PopupHelper showAtLocation(View parent, int gravity, int x, int y) {
        // Dim before showing so the darkened background appears together with the popup.
        dim();
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public PopupHelper showAsDropDown(View anchor, int xOff, int yOff) {
        dim();
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public void dismiss() {
        // Guarded so a popup that is not showing is left alone.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void dim() {
        if (backgroundDark) {
            setWindowAlpha(bgDarkAlpha);
        }
    }

    private void setWindowAlpha(float alpha) {
        // Only an Activity has a window to dim; with any other context the popup shows without
        // dimming and nothing is reset.
        if (context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            // The alpha applies to the whole activity window; for example, 0.5f draws everything
            // behind the popup at half opacity.
            params.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    /**
     * Defaults are wrap-content size, not focusable, not outside-touchable, no dimming, alpha 1f,
     * and the default animation and soft input mode.
     */
    public static class Builder {
        private final Context context;
        private View view;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean focusable;
        private boolean outsideTouchable;
        private boolean backgroundDark;
        private float bgDarkAlpha = 1f;
        private int animationStyle;
        private int softInputMode = -1;
        private PopupWindow.OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * Turning dimming on here without setBgDarkAlpha keeps alpha at 1f, so nothing visibly
         * changes.
         */
        public Builder enableBackgroundDark(boolean backgroundDark) {
            this.backgroundDark = backgroundDark;
            return this;
        }

        /**
         * Alpha of the activity behind the popup while it shows; setting it also turns the dimming
         * on.
         */
        public Builder setBgDarkAlpha(float alpha) {
            this.bgDarkAlpha = alpha;
            this.backgroundDark = true;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setSoftInputMode(int softInputMode) {
            this.softInputMode = softInputMode;
            return this;
        }

        public Builder setOnDismissListener(PopupWindow.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public PopupHelper create() {
            return new PopupHelper(this);
        }
    }
}
