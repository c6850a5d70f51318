/*
 * Builds an invitation poster: start() passes a URL and an invite code as extras. initData renders
 * the URL on a background thread as an 800×800 QR image with the app logo, writes it to a file,
 * then decodes that file into ivCode on the UI thread. The invite code is shown beneath, with a
 * row of zeros when it is missing.
 */
package com.solterix.seafarer.trainning.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.base.BaseActivity;

import java.io.File;

import unnamed.AppUtils;
import unnamed.QrCodeUtil;

public class PosterActivity extends BaseActivity {
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_my_code)
    TextView tv_my_code;
    private String url;
    private String inviteCode;

    public static void start(Activity activity, String url, String code) {
        Intent intent = new Intent(activity, PosterActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("code", code);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_poster;
    }

    @Override
    protected void initView() {
        url = getIntent().getStringExtra("url");
        // Either extra may be absent; a missing code is handled in initData.
        inviteCode = getIntent().getStringExtra("code");
    }

    @Override
    protected void initData() {
        // The millisecond timestamp makes each visit write a new file rather than overwrite an
        // older one.
        String fileName = "qr_" + System.currentTimeMillis() + ".jpg";
        String savePath = getSaveDir(this) + File.separator + fileName;
        //子线程中操作
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                boolean saved = QrCodeUtil.createQrCode(url, 800, 800, logo, savePath);
                // If the QR file could not be written, the image view is left unchanged.
                if (saved) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivCode.setImageBitmap(BitmapFactory.decodeFile(savePath));
                        }
                    });
                }
            }
        }).start();

        if (AppUtils.isEmpty(inviteCode)) {
            tv_my_code.setText("我的邀请码：00000000");
        } else {
            tv_my_code.setText("我的邀请码：" + inviteCode);
        }

    }

    @Override
    protected void initListener() {

    }

    /**
     * 获取保存二维码图片的目录
     *
     * @param context 上下文引用
     * @return 保存目录的路径
     */
    private String getSaveDir(Context context) {
        //①如果存在SD卡
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // getExternalFilesDir can return null even when storage reports mounted, and that case
            // falls through to internal storage.
            File file = context.getExternalFilesDir(null);
            if (file != null) {
                return file.getAbsolutePath();
            }
        }
        //②没内存卡，则保存在应用包名下的 file 目录下
        return context.getFilesDir().getAbsolutePath();
    }

}
