/*
 * Wraps a spinner ProgressDialog with a fixed "请求网络中..." message that callers show and dismiss
 * around a network request. Each show builds a new dialog unless one is already on screen. The
 * cancelable flag decides whether the back key can close it.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Window;

/**
 * description: 加载dialog
 */
public class LoadingDialog {

    private ProgressDialog dialog;
    private final Context context;
    private final boolean cancelable;

    public LoadingDialog(Context context, boolean cancelable) {
        this.context = context;
        this.cancelable = cancelable;
    }

    public void show() {
        // Repeated show calls while the dialog is visible keep a single dialog.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new ProgressDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside touches do not dismiss it; the back key does only when it was built cancelable.
        dialog.setCanceledOnTouchOutside(false);//点击屏幕dialog不消失
        dialog.setCancelable(cancelable);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("请求网络中...");
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        // Does nothing if show was never called or the dialog is already gone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
