// Stand-in for Umeng sharing: shares a link card to a platform, or opens a board to choose one.
package com.umeng.socialize;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * No network and no platform app: share() tells the listener it started and then, on the main
 * thread, that it succeeded, or failed when no platform or no link was given.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;
    private UMWeb media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /** The platforms the board offers, in this order. */
    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA target = platform;
        final UMShareListener listener = callback;
        final boolean complete = target != null && media != null
                && media.getUrl() != null && media.getUrl().length() > 0;
        // With no listener the stub does nothing at all; the library still shares and only skips
        // the callbacks.
        if (listener == null) {
            return;
        }
        // Reports start and success without contacting any platform; the library hands the link to
        // the platform's app or service, and the result can also be a cancel.
        listener.onStart(target);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (complete) {
                    listener.onResult(target);
                } else {
                    listener.onError(target, new IllegalArgumentException("no platform or no link to share"));
                }
            }
        });
    }

    /** Shows the display list as a board; a tap closes it and goes to the board callback. */
    public void open(ShareBoardConfig config) {
        final Dialog board = new Dialog(activity);
        board.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(config.getBackgroundColor());
        LinearLayout items = new LinearLayout(activity);
        for (final SHARE_MEDIA item : displayList) {
            final SnsPlatform snsPlatform = new SnsPlatform();
            // The label is the enum name; the library's board shows each platform's display name
            // and icon.
            snsPlatform.label = item.name();
            TextView view = new TextView(activity);
            view.setText(snsPlatform.label);
            view.setTextColor(Color.DKGRAY);
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, 40, 0, 40);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    board.dismiss();
                    if (boardListener != null) {
                        boardListener.onclick(snsPlatform, item);
                    } else {
                        setPlatform(item).share();
                    }
                }
            });
            items.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(items);
        if (config.isIndicatorVisible()) {
            View dot = new View(activity);
            dot.setBackgroundColor(Color.GRAY);
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(12, 12);
            dotParams.gravity = Gravity.CENTER_HORIZONTAL;
            root.addView(dot, dotParams);
        }
        TextView cancel = new TextView(activity);
        cancel.setText(config.getCancelText());
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(0, 30, 0, 30);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                board.dismiss();
            }
        });
        root.addView(cancel);
        board.setContentView(root);
        Window window = board.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(config.getPosition());
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        board.show();
    }
}
