package com.solterix.seafarer.trainning.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import unnamed.NightModeUtil;
import unnamed.StatusBarHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * 类的用途:
 * "暗黑模式"下的activity基类
 */
public class BaseNightActivity extends AppCompatActivity implements LifecycleProvider<ActivityEvent>,NightModeUtil.NightModeListener {

    /**
     * Emits each ActivityEvent as it happens; lifecycle() and both bind methods are built on it, so
     * every callback below must keep sending to it.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    @CheckResult
    @NonNull
    public final Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    /**
     * The night mode is applied before super.onCreate, so it runs ahead of anything
     * the framework does in onCreate.
     */
    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NightModeUtil.applyTo(this);
        super.onCreate(savedInstanceState);
        StatusBarHelper.initStatusBar(this);
        // The status bar color follows night mode: #202124 at night, #ffffff otherwise. onNightModeChanged()
        // repeats this so it can be applied again later.
        if (NightModeUtil.isNightMode()){
            StatusBarHelper.setStatusBarColor(this, Color.parseColor("#202124"), 0);
        }else{
            StatusBarHelper.setStatusBarColor(this, Color.parseColor("#ffffff"), 0);

        }
        // CREATE, START and RESUME are sent after the super call, so observers see the activity
        // already in that state.
        lifecycleSubject.onNext(ActivityEvent.CREATE);

    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);

    }

    @Override
    @CallSuper
    public void onPause() {
        // PAUSE, STOP and DESTROY are sent before the super call, so observers react before the
        // framework tears down.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    public void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onNightModeChanged() {
        if (NightModeUtil.isNightMode()){
            StatusBarHelper.setStatusBarColor(this, Color.parseColor("#202124"), 0);
        }else{
            StatusBarHelper.setStatusBarColor(this, Color.parseColor("#ffffff"), 0);
        }
    }
}
