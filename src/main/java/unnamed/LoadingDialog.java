package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Window;

/**
 * description: 加载dialog
 */
public class LoadingDialog {

    private ProgressDialog dialog;

    public void show(Context context) {
        // One dialog per instance. While it is showing, further calls do nothing.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new ProgressDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside touches do not dismiss it, but the back key still can, since setCancelable is
        // left unchanged.
        dialog.setCanceledOnTouchOutside(false);//点击屏幕dialog不消失
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("请求网络中...");
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
